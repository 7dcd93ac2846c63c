/*
 * Server-side initializer: it loads the config into a static field, calls
 * SeasonsNetworking.registerS2CPayloads, registers SeasonCommand and hooks server events. At the
 * end of every server tick it runs SeasonManager, WeatherManager and TemperatureManager, in that
 * order, on each world whose method_27983() equals class_1937.field_25179. When a player joins one
 * of those worlds it syncs season data to that player. The config is shared through getConfig and
 * replaced by reloadConfig.
 */
package com.pridefen;

import com.pridefen.command.SeasonCommand;
import com.pridefen.config.SeasonsConfig;
import com.pridefen.network.SeasonsNetworking;
import com.pridefen.season.SeasonManager;
import com.pridefen.temperature.TemperatureManager;
import com.pridefen.weather.WeatherManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main entry point for the Real Seasons mod.
 */
public class PrideFenMod implements ModInitializer {

    public static final String MOD_ID = "pridefen";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Null until onInitialize runs, so getConfig returns null if called earlier.
     */
    private static SeasonsConfig config;

    @Override
    public void onInitialize() {
        LOGGER.info("Real Seasons initializing...");

        // Load configuration
        config = SeasonsConfig.load();

        // Register network packets
        SeasonsNetworking.registerS2CPayloads();

        // Register commands
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            SeasonCommand.register(dispatcher);
        });

        // Log server start
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            LOGGER.info("Real Seasons: Server started, initializing season data.");
        });

        // Tick seasons, weather and temperature in the overworld
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3218 world : server.method_3738()) {
                // Worlds failing this check are never ticked by any of the three managers.
                if (world.method_27983() == class_1937.field_25179) {
                    SeasonManager.tick(world);
                    WeatherManager.tick(world);
                    TemperatureManager.tickAllPlayers(world);
                }
            }
        });

        // Sync season data on player join
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3218 world = handler.method_32311().method_51469();
            // A player who joins into any other world gets no sync from this handler.
            if (world.method_27983() == class_1937.field_25179) {
                SeasonManager.syncToPlayer(handler.method_32311(), world);
            }
        });

        LOGGER.info("Real Seasons initialized successfully!");
    }

    public static SeasonsConfig getConfig() {
        return config;
    }

    /**
     * Swaps in a freshly loaded object, so code that kept a reference from an earlier getConfig
     * call keeps reading the old one.
     */
    public static void reloadConfig() {
        config = SeasonsConfig.load();
    }
}
