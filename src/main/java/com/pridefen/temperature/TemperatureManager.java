package com.pridefen.temperature;

import com.pridefen.PrideFenMod;
import com.pridefen.season.Season;
import com.pridefen.season.SeasonState;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3922;
import net.minecraft.class_6880;

/**
 * All state here is static and shared by every world passed in. A player's entry lives until
 * removePlayer is called, and stored values always stay within 0..100.
 */
public class TemperatureManager {

    // Server-side temperature tracking
    private static final Map<UUID, Integer> playerTemperatures = new HashMap<>();

    // Ticks between temperature updates
    private static final int UPDATE_INTERVAL = 20;

    /**
     * One counter serves every call, whatever world is passed, so the interval counts calls rather
     * than ticks of any one world.
     */
    private static int tickCounter = 0;

    /**
     * Called every server tick. Updates all player temperatures periodically.
     */
    public static void tickAllPlayers(class_3218 world) {
        // Returning before the increment keeps the counter frozen while the feature is off.
        if (!PrideFenMod.getConfig().enableTemperature) return;

        tickCounter++;
        // Players update on every 20th call. With one call per tick, that is once a second.
        if (tickCounter < UPDATE_INTERVAL) return;
        tickCounter = 0;

        SeasonState state = SeasonState.get(world);

        for (class_3222 player : world.method_18456()) {
            tickPlayer(player, world, state);
        }
    }

    private static void tickPlayer(class_3222 player, class_3218 world, SeasonState state) {
        UUID uuid = player.method_5667();

        // Get current temperature
        int currentTemp = playerTemperatures.getOrDefault(uuid, 100); // Default: warm (fully warm = 100)

        // Calculate target temperature based on environment
        int targetTemp = calculateTargetTemperature(player, world, state);

        // Gradual change toward target
        float speed = PrideFenMod.getConfig().temperatureChangeSpeed;
        // Rising steps are twice the falling ones. Speed 1.5 gives +3 up and -1 down, and any
        // speed below 1 still moves by 1 because of max(1, ...). Capping with the target stops
        // overshoot.
        if (currentTemp < targetTemp) {
            currentTemp = Math.min(currentTemp + Math.max(1, (int)(speed * 2)), targetTemp);
        } else if (currentTemp > targetTemp) {
            currentTemp = Math.max(currentTemp - Math.max(1, (int)speed), targetTemp);
        }

        currentTemp = Math.max(0, Math.min(100, currentTemp));
        playerTemperatures.put(uuid, currentTemp);

        // Update extremes
        if (currentTemp < state.getMinTemperature()) {
            // The world's recorded extremes only ever widen. Every player in the world feeds them.
            state.setMinTemperature(currentTemp);
        }
        if (currentTemp > state.getMaxTemperature()) {
            state.setMaxTemperature(currentTemp);
        }

        // Apply effects based on temperature
        if (PrideFenMod.getConfig().temperatureDamage) {
            // Effects use the value after this step, so they trail the target by up to several
            // updates.
            applyTemperatureEffects(player, currentTemp);
        }
    }

    /**
     * Adjustments stack and are clamped once at the end. For example, a base of 20 with harsh
     * winter (-15), winter night (-10), both weather drops (-10), blizzard (-15) and cold biome
     * (-10) reaches -40. A full 40 heat bonus then lifts that only to 0.
     */
    private static int calculateTargetTemperature(class_3222 player, class_3218 world, SeasonState state) {
        Season season = state.getCurrentSeason();
        int baseTemp = season.getBaseTemperature();

        // Harsh winter mode reduces temperature
        if (state.isHarshWinter() && season == Season.WINTER) {
            // The harsh penalty applies only while the season is WINTER.
            baseTemp -= 15;
        }

        // Time of day effects
        long timeOfDay = world.method_8532() % 24000;
        // Time wraps every 24000. Values 13000 through 23000 inclusive count as night.
        boolean isNight = timeOfDay >= 13000 && timeOfDay <= 23000;
        // The winter night drop of 10 replaces the general drop of 5 rather than adding to it.
        if (isNight && season == Season.WINTER) {
            baseTemp -= 10; // Extra cold at night
        } else if (isNight) {
            baseTemp -= 5;
        }

        // Weather effects
        if (world.method_8419()) {
            baseTemp -= 5;
            // This drop only applies inside the outer check, so weather takes off at most 10.
            if (world.method_8546()) baseTemp -= 5;
        }

        // Blizzard
        if (state.isBlizzardActive()) {
            baseTemp -= 15;
        }

        // Biome temperature factor
        class_2338 pos = player.method_24515();
        class_6880<class_1959> biomeEntry = world.method_23753(pos);
        float biomeTemp = biomeEntry.comp_349().method_8712();
        // Biome values from 0.2 to 1.0 inclusive leave the temperature unchanged.
        if (biomeTemp < 0.2f) {
            baseTemp -= 10; // Cold biome
        } else if (biomeTemp > 1.0f) {
            baseTemp += 10; // Hot biome (desert etc.)
        }

        // Heat sources nearby
        int heatBonus = checkHeatSources(world, pos);
        baseTemp += heatBonus;

        return Math.max(0, Math.min(100, baseTemp));
    }

    /**
     * This scans 11 x 5 x 11 = 605 blocks per player on each update. The result is capped at 40.
     */
    private static int checkHeatSources(class_3218 world, class_2338 playerPos) {
        int heat = 0;
        int range = 5;

        for (int x = -range; x <= range; x++) {
            for (int y = -2; y <= 2; y++) {
                for (int z = -range; z <= range; z++) {
                    class_2338 checkPos = playerPos.method_10069(x, y, z);
                    class_2680 blockState = world.method_8320(checkPos);

                    // Lava and lava cauldrons
                    if (blockState.method_27852(class_2246.field_10164) || blockState.method_27852(class_2246.field_27098)) {
                        heat += 15;
                    } else if (blockState.method_27852(class_2246.field_17350) || blockState.method_27852(class_2246.field_23860)) {
                        // Campfires only count if lit
                        if (blockState.method_28498(class_3922.field_17352)
                                && blockState.method_11654(class_3922.field_17352)) {
                            heat += 20;
                        }
                    } else if (blockState.method_27852(class_2246.field_10181) || blockState.method_27852(class_2246.field_16333)
                               || blockState.method_27852(class_2246.field_16334)) {
                        heat += 10;
                    } else if (blockState.method_27852(class_2246.field_10092)) {
                        heat += 8;
                    } else if (blockState.method_27852(class_2246.field_10036) || blockState.method_27852(class_2246.field_22089)) {
                        heat += 12;
                    }

                    // The scan stops early once heat reaches 30. No single block adds more than
                    // 20, so the early result is 30..49 before the cap brings it to at most 40.
                    if (heat >= 30) return Math.min(heat, 40);
                }
            }
        }
        return Math.min(heat, 40);
    }

    /**
     * Bands: 0 or below gives amplifier 2, 1..9 gives amplifier 1, and 10..29 gives amplifier 0.
     * At 30 and above nothing happens. The 40-tick effect outlasts the 20-call update gap when
     * calls come once per tick. The age grows by 20 between updates, so exactly one update in each
     * 40, 80 or 200 ticks of age falls below UPDATE_INTERVAL and hurts or tires the player.
     */
    private static void applyTemperatureEffects(class_3222 player, int temperature) {
        // Freezing (temp <= 0)
        if (temperature <= 0) {
            // Apply slowness
            player.method_6092(new class_1293(class_1294.field_5909, 40, 2, false, false, true));
            // Apply freeze damage
            if (player.field_6012 % 40 < UPDATE_INTERVAL) {
                player.method_64397(player.method_51469(), player.method_48923().method_48836(), 2.0f);
            }
        } else if (temperature < 10) {
            player.method_6092(new class_1293(class_1294.field_5909, 40, 1, false, false, true));
            if (player.field_6012 % 80 < UPDATE_INTERVAL) {
                player.method_64397(player.method_51469(), player.method_48923().method_48836(), 1.0f);
            }
        } else if (temperature < 30) {
            player.method_6092(new class_1293(class_1294.field_5909, 40, 0, false, false, true));
            // Cold makes the player hungrier
            if (player.field_6012 % 200 < UPDATE_INTERVAL) {
                player.method_7344().method_7583(1.0f);
            }
        }
    }

    public static int getPlayerTemperature(class_3222 player) {
        // Unknown players read as 100, the same starting value tickPlayer uses.
        return playerTemperatures.getOrDefault(player.method_5667(), 100);
    }

    public static void setPlayerTemperature(class_3222 player, int temperature) {
        // Clamped to the same 0..100 range tickPlayer keeps.
        playerTemperatures.put(player.method_5667(), Math.max(0, Math.min(100, temperature)));
    }

    /**
     * Without this call an entry stays in the map, and a returning player keeps the old value.
     */
    public static void removePlayer(UUID uuid) {
        playerTemperatures.remove(uuid);
    }
}
