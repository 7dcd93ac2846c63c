package com.pridefen.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.pridefen.PrideFenMod;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Mod configuration loaded from config/pridefen.json.
 */
public class SeasonsConfig {

    // ── Seasons ────────────────────────────────────────────────────────────────
    public boolean enableSeasons = true;
    /**
     * The day index wraps when it reaches this value, so 7 gives days 0 to 6 in each season. A
     * value of 1 or less changes the season every day.
     */
    public int     seasonLengthDays = 7;
    public boolean randomStartSeason = false;
    /** Whether seasons auto-advance based on day cycle */
    public boolean autoAdvance = true;

    // ── Temperature ────────────────────────────────────────────────────────────
    public boolean enableTemperature = true;
    public float   temperatureChangeSpeed = 1.0f; // Multiplier for temperature rate of change
    public boolean temperatureDamage = true;
    public float   rainChanceMultiplier = 1.0f;
    public float   snowChanceMultiplier = 1.0f;
    public float   blizzardChanceMultiplier = 1.0f;
    /**
     * Compared against a uniform float in [0, 1) once at the start of each winter, so 0 never
     * triggers and 1 or more always does.
     */
    public float   harshWinterChance = 0.05f; // 5% chance each winter is "harsh"

    // ── Visuals ────────────────────────────────────────────────────────────────
    public boolean coloredFoliage = true;
    public boolean leafParticles = true;
    public boolean snowEffects = true;
    public boolean fogEffects = true;
    public boolean seasonalEffects = true;

    // ── HUD ────────────────────────────────────────────────────────────────────
    public boolean enableHud = true;
    public float   hudScale = 1.0f;
    public String  hudPosition = "top-left";

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static SeasonsConfig load() {
        Path configDir = FabricLoader.getInstance().getConfigDir();
        Path configFile = configDir.resolve("pridefen.json");

        if (Files.exists(configFile)) {
            try {
                String json = Files.readString(configFile);
                // Fields missing from the file keep their initializer values. An empty file parses
                // to null and falls through to the defaults below.
                SeasonsConfig config = GSON.fromJson(json, SeasonsConfig.class);
                if (config != null) {
                    // Save back to pick up any new fields added since last save
                    config.save();
                    return config;
                }
            } catch (IOException | JsonParseException e) {
                // A read or parse error also falls through, and the defaults are then written over
                // the existing file.
                PrideFenMod.LOGGER.error("Failed to load config", e);
            }
        }

        SeasonsConfig config = new SeasonsConfig();
        config.save();
        return config;
    }

    public void save() {
        Path configDir = FabricLoader.getInstance().getConfigDir();
        Path configFile = configDir.resolve("pridefen.json");

        try {
            // Creating the directory first lets a fresh install write its first file. Write errors
            // are logged, not thrown.
            Files.createDirectories(configDir);
            Files.writeString(configFile, GSON.toJson(this));
        } catch (IOException e) {
            PrideFenMod.LOGGER.error("Failed to save config", e);
        }
    }
}
