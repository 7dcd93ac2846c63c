/*
 * Opens the menu with H after one tick and walks its Calendar, Weather, Statistics and Settings
 * tabs by clicking their buttons, checking the labels each tab renders. It then closes the menu.
 * The Weather tab's label follows the world flags set through method_27910 and the season flags
 * set by commands.
 */
package com.pridefen;

import static org.junit.jupiter.api.Assertions.*;

import host.HostLauncher;

import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class MenuTest {

    @Test
    void theMenuShowsEachTabAndCloses() throws Exception {
        Game.start(null);
        String calendar = Game.run("tick 1", "key H", "render");
        for (String text : new String[] {"Seasons", "Current Season:", "☀ Spring", "Day of Season:", "1 / 7", "Day of Year:",
                "1 / 28", "Next Season:", "Summer", "Season Length:", "7 days", "Total Days Played:", "0"}) {
            assertTrue(calendar.contains("text \"" + text + "\""), text);
        }
        // Exactly one 427 by 240 fill from the origin is drawn in the frame.
        assertEquals(1, calendar.lines().filter(l -> l.startsWith("fill 0,0 427,240 ")).count());

        String weather = Game.run("click Weather", "render");
        for (String text : new String[] {"Temperature:", "100°", "Precipitation:", "High (Rain)", "Current Weather:", "Clear"}) {
            assertTrue(weather.contains("text \"" + text + "\""), text);
        }
        // In a plain Spring the harsh-winter line is absent.
        assertFalse(weather.contains("Harsh Winter Active!"));
        // In Spring, method_27910 with true, false reads as Rain and with true, true as
        // Thunderstorm.
        HostLauncher.world().method_27910(0, 12000, true, false);
        assertTrue(Game.run("render").contains("text \"Rain\""));
        HostLauncher.world().method_27910(0, 12000, true, true);
        assertTrue(Game.run("render").contains("text \"Thunderstorm\""));
        Game.run("cheats on", "/season winter harsh start", "tick 1");
        HostLauncher.world().method_27910(0, 12000, true, false);
        // In a harsh winter the same true, false call reads as Snow instead of Rain.
        assertTrue(Game.run("render").contains("text \"Snow\""));
        Game.run("/season storm start", "/season set spring", "tick 1");
        String blizzard = Game.run("render");
        assertTrue(blizzard.contains("text \"Blizzard\"") && blizzard.contains("text \"Harsh Winter Active!\""), blizzard);

        String stats = Game.run("click Statistics", "render");
        for (String text : new String[] {"Seasons Survived:", "Harsh Winters:", "Min Temperature:", "Max Temperature:"}) {
            assertTrue(stats.contains("text \"" + text + "\""), text);
        }
        // The Settings tab names the config file's relative path.
        assertTrue(Game.run("click Settings", "render").contains("text \"config/pridefen.json\""));

        Game.run("click Close");
        // Close clears field_1755, and later frames draw no buttons.
        assertNull(class_310.method_1551().field_1755);
        assertFalse(Game.run("render").contains("button"));
    }
}
