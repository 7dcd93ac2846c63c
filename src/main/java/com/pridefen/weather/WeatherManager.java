/*
 * Drives season-dependent weather and winter freezing for a server world through tick. Three
 * counters gate the work: every 200 calls a seasonal roll may start or end rain, each call updates
 * the blizzard flag held in SeasonState, and every 100 calls made during winter rain freezes some
 * water near players. forceSeasonWeather, startStorm and stopStorm change the weather at once. The
 * counters and random source are static, so every world that calls tick shares them.
 */
package com.pridefen.weather;

import com.pridefen.season.Season;
import com.pridefen.season.SeasonState;

import java.util.List;
import java.util.Random;

import net.minecraft.class_1923;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2818;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_6880;

public class WeatherManager {

    private static final Random RANDOM = new Random();

    // Freezing water timer
    private static int freezeTickCounter = 0;
    private static int weatherTickCounter = 0;
    private static final int FREEZE_INTERVAL = 100;
    /**
     * Both intervals count calls to tick, so at one call per server tick the seasonal roll runs
     * every 200 ticks and the freeze pass every 100 ticks of winter rain.
     */
    private static final int WEATHER_CHECK_INTERVAL = 200;

    // Chunks sampled per player on each freeze pass
    private static final int CHUNKS_PER_TICK = 2;

    public static void tick(class_3218 world) {
        SeasonState state = SeasonState.get(world);
        Season season = state.getCurrentSeason();

        // The counter resets to zero when it reaches the interval, so the roll happens on the
        // 200th, 400th and later calls.
        weatherTickCounter++;
        if (weatherTickCounter >= WEATHER_CHECK_INTERVAL) {
            weatherTickCounter = 0;
            updateSeasonalWeather(world, state, season);
        }

        // Blizzard logic
        if (state.isBlizzardActive() && season != Season.WINTER) {
            // A blizzard left over from winter is cleared on the first call after the season
            // changes.
            state.setBlizzardActive(false);
        }

        // Freeze water in winter
        if (season == Season.WINTER && world.method_8419()) {
            // This counter only advances while it is winter and raining, and it keeps its count
            // through dry spells, so a freeze pass may follow soon after rain returns.
            freezeTickCounter++;
            if (freezeTickCounter >= FREEZE_INTERVAL) {
                freezeTickCounter = 0;
                freezeNearbyWater(world);
            }
        }

        // Blizzard in winter
        if (season == Season.WINTER && world.method_8419() && !state.isBlizzardActive()) {
            // The chance is rolled on every call while winter rain lasts without a blizzard, so at
            // 0.0005 per tick a blizzard starts after about 2000 ticks of rain on average, and
            // after about 500 in a harsh winter.
            float blizzardChance = state.isHarshWinter() ? 0.002f : 0.0005f;
            if (RANDOM.nextFloat() < blizzardChance) {
                state.setBlizzardActive(true);
            }
        }

        // End blizzard when the rain stops
        if (state.isBlizzardActive() && !world.method_8419()) {
            // This check runs after the start roll, which needs rain, so a blizzard started on
            // this call is never cleared by it.
            state.setBlizzardActive(false);
        }
    }

    /**
     * Rolls against the current weather rather than choosing it outright: if dry, rain starts with
     * the season's rain chance, and if raining, it clears with the season's clear chance. Both
     * durations are drawn on every call.
     */
    private static void updateSeasonalWeather(class_3218 world, SeasonState state, Season season) {
        // Change weather patterns based on season
        float rainChance = switch (season) {
            case SPRING -> 0.35f;
            case SUMMER -> 0.10f;
            case AUTUMN -> 0.25f;
            case WINTER -> 0.40f;
        };

        if (state.isHarshWinter() && season == Season.WINTER) {
            rainChance = 0.6f;
        }

        // Set clear weather or rain based on chance
        int clearDuration = switch (season) {
            // Durations are in ticks; for example, summer clear weather lasts 8000 plus 0 to
            // 11999, so 8000 to 19999 ticks.
            case SPRING -> 3000 + RANDOM.nextInt(6000);
            case SUMMER -> 8000 + RANDOM.nextInt(12000);
            case AUTUMN -> 4000 + RANDOM.nextInt(5000);
            case WINTER -> 2000 + RANDOM.nextInt(4000);
        };

        int rainDuration = switch (season) {
            case SPRING -> 2000 + RANDOM.nextInt(4000);
            case SUMMER -> 1000 + RANDOM.nextInt(2000);
            case AUTUMN -> 3000 + RANDOM.nextInt(6000);
            case WINTER -> 4000 + RANDOM.nextInt(8000);
        };

        if (!world.method_8419()) {
            if (RANDOM.nextFloat() < rainChance) {
                // Thunder comes with 30 percent odds only in summer, but an active blizzard always
                // forces it.
                boolean thunder = season == Season.SUMMER && RANDOM.nextFloat() < 0.3f;
                if (state.isBlizzardActive()) thunder = true;
                world.method_27910(0, rainDuration, true, thunder);
            }
        } else {
            float clearChance = switch (season) {
                case SPRING -> 0.20f;
                case SUMMER -> 0.40f;
                case AUTUMN -> 0.15f;
                case WINTER -> 0.10f;
            };
            if (RANDOM.nextFloat() < clearChance) {
                world.method_27910(clearDuration, 0, false, false);
                // Clearing the weather also ends any blizzard so that it does not outlast its
                // rain.
                if (state.isBlizzardActive()) state.setBlizzardActive(false);
            }
        }
    }

    /**
     * Each online player gets two chunk picks with three samples each, so one pass looks at up to
     * six surface spots per player.
     */
    private static void freezeNearbyWater(class_3218 world) {
        // Freeze water near online players
        List<class_3222> players = world.method_18456();
        if (players.isEmpty()) return;

        for (class_3222 player : players) {
            class_2338 playerPos = player.method_24515();
            class_1923 chunkPos = new class_1923(playerPos);

            for (int chunkIndex = 0; chunkIndex < CHUNKS_PER_TICK; chunkIndex++) {
                // nextInt(5) minus 2 gives an offset from -2 to 2, so the pick falls in the 5 by 5
                // chunk square centred on the player's chunk.
                int cx = chunkPos.field_9181 + RANDOM.nextInt(5) - 2;
                int cz = chunkPos.field_9180 + RANDOM.nextInt(5) - 2;

                class_2818 chunk = world.method_8497(cx, cz);
                // A null chunk is skipped rather than sampled.
                if (chunk == null) continue;

                // Sample random positions in the chunk
                for (int attempt = 0; attempt < 3; attempt++) {
                    // Chunk coordinates times 16 give the chunk's first block; for example, cx 3
                    // gives x from 48 to 63.
                    int x = cx * 16 + RANDOM.nextInt(16);
                    int z = cz * 16 + RANDOM.nextInt(16);
                    // The height comes from the heightmap chosen here, and the check below looks
                    // one block under it, so only water at that top position can freeze.
                    int y = world.method_8624(class_2902.class_2903.field_13197, x, z);

                    class_2338 pos = new class_2338(x, y, z);
                    class_2338 waterPos = pos.method_10074();

                    if (world.method_8320(waterPos).method_27852(class_2246.field_10382)) {
                        // Check temperature
                        class_6880<class_1959> biome = world.method_23753(waterPos);
                        float biomeTemp = biome.comp_349().method_8712();
                        // Only biomes whose temperature value is below 0.8 freeze, so warmer ones
                        // keep their water even in winter.
                        if (biomeTemp < 0.8f) {
                            world.method_8501(waterPos, class_2246.field_10295.method_9564());
                        }
                    }
                }
            }
        }
    }

    public static void forceSeasonWeather(class_3218 world) {
        SeasonState state = SeasonState.get(world);
        Season season = state.getCurrentSeason();

        // The duration is 6000 to 11999 ticks and is used as rain time in spring, autumn and
        // winter, and as clear time in summer.
        int duration = 6000 + RANDOM.nextInt(6000);
        switch (season) {
            case SPRING -> {
                world.method_27910(0, duration, RANDOM.nextFloat() < 0.4f, false);
            }
            case SUMMER -> {
                world.method_27910(duration, 0, false, false);
            }
            case AUTUMN -> {
                world.method_27910(0, duration, RANDOM.nextFloat() < 0.3f, false);
            }
            case WINTER -> {
                // Winter always rains here and thunders only in a harsh winter, which is also the
                // only case where a blizzard may start, with 30 percent odds.
                world.method_27910(0, duration, true, state.isHarshWinter());
                if (state.isHarshWinter() && RANDOM.nextFloat() < 0.3f) {
                    state.setBlizzardActive(true);
                }
            }
        }
    }

    /**
     * Sets the blizzard flag along with 12000 ticks of rain with thunder.
     */
    public static void startStorm(class_3218 world) {
        SeasonState state = SeasonState.get(world);
        state.setBlizzardActive(true);
        world.method_27910(0, 12000, true, true);
    }

    /**
     * Clears the blizzard flag and sets 6000 ticks of clear weather.
     */
    public static void stopStorm(class_3218 world) {
        SeasonState state = SeasonState.get(world);
        state.setBlizzardActive(false);
        world.method_27910(6000, 0, false, false);
    }
}
