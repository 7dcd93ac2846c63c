/*
 * Exercises the mod's hooks into game code against one shared world with cheats on. It covers
 * winter crop growth, summer sprint exhaustion, the clear and rain times that a weather change
 * asks for, and the seasonal rain roll made every thousand world ticks. Setup and checks reach
 * directly into the world's blocks, clearTime, rainTime, raining, thundering, time and field_9229.
 */
package com.pridefen;

import static org.junit.jupiter.api.Assertions.*;

import host.HostLauncher;

import java.util.Random;

import net.minecraft.class_2246;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MixinsTest {

    static class_3218 world;

    @BeforeAll
    static void start() throws Exception {
        Game.start(null);
        Game.run("cheats on");
        world = HostLauncher.world();
    }

    @Test
    void winterCropsGrowAboutHalfAsOftenAsSpringOnes() {
        Game.run("/season set spring");
        // In Spring all 400 plants grow on their one random tick, which gives Winter a full
        // baseline.
        assertEquals(400, growOnce());
        Game.run("/season set winter");
        int grown = growOnce();
        // A range rather than exactly 200, because the winter skip is random; 140 to 260 leaves
        // room for chance around half.
        assertTrue(grown > 140 && grown < 260, "grew " + grown);
        // Clears the y 100 row so later plantings and tests start with no blocks there.
        world.blocks.keySet().removeIf(pos -> pos.y() == 100);
    }

    /** Plants 400 wheat, gives each one random tick and counts those that grew. */
    private static int growOnce() {
        class_2302 wheat = (class_2302) class_2246.WHEAT;
        for (int i = 0; i < 400; i++) world.method_8501(new class_2338(i, 100, 0), wheat.method_9564());
        for (int i = 0; i < 400; i++) {
            class_2338 pos = new class_2338(i, 100, 0);
            wheat.method_9514(world.method_8320(pos), world, pos, world.field_9229);
        }
        int grown = 0;
        for (int i = 0; i < 400; i++) {
            class_2680 state = world.method_8320(new class_2338(i, 100, 0));
            // Any state other than the freshly placed default counts as grown.
            if (!state.equals(wheat.method_9564())) grown++;
        }
        return grown;
    }

    @Test
    void summerSprintersTireEveryHundredTicksAndWalkersDoNot() {
        Game.run("/season set summer", "sprint off");
        float exhaustion = HostLauncher.player().method_7344().exhaustion;
        Game.run("tick 100");
        // Walking for 100 ticks adds no exhaustion.
        assertEquals(exhaustion, HostLauncher.player().method_7344().exhaustion);
        Game.run("sprint on", "tick 100", "sprint off");
        // Sprinting for 100 ticks adds exactly 0.5 exhaustion.
        assertEquals(exhaustion + 0.5f, HostLauncher.player().method_7344().exhaustion);
    }

    @Test
    void winterShortensClearWeatherAndSummerCutsLongRain() {
        Game.run("/season winter harsh start");
        // Asked for 5000 clear ticks in a harsh winter, the world keeps 1000 clear and 3000 rain
        // instead, and neither rain nor thunder starts.
        world.method_27910(5000, 0, false, false);
        assertEquals(1000, world.clearTime);
        assertEquals(3000, world.rainTime);
        assertFalse(world.raining || world.thundering);

        Game.run("/season set summer");
        // In summer, a request for 5000 ticks of rain with thunder becomes 2000 rain and 6000
        // clear; rain starts but thunder does not.
        world.method_27910(0, 5000, true, true);
        assertEquals(6000, world.clearTime);
        assertEquals(2000, world.rainTime);
        assertTrue(world.raining);
        assertFalse(world.thundering);
    }

    @Test
    void theThousandTickRollCanStartSeasonalRain() {
        // Ticks until world.time is one short of a multiple of 1000, so the next world tick is the
        // roll's tick.
        Game.run("/season set spring", "tick " + (999 - world.time % 1000), "/season storm stop");
        // A seed whose first roll is under spring's 1.5% chance.
        long seed = 0;
        while (new Random(seed).nextFloat() >= 0.015f) seed++;
        world.field_9229.setSeed(seed);
        world.blocks.keySet().removeIf(pos -> pos.y() == 100);
        // The world's tick alone, without the mod's own weather check that comes on this tick too.
        world.method_18765(() -> true);
        assertTrue(world.raining);
        // The roll starts rain lasting from 3000 up to, but not including, 12000 ticks.
        assertTrue(world.rainTime >= 3000 && world.rainTime < 12000);

        // The roll goes by the world's clock, not by a time of day that may stand still.
        Game.run("/season storm stop", "time 999");
        // Re-seeding makes the roll identical, so only the changed clock can account for the dry
        // result.
        world.field_9229.setSeed(seed);
        world.method_18765(() -> true);
        assertFalse(world.raining);
    }
}
