/*
 * Drives the season calendar for a server world. tick counts calls up to 24000; advanceDay then
 * moves the day, wraps into the next season, settles harsh winter and messages players. All
 * counters live in the world's SeasonState, fetched through SeasonState.get on each call, so
 * nothing is cached here. setSeason, nextSeason and addDays are direct jumps that reset or step
 * the same fields, then send a sync payload to each player returned by method_18456.
 */
package com.pridefen.season;

import com.pridefen.PrideFenMod;
import com.pridefen.network.SeasonsNetworking;

import java.util.Random;

import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Manages season transitions and provides utility methods for seasonal effects.
 */
public class SeasonManager {

    private static final int TICKS_PER_DAY = 24000;
    private static final Random RANDOM = new Random();

    /**
     * Call this from a server world tick to advance the season timer.
     */
    public static void tick(class_3218 world) {
        SeasonState state = SeasonState.get(world);

        // Both checks come before the increment, so while frozen or disabled the partial-day
        // counter keeps its value and later resumes from there.
        if (state.isFrozen()) return;
        if (!PrideFenMod.getConfig().enableSeasons) return;

        int counter = state.getTickCounter() + 1;
        state.setTickCounter(counter);

        // Example: a counter at 23999 becomes 24000 on this call, is reset to 0, and one day is
        // advanced. The counter is written with the saved state, so a partial day carries across
        // saves.
        if (counter >= TICKS_PER_DAY) {
            state.setTickCounter(0);
            advanceDay(world, state);
        }
    }

    private static void advanceDay(class_3218 world, SeasonState state) {
        int day = state.getDayInSeason() + 1;
        int totalDays = state.getTotalDays() + 1;
        state.setTotalDays(totalDays);

        int seasonLength = PrideFenMod.getConfig().seasonLengthDays;

        // Season length is read from config each day. With 7, dayInSeason 6 becomes 7 here, wraps
        // to 0 and the season moves on; a length of 0 or below wraps every day.
        if (day >= seasonLength) {
            day = 0;
            Season oldSeason = state.getCurrentSeason();
            Season newSeason = oldSeason.next();

            // Harsh winter resets at winter end
            if (oldSeason == Season.WINTER && state.isHarshWinter()) {
                state.setHarshWintersSurvived(state.getHarshWintersSurvived() + 1);
                state.setHarshWinter(false);
            }

            state.setCurrentSeason(newSeason);
            state.setSeasonsSurvived(state.getSeasonsSurvived() + 1);

            // Determine harsh winter at start of winter
            if (newSeason == Season.WINTER) {
                float harshChance = PrideFenMod.getConfig().harshWinterChance;
                // nextFloat is in [0, 1), so the default 0.05 flags about one winter in twenty. A
                // chance of 0 or less never does, and 1 or more always does.
                if (RANDOM.nextFloat() < harshChance) {
                    state.setHarshWinter(true);
                    for (class_3222 player : world.method_18456()) {
                        player.method_7353(class_2561.method_43471("pridefen.message.harsh_winter.start"), false);
                    }
                }
            }

            // Broadcast season change
            for (class_3222 player : world.method_18456()) {
                player.method_7353(class_2561.method_43469("pridefen.message.season.change",
                        class_2561.method_43471(newSeason.getTranslationKey())), true);
            }

            PrideFenMod.LOGGER.info("Season changed to: {}", newSeason.getId());
        }

        state.setDayInSeason(day);

        // Sync to all clients every day change
        for (class_3222 player : world.method_18456()) {
            syncToPlayer(player, world);
        }
    }

    public static void syncToPlayer(class_3222 player, class_3218 world) {
        SeasonState state = SeasonState.get(world);
        SeasonsNetworking.sendSeasonSync(player, state);
    }

    public static void syncToAllPlayers(class_3218 world) {
        for (class_3222 player : world.method_18456()) {
            syncToPlayer(player, world);
        }
    }

    public static Season getCurrentSeason(class_3218 world) {
        return SeasonState.get(world).getCurrentSeason();
    }

    /**
     * Jumps straight to day 0 of the given season with a fresh tick counter. totalDays,
     * seasonsSurvived and the harsh-winter flag are left as they were; nextSeason does the same
     * with the following season.
     */
    public static void setSeason(class_3218 world, Season season) {
        SeasonState state = SeasonState.get(world);
        state.setCurrentSeason(season);
        state.setDayInSeason(0);
        state.setTickCounter(0);
        syncToAllPlayers(world);
    }

    public static void nextSeason(class_3218 world) {
        SeasonState state = SeasonState.get(world);
        Season next = state.getCurrentSeason().next();
        state.setCurrentSeason(next);
        state.setDayInSeason(0);
        state.setTickCounter(0);
        syncToAllPlayers(world);
    }

    /**
     * Steps one day at a time with the same wrap rule as advanceDay, reading season length once.
     * Example: length 7, day 5, adding 3 gives 6, then 0 of the next season, then 1. Unlike
     * advanceDay, it leaves harsh winter and tickCounter alone and sends no messages. Zero or
     * negative days change nothing but still sync.
     */
    public static void addDays(class_3218 world, int days) {
        SeasonState state = SeasonState.get(world);
        int seasonLength = PrideFenMod.getConfig().seasonLengthDays;

        for (int i = 0; i < days; i++) {
            int day = state.getDayInSeason() + 1;
            state.setTotalDays(state.getTotalDays() + 1);
            if (day >= seasonLength) {
                day = 0;
                state.setCurrentSeason(state.getCurrentSeason().next());
                state.setSeasonsSurvived(state.getSeasonsSurvived() + 1);
            }
            state.setDayInSeason(day);
        }

        syncToAllPlayers(world);
    }
}
