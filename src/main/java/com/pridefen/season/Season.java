package com.pridefen.season;

/**
 * Represents the four seasons of the year.
 */
public enum Season {
    /**
     * Declaration order is stored as an ordinal in saves and sync payloads, and it drives
     * getDayOfYear. Reordering or inserting constants changes the meaning of stored data.
     */
    SPRING("spring", "\u2600", 0x55FF55),   // Green sun
    SUMMER("summer", "\u2600", 0xFFFF55),   // Yellow sun
    AUTUMN("autumn", "\u2600", 0xFFAA00),   // Orange sun
    WINTER("winter", "\u2744", 0xAAAAFF);   // Blue snowflake

    private final String id;
    private final String icon;
    private final int color;

    Season(String id, String icon, int color) {
        this.id = id;
        this.icon = icon;
        this.color = color;
    }

    public String getId() { return id; }
    public String getIcon() { return icon; }
    public int getColor() { return color; }

    public String getTranslationKey() {
        return "pridefen.season." + id;
    }

    /**
     * Wraps WINTER back to SPRING.
     */
    public Season next() {
        Season[] vals = values();
        return vals[(ordinal() + 1) % vals.length];
    }

    /**
     * Matching ignores case. Unknown or null ids fall back to SPRING rather than failing.
     */
    public static Season fromId(String id) {
        for (Season s : values()) {
            if (s.id.equalsIgnoreCase(id)) return s;
        }
        return SPRING;
    }

    /**
     * floorMod maps any int into range, so -1 gives WINTER and 5 gives SUMMER.
     */
    public static Season fromOrdinal(int ordinal) {
        Season[] vals = values();
        return vals[Math.floorMod(ordinal, vals.length)];
    }

    /**
     * Growth rate multiplier for crops and plants in this season.
     */
    public float getGrowthMultiplier() {
        // CropBlockMixin only uses values below 1.0: it can skip ticks but cannot add them.
        return switch (this) {
            case SPRING -> 1.2f;  // Growing season begins
            case SUMMER -> 1.3f;  // Peak growing
            case AUTUMN -> 1.0f;  // Normal
            case WINTER -> 0.5f;  // Dormancy
        };
    }

    /**
     * Rain chance multiplier relative to default.
     */
    public float getRainChanceMultiplier() {
        return switch (this) {
            case SPRING -> 1.5f;
            case SUMMER -> 0.5f;  // Drier
            case AUTUMN -> 1.2f;
            case WINTER -> 1.0f;
        };
    }

    /**
     * Mob spawn rate multiplier.
     */
    public float getMobSpawnMultiplier() {
        return switch (this) {
            case SPRING -> 1.2f;
            case SUMMER -> 1.3f;
            case AUTUMN -> 1.0f;
            case WINTER -> 0.6f;  // Fewer spawns
        };
    }

    /**
     * Hostile mob night spawn multiplier (winter has more).
     */
    public float getHostileMobNightMultiplier() {
        return switch (this) {
            case SPRING -> 1.0f;
            case SUMMER -> 0.9f;
            case AUTUMN -> 1.1f;
            case WINTER -> 1.4f; // More hostile at night
        };
    }

    /**
     * Base temperature in °F for this season.
     */
    public int getBaseTemperature() {
        return switch (this) {
            case SPRING -> 65;
            case SUMMER -> 80;
            case AUTUMN -> 55;
            case WINTER -> 25;
        };
    }
}
