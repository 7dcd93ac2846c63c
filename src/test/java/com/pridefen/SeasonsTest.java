/*
 * Runs the tick-driven season clock with two-day seasons and a harsh-winter chance of 1.0, so the
 * winter reached here is harsh. It checks the day and season rollovers, the chat and actionbar
 * messages, and the counters kept. It also checks that freezing or a config with seasons disabled
 * stops the tick counter.
 */
package com.pridefen;

import static org.junit.jupiter.api.Assertions.*;

import com.pridefen.season.Season;
import com.pridefen.season.SeasonState;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SeasonsTest {

    private static final String CONFIG = "{\"seasonLengthDays\": 2, \"harshWinterChance\": 1.0}";

    @BeforeAll
    static void start() throws Exception {
        Game.start(CONFIG);
        Game.run("cheats on");
    }

    @Test
    void ticksMakeDaysAndDaysMakeSeasonsWithAHarshWinterCountedAtItsEnd() {
        Game.run("/season set autumn");
        SeasonState state = Game.state();
        // 23999 ticks leave the day unchanged and send no actionbar message.
        assertFalse(Game.run("tick 23999").contains("[actionbar]"));
        assertEquals(0, state.getDayInSeason());
        Game.run("tick 1");
        assertEquals(1, state.getDayInSeason());
        // The 24000th tick makes day 1 and resets the counter to 0.
        assertEquals(0, state.getTickCounter());

        // With day 1 of 2 done, another 24000 ticks end Autumn: Winter begins at day 0, harsh,
        // with both a chat and an actionbar message.
        String out = Game.run("tick 24000");
        assertEquals(Season.WINTER, state.getCurrentSeason());
        assertEquals(0, state.getDayInSeason());
        assertTrue(state.isHarshWinter());
        assertTrue(out.contains("[chat] A harsh winter has begun. Stay warm!"), out);
        assertTrue(out.contains("[actionbar] The season has changed to Winter!"), out);

        // A counter stored above a day still rolls over.
        state.setTickCounter(30000);
        // From 30000, one tick rolls the day at once; 24000 more then finish the two-day Winter
        // and reach Spring.
        Game.run("tick 1", "tick 24000");
        assertEquals(Season.SPRING, state.getCurrentSeason());
        assertFalse(state.isHarshWinter());
        assertEquals(1, state.getHarshWintersSurvived());
        assertEquals(2, state.getSeasonsSurvived());
        // Four days in all: two in Autumn and two in Winter.
        assertEquals(4, state.getTotalDays());
    }

    @Test
    void freezingOrDisablingSeasonsStopsTheCounter() throws Exception {
        SeasonState state = Game.state();
        Game.run("/season freeze", "tick 100");
        int counter = state.getTickCounter();
        Game.run("tick 100");
        assertEquals(counter, state.getTickCounter());
        Game.run("/season resume", "tick 100");
        assertEquals(counter + 100, state.getTickCounter());

        // With enableSeasons false the counter stays put. The test's config is then written back
        // and reloaded, so the class's server returns to its starting settings.
        Files.writeString(Game.dir.resolve("config/pridefen.json"), "{\"enableSeasons\": false}");
        Game.run("/season reload", "tick 100");
        assertEquals(counter + 100, state.getTickCounter());
        Files.writeString(Game.dir.resolve("config/pridefen.json"), CONFIG);
        Game.run("/season reload");
    }
}
