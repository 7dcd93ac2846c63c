/*
 * Checks that SeasonState survives a server stop and start through world/data/pridefen_data.dat,
 * and how SeasonState.fromNbt reads a compound that holds only a season key.
 */
package com.pridefen;

import static org.junit.jupiter.api.Assertions.*;

import com.pridefen.season.Season;
import com.pridefen.season.SeasonState;

import host.HostLauncher;

import java.nio.file.Files;

import net.minecraft.class_2487;

import org.junit.jupiter.api.Test;

class PersistenceTest {

    @Test
    void seasonStateIsSavedWithTheWorldAndFoundOnTheNextStart() throws Exception {
        Game.start(null);
        Game.run("cheats on", "/season set summer", "/season day add 3", "/season freeze");
        HostLauncher.stopServer();
        assertTrue(Files.exists(Game.dir.resolve("world/data/pridefen_data.dat")));

        HostLauncher.startServer();
        SeasonState state = Game.state();
        assertEquals(Season.SUMMER, state.getCurrentSeason());
        assertEquals(3, state.getDayInSeason());
        assertEquals(3, state.getTotalDays());
        assertTrue(state.isFrozen());
        // The stored day in season is 3, but /season get shows day 4, one past the stored value.
        assertTrue(Game.run("/season get").contains("Current season: Summer, day 4 of 7"));
    }

    @Test
    void keysMissingFromASaveReadAsTheDefaults() {
        class_2487 nbt = new class_2487();
        // Ordinal 5 against four seasons wraps as 5 mod 4 = 1, which is Summer.
        nbt.method_10569("season", 5);
        // Only the season key is present, so every other value comes from the defaults.
        SeasonState state = SeasonState.fromNbt(nbt, null);
        // Out-of-range ordinals wrap; the temperature extremes fall back to 100 and 0.
        assertEquals(Season.SUMMER, state.getCurrentSeason());
        assertEquals(0, state.getDayInSeason());
        assertFalse(state.isHarshWinter());
        assertEquals(100, state.getMinTemperature());
        assertEquals(0, state.getMaxTemperature());
    }
}
