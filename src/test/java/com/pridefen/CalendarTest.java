package com.pridefen;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class CalendarTest {

    @Test
    void theCalendarShowsTheYearWithTheCurrentSeasonBordered() throws Exception {
        Game.start(null);
        String spring = Game.run("cheats on", "/season day add 2", "tick 1", "key J", "render");
        for (String text : new String[] {"3 / 7 days", "Day of Year: 3 / 28", "Next Season: Summer", "Total Days: 2"}) {
            assertTrue(spring.contains("text \"" + text + "\""), text);
        }
        // Four season boxes; only the current one has a border.
        assertEquals(4, spring.lines().filter(l -> l.endsWith(",111 #66333333") || l.endsWith(",111 #CC55FF55")).count());
        assertEquals(1, spring.lines().filter(l -> l.startsWith("border") && l.contains(" 45,30 ")).count());
        assertTrue(spring.contains("border 116,81 45,30 #FFFFFFFF"));
        assertFalse(spring.contains("HARSH WINTER"));
        // One background a frame: the game allows only one blur.
        assertEquals(1, spring.lines().filter(l -> l.startsWith("fill 0,0 427,240 ")).count());

        String winter = Game.run("/season winter harsh start", "tick 1", "render");
        assertTrue(winter.contains("border 266,81 45,30 #FFFFFFFF"));
        assertTrue(winter.contains("text \"⚠ HARSH WINTER ACTIVE ⚠\""));
        // The warning is shown only in winter, even while the flag stays set.
        assertFalse(Game.run("/season set spring", "tick 1", "render").contains("HARSH WINTER"));

        Game.run("click Close");
        assertNull(class_310.method_1551().field_1755);
    }
}
