/*
 * Holds one world's season calendar, its harsh-winter and blizzard flags and the season record
 * counters, and converts them to and from a class_2487 compound. Every setter calls method_80
 * right after assigning, while fromNbt fills fields directly. get obtains the instance from the
 * world's class_26 using TYPE and a fixed key. Season length is not stored: derived values such as
 * the day of year read it from the config on each call.
 */
package com.pridefen.season;

import com.pridefen.PrideFenMod;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

/**
 * Per-overworld persistent state for seasons and season timer.
 * Saved in the world save directory so each world has its own seasons.
 */
public class SeasonState extends class_18 {

    /**
     * Defaults for a new world: SPRING, day 0, every counter zero and every flag false.
     */
    private Season currentSeason = Season.SPRING;
    private int dayInSeason = 0;
    private int totalDays = 0;
    private boolean frozen = false;
    private boolean harshWinter = false;
    private boolean blizzardActive = false;
    /**
     * Counts toward the 24000 in SeasonManager.tick. It is written with the rest of the state, so
     * a partly elapsed day survives a save.
     */
    private int tickCounter = 0;
    private int seasonsSurvived = 0;
    private int harshWintersSurvived = 0;
    /**
     * A new state starts with minTemperature 100, above maxTemperature 0.
     */
    private int minTemperature = 100;
    private int maxTemperature = 0;

    public SeasonState() {
        super();
    }

    // ── Getters/Setters ────────────────────────────────────────────────────────

    public Season getCurrentSeason() { return currentSeason; }
    public void setCurrentSeason(Season season) {
        this.currentSeason = season;
        this.method_80();
    }

    public int getDayInSeason() { return dayInSeason; }
    public void setDayInSeason(int day) {
        this.dayInSeason = day;
        this.method_80();
    }

    public int getTotalDays() { return totalDays; }
    public void setTotalDays(int days) {
        this.totalDays = days;
        this.method_80();
    }

    public boolean isFrozen() { return frozen; }
    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
        this.method_80();
    }

    public boolean isHarshWinter() { return harshWinter; }
    public void setHarshWinter(boolean harsh) {
        this.harshWinter = harsh;
        this.method_80();
    }

    public boolean isBlizzardActive() { return blizzardActive; }
    public void setBlizzardActive(boolean active) {
        this.blizzardActive = active;
        this.method_80();
    }

    public int getTickCounter() { return tickCounter; }
    public void setTickCounter(int counter) {
        this.tickCounter = counter;
        this.method_80();
    }

    public int getSeasonsSurvived() { return seasonsSurvived; }
    public void setSeasonsSurvived(int v) { seasonsSurvived = v; this.method_80(); }

    public int getHarshWintersSurvived() { return harshWintersSurvived; }
    public void setHarshWintersSurvived(int v) { harshWintersSurvived = v; this.method_80(); }

    public int getMinTemperature() { return minTemperature; }
    public void setMinTemperature(int v) { minTemperature = v; this.method_80(); }

    public int getMaxTemperature() { return maxTemperature; }
    public void setMaxTemperature(int v) { maxTemperature = v; this.method_80(); }

    /**
     * Returns total days per season based on config.
     */
    public int getSeasonLengthDays() {
        return PrideFenMod.getConfig().seasonLengthDays;
    }

    /**
     * Get the day of the year (1-28 with 7-day seasons).
     */
    public int getDayOfYear() {
        // Example with 7-day seasons: AUTUMN (ordinal 2) on dayInSeason 3 gives 2*7 + 3 + 1 = 18.
        // Day of year is 1-based, while dayInSeason is 0-based.
        return (currentSeason.ordinal() * getSeasonLengthDays()) + dayInSeason + 1;
    }

    /**
     * Returns total days in a year.
     */
    public int getYearLengthDays() {
        // The factor 4 matches the number of Season constants. It is written out here, not taken
        // from Season.values().
        return getSeasonLengthDays() * 4;
    }

    // ── NBT Serialization ──────────────────────────────────────────────────────

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registryLookup) {
        // Season is stored as its ordinal, so reordering Season changes what saved worlds load as.
        // The key strings here must match those read in fromNbt.
        nbt.method_10569("season", currentSeason.ordinal());
        nbt.method_10569("dayInSeason", dayInSeason);
        nbt.method_10569("totalDays", totalDays);
        nbt.method_10556("frozen", frozen);
        nbt.method_10556("harshWinter", harshWinter);
        nbt.method_10556("blizzardActive", blizzardActive);
        nbt.method_10569("tickCounter", tickCounter);
        nbt.method_10569("seasonsSurvived", seasonsSurvived);
        nbt.method_10569("harshWintersSurvived", harshWintersSurvived);
        nbt.method_10569("minTemperature", minTemperature);
        nbt.method_10569("maxTemperature", maxTemperature);
        return nbt;
    }

    public static SeasonState fromNbt(class_2487 nbt, class_7225.class_7874 registryLookup) {
        SeasonState state = new SeasonState();
        // fromOrdinal wraps with floorMod, so any stored int maps to a season: 5 gives SUMMER and
        // -1 gives WINTER.
        state.currentSeason = Season.fromOrdinal(nbt.method_10550("season"));
        state.dayInSeason = nbt.method_10550("dayInSeason");
        state.totalDays = nbt.method_10550("totalDays");
        state.frozen = nbt.method_10577("frozen");
        state.harshWinter = nbt.method_10577("harshWinter");
        state.blizzardActive = nbt.method_10577("blizzardActive");
        state.tickCounter = nbt.method_10550("tickCounter");
        state.seasonsSurvived = nbt.method_10550("seasonsSurvived");
        state.harshWintersSurvived = nbt.method_10550("harshWintersSurvived");
        // Only these two keys are checked for presence. Data written without them still starts min
        // at 100 and max at 0, the same as a new state.
        state.minTemperature = nbt.method_10545("minTemperature") ? nbt.method_10550("minTemperature") : 100;
        state.maxTemperature = nbt.method_10545("maxTemperature") ? nbt.method_10550("maxTemperature") : 0;
        return state;
    }

    // ── Static accessor ────────────────────────────────────────────────────────

    private static final class_18.class_8645<SeasonState> TYPE = new class_18.class_8645<>(
            SeasonState::new,
            SeasonState::fromNbt,
            null
    );

    /**
     * State is keyed by "pridefen_data" in the given world's manager, so each world passed in
     * has its own instance.
     */
    public static SeasonState get(class_3218 world) {
        class_26 manager = world.method_17983();
        // SeasonManager and the mixins obtain the state here, passing the world they hold. TYPE
        // pairs the no-arg constructor with fromNbt for this lookup.
        return manager.method_17924(TYPE, "pridefen_data");
    }
}
