/*
 * Checks the JSON config at config/pridefen.json under the game directory. The first start writes
 * it with defaults, and /season reload re-reads an edited file and writes missing fields back. A
 * broken or empty file falls back to the defaults and is rewritten.
 */
package com.pridefen;

import static org.junit.jupiter.api.Assertions.*;

import com.pridefen.config.SeasonsConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ConfigTest {

    @Test
    void firstStartWritesDefaultsAndReloadAppliesAnEditedFile() throws Exception {
        Game.start(null);
        Path file = Game.dir.resolve("config/pridefen.json");
        String written = Files.readString(file);
        assertTrue(written.contains("\"seasonLengthDays\": 7"), written);
        assertTrue(written.contains("\"harshWinterChance\": 0.05"), written);

        // A partial file that sets only the season length, so the get after the reload shows day 1
        // of 3.
        Files.writeString(file, "{\"seasonLengthDays\": 3}");
        assertTrue(Game.run("cheats on", "/season reload", "/season get")
                .contains("[chat] Season config reloaded\n[chat] Current season: Spring, day 1 of 3"));
        // Fields missing from the edited file are written back with their defaults.
        String filled = Files.readString(file);
        assertTrue(filled.contains("\"seasonLengthDays\": 3") && filled.contains("\"enableHud\": true"), filled);

        // A typo in the file gives the defaults instead of a crash.
        Files.writeString(file, "{\"seasonLengthDays\": 3,");
        // The broken file reloads as defaults, so the length returns to 7 within the same running
        // server.
        assertTrue(Game.run("/season reload", "/season get").contains("[chat] Current season: Spring, day 1 of 7"));
    }

    @Test
    void anEmptyFileGivesTheDefaultsAndIsRewritten() throws Exception {
        Path dir = Files.createTempDirectory("pridefen");
        // load is called directly, without the mod or a server, against the directory this
        // property names.
        System.setProperty("fabric.gameDir", dir.toString());
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/pridefen.json"), "");

        assertEquals(7, SeasonsConfig.load().seasonLengthDays);
        assertTrue(Files.readString(dir.resolve("config/pridefen.json")).contains("\"seasonLengthDays\": 7"));
    }
}
