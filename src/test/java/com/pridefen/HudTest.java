/*
 * Follows the HUD's render output from mod load through the first sync to the toggle keys. Nothing
 * is drawn until a tick delivers the server's state. K adds the extended lines, B flips them off
 * and on, and N hides the whole HUD. Harsh winter, storm and freeze each add their own banner.
 */
package com.pridefen;

import static org.junit.jupiter.api.Assertions.*;

import host.HostLauncher;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class HudTest {

    @Test
    void theHudShowsTheSyncedSeasonWithItsBannersAndKeysToggleIt() throws Exception {
        // The mod loads without Game.start, so a frame can be rendered before any server exists.
        System.setProperty("fabric.gameDir", Files.createTempDirectory("pridefen").toString());
        HostLauncher.loadMod();
        assertEquals("", Game.run("render"));
        HostLauncher.startServer();
        // Nothing is drawn before the first sync reaches the client.
        assertEquals("", Game.run("render"));

        String hud = Game.run("tick 1", "render");
        assertTrue(hud.contains("text \"☀ Spring\"") && hud.contains("text \"Day 1 / 7\"")
                && hud.contains("text \"☀ 100°\""), hud);
        assertFalse(hud.contains("Year Day") || hud.contains("HARSH") || hud.contains("BLIZZARD") || hud.contains("PAUSED"));
        String extended = Game.run("key K", "render");
        assertTrue(extended.contains("text \"Year Day: 1/28\"") && extended.contains("text \"Total Days: 0\"")
                && extended.contains("text \"Next: Summer\""), extended);
        // The first B hides the extended lines that K showed, and the second B brings them back.
        assertFalse(Game.run("key B", "render").contains("Year Day"));
        assertTrue(Game.run("key B", "render").contains("Year Day"));

        Game.run("cheats on", "/season winter harsh start", "/season storm start", "/season freeze", "tick 1");
        String banners = Game.run("render");
        assertTrue(banners.contains("text \"⚠ HARSH WINTER\"") && banners.contains("text \"❄ BLIZZARD\"")
                && banners.contains("text \"⏸ PAUSED\""), banners);
        // N hides everything, banners included; a second N draws the HUD again.
        assertEquals("", Game.run("key N", "render"));
        assertFalse(Game.run("key N", "render").isEmpty());
    }
}
