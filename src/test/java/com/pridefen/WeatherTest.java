/*
 * Checks the mod's weather effects in a shared world with cheats on. It covers winter rain started
 * by the 200-tick checks, the blizzard that needs winter rain and ends with the rain or the
 * winter, and water freezing near the player during winter rain in cold biomes.
 * Game.passWeatherCheck is used where a single tick must not also carry a check.
 */
package com.pridefen;

import static org.junit.jupiter.api.Assertions.*;

import com.pridefen.season.SeasonState;

import host.HostLauncher;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WeatherTest {

    @BeforeAll
    static void start() throws Exception {
        Game.start(null);
        Game.run("cheats on");
    }

    @Test
    void winterBringsRainWithinItsWeatherChecks() {
        Game.run("/season set winter");
        class_3218 world = HostLauncher.world();
        // Clear weather for 6000 ticks, so only the mod's check can start rain; 40 tries at 40%
        // each fail together with a chance of 0.6 to the 40th power.
        world.method_27910(6000, 0, false, false);
        // A check every 200 ticks starts rain with a 40% chance each.
        for (int i = 0; i < 40 && !world.method_8419(); i++) Game.run("tick 200");
        assertTrue(world.method_8419());
    }

    @Test
    void aBlizzardStartsInWinterRainAndEndsWithTheRainOrTheWinter() {
        Game.run("/season winter harsh start");
        class_3218 world = HostLauncher.world();
        SeasonState state = Game.state();
        world.method_27910(0, 12000, true, false);
        // Ticks one at a time, up to 10000, until a blizzard begins.
        for (int i = 0; i < 10000 && !state.isBlizzardActive(); i++) Game.run("tick 1");
        assertTrue(state.isBlizzardActive());

        // Skips past any tick that carries a weather check, so the next single tick sees only the
        // clear weather set here.
        Game.passWeatherCheck();
        world.method_27910(6000, 0, false, false);
        Game.run("tick 1");
        assertFalse(state.isBlizzardActive());

        Game.passWeatherCheck();
        // After storm start and a switch to Spring, rain is on after the tick but no blizzard is
        // active.
        Game.run("/season storm start", "/season set spring", "tick 1");
        assertTrue(world.method_8419());
        assertFalse(state.isBlizzardActive());
    }

    @Test
    void waterNearThePlayerFreezesInWinterRainOnlyInBiomesBelowPointEight() {
        class_3218 world = HostLauncher.world();
        // Water fills the 5 x 5 chunks around the player, whose freeze pass samples them.
        for (int x = -32; x < 48; x++) {
            for (int z = -32; z < 48; z++) {
                // Every column except x 0, z 0 gets water at y 63.
                if (x != 0 || z != 0) world.method_8501(new class_2338(x, 63, z), class_2246.field_10382.method_9564());
            }
        }
        // The rain is set again before each 100 ticks, as a winter weather check may clear it.
        Game.run("/season set winter", "biome 0.8");
        for (int i = 0; i < 5; i++) rainFor100Ticks(world);
        // At biome 0.8, five rainy 100-tick spans freeze nothing.
        assertEquals(0, iceCount(world));

        Game.run("biome 0.5");
        // At 0.5, ice must appear within 50 spans.
        for (int i = 0; i < 50 && iceCount(world) == 0; i++) rainFor100Ticks(world);
        assertTrue(iceCount(world) > 0);
    }

    private static void rainFor100Ticks(class_3218 world) {
        world.method_27910(0, 12000, true, false);
        Game.run("tick 100");
    }

    private static long iceCount(class_3218 world) {
        // Counts field_10295 states across the whole block map.
        return world.blocks.values().stream().filter(s -> s.method_27852(class_2246.field_10295)).count();
    }
}
