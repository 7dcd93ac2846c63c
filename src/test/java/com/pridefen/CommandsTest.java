/*
 * Drives the season command tree through the console helper and checks chat and error text, tab
 * completion, and the SeasonState and temperature values each command leaves behind. One server
 * runs for the whole class and each test starts with cheats on. Tests therefore share the world's
 * season state, and each sets the season it needs first. Without cheats only get and temperature
 * get succeed; every command that changes state is refused.
 */
package com.pridefen;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.pridefen.command.SeasonCommand;
import com.pridefen.season.Season;
import com.pridefen.season.SeasonState;
import com.pridefen.temperature.TemperatureManager;

import host.HostLauncher;

import net.minecraft.class_2168;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandsTest {

    @BeforeAll
    static void start() throws Exception {
        Game.start(null);
    }

    @BeforeEach
    void allowCheats() {
        Game.run("cheats on");
    }

    @Test
    void getIsOpenToAllButChangesNeedCheatsOrPermission() throws Exception {
        Game.run("cheats off");
        assertEquals("[chat] Current season: Spring, day 1 of 7\n", Game.run("/season get"));
        assertEquals("[chat] Your temperature: 100\n", Game.run("/season temperature get"));
        // With cheats off, tab completion after "/season " offers only get and temperature, so the
        // changing subcommands are hidden as well as refused.
        assertEquals("get temperature\n", Game.run("tab /season "));
        for (String cmd : new String[] {"/season set winter", "/season next", "/season freeze", "/season day add 1",
                "/season temperature set 5", "/season storm start", "/season winter harsh start", "/season reload"}) {
            // Each refused command gives the same generic argument error, not a permission
            // message.
            assertEquals("[error] Incorrect argument for command\n", Game.run(cmd), cmd);
        }
        // None of the refused commands moved the season off Spring.
        assertEquals(Season.SPRING, Game.state().getCurrentSeason());

        // Permission level 2 passes without cheats; a console without it is refused.
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        // A separate dispatcher with the command registered lets the test choose the permission
        // level in the class_2168 source: 2 succeeds and 0 throws.
        SeasonCommand.register(dispatcher);
        dispatcher.execute("season freeze", new class_2168(HostLauncher.server(), null, 2));
        assertTrue(Game.state().isFrozen());
        assertThrows(CommandSyntaxException.class,
                () -> dispatcher.execute("season resume", new class_2168(HostLauncher.server(), null, 0)));
        // Resuming clears the freeze, so later tests in the shared world see a counter that moves.
        Game.run("cheats on", "/season resume");
    }

    @Test
    void seasonSetNextFreezeAndResume() {
        assertEquals("spring summer autumn winter\n", Game.run("tab /season set "));
        assertEquals("[chat] Season set to Winter\n", Game.run("/season set winter"));
        assertEquals(Season.WINTER, Game.state().getCurrentSeason());
        // An unrecognised name does not leave Winter in place; the season reads Spring afterwards.
        Game.run("/season set nonsense");
        assertEquals(Season.SPRING, Game.state().getCurrentSeason());
        // next steps from Spring to Summer, the order the tab list shows.
        assertEquals("[chat] Advanced to the next season: Summer\n", Game.run("/season next"));
        assertEquals(Season.SUMMER, Game.state().getCurrentSeason());
        Game.run("/season freeze");
        assertTrue(Game.state().isFrozen());
        Game.run("/season resume");
        assertFalse(Game.state().isFrozen());
    }

    @Test
    void dayAddStepsThroughSeasonsAndRefusesZero() {
        Game.run("/season set spring");
        SeasonState state = Game.state();
        int total = state.getTotalDays();
        // Zero fails the argument's lower bound of 1 before the command body runs.
        assertEquals("[error] Integer must not be less than 1, found 0\n", Game.run("/season day add 0"));
        // With 7-day seasons, 9 days from the start of Spring use 7 to finish it and leave day 2
        // of Summer, while total days grow by the full 9.
        assertEquals("[chat] Added 9 day(s)\n", Game.run("/season day add 9"));
        assertEquals(Season.SUMMER, state.getCurrentSeason());
        assertEquals(2, state.getDayInSeason());
        assertEquals(total + 9, state.getTotalDays());
    }

    @Test
    void temperatureSetIsBoundedAndReadBack() {
        // 101 fails the argument's upper bound of 100.
        assertEquals("[error] Integer must not be more than 100, found 101\n", Game.run("/season temperature set 101"));
        assertEquals("[chat] Your temperature is now 30\n", Game.run("/season temperature set 30"));
        assertEquals(30, TemperatureManager.getPlayerTemperature(HostLauncher.player()));
        assertEquals("[chat] Your temperature: 30\n", Game.run("/season temperature get"));
    }

    @Test
    void stormAndHarshWinterStartAndStop() {
        Game.run("/season set summer", "/season storm start");
        assertTrue(Game.state().isBlizzardActive());
        // Starting the storm sets both method_8419 and method_8546 on the world; stopping it
        // clears method_8419.
        assertTrue(HostLauncher.world().method_8419() && HostLauncher.world().method_8546());
        assertEquals("[chat] The storm has stopped\n", Game.run("/season storm stop"));
        assertFalse(Game.state().isBlizzardActive());
        assertFalse(HostLauncher.world().method_8419());

        // Starting a harsh winter also switches the season to Winter; stopping it clears only the
        // flag and keeps Winter.
        assertEquals("[chat] Harsh winter started\n", Game.run("/season winter harsh start"));
        assertEquals(Season.WINTER, Game.state().getCurrentSeason());
        assertTrue(Game.state().isHarshWinter());
        Game.run("/season winter harsh stop");
        assertFalse(Game.state().isHarshWinter());
        assertEquals(Season.WINTER, Game.state().getCurrentSeason());
    }
}
