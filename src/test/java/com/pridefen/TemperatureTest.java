/*
 * Checks how TemperatureManager moves a player's temperature toward a target and what cold does to
 * the player. Before each test the world is reset to stone at the origin, Spring, no harsh winter
 * or storm, time 1000 and biome 0.8. Each test then changes one input and reads the resulting
 * target through assertTarget. update sets a start value and runs 20 manager ticks, which make one
 * step.
 */
package com.pridefen;

import static org.junit.jupiter.api.Assertions.*;

import com.pridefen.season.SeasonState;
import com.pridefen.temperature.TemperatureManager;

import host.HostLauncher;

import net.minecraft.class_1294;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3922;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TemperatureTest {

    static class_3218 world;
    static class_3222 player;

    @BeforeAll
    static void start() throws Exception {
        Game.start(null);
        world = HostLauncher.world();
        player = HostLauncher.player();
    }

    @BeforeEach
    void springDayClearPlainsOnBareStone() {
        world.blocks.clear();
        Game.run("setblock 0 63 0 stone", "cheats on", "/season set spring", "/season winter harsh stop",
                "/season storm stop", "time 1000", "biome 0.8");
        player.effects.clear();
    }

    /** One update, the one a second of game ticks brings, from the given temperature. */
    private static int update(int from) {
        TemperatureManager.setPlayerTemperature(player, from);
        for (int i = 0; i < 20; i++) TemperatureManager.tickAllPlayers(world);
        return TemperatureManager.getPlayerTemperature(player);
    }

    /** The target is the one temperature that an update leaves as it is. */
    private static void assertTarget(int expected) {
        assertEquals(expected, update(expected));
    }

    @Test
    void theTemperatureMovesTowardItsTargetOnceASecondAndTheWorldKeepsItsExtremes() {
        SeasonState state = Game.state();
        state.setMinTemperature(100);
        state.setMaxTemperature(0);
        TemperatureManager.setPlayerTemperature(player, 100);
        Game.run("tick 19");
        int before = TemperatureManager.getPlayerTemperature(player);
        Game.run("tick 20");
        // Twenty further ticks move the value exactly one down, wherever the first 19 left it.
        assertEquals(before - 1, TemperatureManager.getPlayerTemperature(player));
        // Rising steps are twice the falling ones and stop at the target.
        assertEquals(62, update(60));
        assertEquals(65, update(64));
        // The extremes record only values reached by an update: the 100 and 60 set directly never
        // count, so they read 99 and 62.
        assertEquals(62, state.getMinTemperature());
        assertEquals(99, state.getMaxTemperature());
    }

    @Test
    void seasonHarshWinterNightAndWeatherSetTheTarget() {
        // Season targets by day: Spring 65, Summer 80, Autumn 55, and harsh winter 10, which falls
        // to 0 at time 13000.
        assertTarget(65);
        Game.run("/season set summer");
        assertTarget(80);
        Game.run("/season set autumn");
        assertTarget(55);
        Game.run("/season winter harsh start");
        assertTarget(10);
        Game.run("time 13000");
        assertTarget(0);
        Game.run("/season winter harsh stop", "time 23000");
        assertTarget(15);
        Game.run("/season set spring");
        // Spring's 65 drops to 60 at time 23000.
        assertTarget(60);
        Game.run("time 23001");
        world.method_27910(0, 12000, true, false);
        // At 23001 rain alone changes nothing, thunder takes 5 more, and an active blizzard takes
        // a further 15.
        assertTarget(60);
        world.method_27910(0, 12000, true, true);
        assertTarget(55);
        Game.state().setBlizzardActive(true);
        assertTarget(40);
    }

    @Test
    void biomesAndHeatSourcesSetTheTarget() {
        Game.run("biome 0.1");
        // Biome 0.1 lowers Spring's 65 by 10, 0.2 leaves it, and 2.0 raises it by 10.
        assertTarget(55);
        Game.run("biome 0.2");
        assertTarget(65);
        Game.run("biome 2.0");
        assertTarget(75);
        Game.run("biome 0.8", "setblock 5 66 -5 campfire");
        // A lit campfire near the player adds 20.
        assertTarget(85);
        world.method_8501(new class_2338(5, 66, -5), class_2246.field_17350.method_9564().method_11657(class_3922.field_17352, false));
        // The same block with field_17352 set false adds nothing.
        assertTarget(65);
        Game.run("setblock 6 64 0 lava");
        // Lava at 6 64 0 adds nothing.
        assertTarget(65);
        // 8 + 8 + 12 reaches 28; the relit campfire's 20 stops the scan, capped at 40.
        Game.run("/season set winter", "setblock -5 64 0 magma_block", "setblock -4 64 0 magma_block",
                "setblock -3 64 0 fire", "setblock 5 66 -5 campfire");
        assertTarget(65);
    }

    @Test
    void coldBandsSlowHurtAndTirePlayers() {
        // Harsh winter at time 13000 in biome 0.1 keeps the target at 0, so each update stays in
        // the cold band it starts in.
        Game.run("/season winter harsh start", "time 13000", "biome 0.1");
        player.field_6012 = 40;
        float health = player.health;
        update(0);
        assertEquals(2, player.effects.get(class_1294.field_5909).amplifier);
        // From 0 the slowness amplifier is 2 and 2 health is lost.
        assertEquals(health - 2, player.health);

        player.field_6012 = 80;
        update(6);
        assertEquals(1, player.effects.get(class_1294.field_5909).amplifier);
        // From 6 the amplifier drops to 1 and 1 more health is lost, for 3 in all.
        assertEquals(health - 3, player.health);

        player.field_6012 = 200;
        float exhaustion = player.method_7344().exhaustion;
        update(21);
        assertEquals(0, player.effects.get(class_1294.field_5909).amplifier);
        // From 21 the amplifier is 0 and exhaustion rises by 1.
        assertEquals(exhaustion + 1, player.method_7344().exhaustion);

        player.effects.clear();
        update(31);
        // From 31 no effect is applied.
        assertTrue(player.effects.isEmpty());

        // Ages that are no multiple of 20 at update time still take their share.
        player.field_6012 = 50;
        update(0);
        // With field_6012 at 50, 2 more health is lost, for 5 in all.
        assertEquals(health - 5, player.health);
        player.field_6012 = 70;
        update(0);
        // With field_6012 at 70, no further health is lost.
        assertEquals(health - 5, player.health);
    }
}
