/*
 * Client initializer: it registers the network receivers, five keybindings under one category, a
 * HUD callback and an input handler. At the end of each client tick the handler polls the keys,
 * which open a SeasonsMenuScreen or a CalendarScreen or flip the hudEnabled and showEnvTemp flags.
 * On every frame the HUD callback reads those flags to decide whether SeasonHudRenderer draws and
 * with what detail. The flags are private static and are changed only by the tick handler.
 */
package com.pridefen.client;

import com.pridefen.client.gui.CalendarScreen;
import com.pridefen.client.gui.SeasonsMenuScreen;
import com.pridefen.client.hud.SeasonHudRenderer;
import com.pridefen.client.network.ClientSeasonsNetworking;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * Client entry point — registers HUD rendering and keybindings.
 */
@Environment(EnvType.CLIENT)
public class PrideFenClient implements ClientModInitializer {

    // ──────────── Keybindings ────────────
    private static class_304 openMenuKey;
    /**
     * Assigned in onInitializeClient before the tick handler is registered, so that handler never
     * reads them unset.
     */
    private static class_304 openCalendarKey;
    private static class_304 showInfoKey;
    private static class_304 toggleHudKey;
    private static class_304 showEnvTempKey;

    // HUD visibility toggle
    private static boolean hudEnabled = true;

    // Show detailed environment info
    private static boolean showEnvTemp = false;

    @Override
    public void onInitializeClient() {
        // Register client network receivers
        ClientSeasonsNetworking.registerS2CPackets();

        // ──────────── Register Keybindings ────────────
        openMenuKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "pridefen.key.open_menu",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_H,  // Default key: H
                "pridefen.key.category"
        ));

        // Each binding takes a translation key, class_3675.class_307.field_1668, a GLFW key given
        // as its default, and the category string shared by all five.
        openCalendarKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "pridefen.key.open_calendar",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_J,  // Default key: J
                "pridefen.key.category"
        ));

        showInfoKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "pridefen.key.show_info",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_K,  // Default key: K
                "pridefen.key.category"
        ));

        toggleHudKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "pridefen.key.toggle_hud",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_N,  // Default key: N
                "pridefen.key.category"
        ));

        showEnvTempKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "pridefen.key.show_env_temp",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_B,  // Default key: B
                "pridefen.key.category"
        ));

        // ──────────── HUD Rendering ────────────
        HudRenderCallback.EVENT.register((drawContext, renderTickCounter) -> {
            // When hudEnabled is false SeasonHudRenderer is not called at all, so the showEnvTemp
            // setting has no visible effect until the HUD is back on.
            if (hudEnabled) {
                SeasonHudRenderer.render(drawContext, showEnvTemp);
            }
        });

        // ──────────── Input Handling ────────────
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // While client.field_1724 is null, no key is polled, no screen is created and no flag
            // flips.
            if (client.field_1724 == null) return;

            // Open main menu
            while (openMenuKey.method_1436()) {
                // Runs once for each true result of method_1436, so two results in one tick
                // construct two screens and pass each to method_1507 in turn.
                client.method_1507(new SeasonsMenuScreen());
            }

            // Open calendar
            while (openCalendarKey.method_1436()) {
                client.method_1507(new CalendarScreen());
            }

            // Quick info toggle
            while (showInfoKey.method_1436()) {
                // A flag flipped an even number of times in one tick, for example on two results,
                // ends where it started.
                showEnvTemp = !showEnvTemp;
            }

            // Toggle HUD
            while (toggleHudKey.method_1436()) {
                hudEnabled = !hudEnabled;
            }

            // Toggle environment temperature detail
            while (showEnvTempKey.method_1436()) {
                showEnvTemp = !showEnvTemp;
            }
        });
    }

    public static boolean isHudEnabled() { return hudEnabled; }
}
