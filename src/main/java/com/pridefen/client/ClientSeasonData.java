/*
 * Client-side cache of the last season sync payload: update copies every payload field into static
 * fields, and screens and the HUD read them through the getters. Until the first packet arrives
 * the defaults below are shown and isDataReceived stays false.
 */
package com.pridefen.client;

import com.pridefen.network.SeasonsNetworking;
import com.pridefen.season.Season;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ClientSeasonData {

    // ──────────── State ────────────
    private static Season currentSeason = Season.SPRING;
    /**
     * Zero-based: the screens and getDayOfYear add one to it before showing it.
     */
    private static int dayInSeason = 0;
    private static int totalDays = 0;
    private static boolean harshWinter = false;
    private static boolean blizzardActive = false;
    private static int seasonLength = 7;
    private static int temperature = 100;
    private static int seasonsSurvived = 0;
    private static int harshWintersSurvived = 0;
    /**
     * Min starts at 100 and max at 0, inverted placeholders that hold only until update overwrites
     * them.
     */
    private static int minTemperature = 100;
    private static int maxTemperature = 0;
    private static boolean frozen = false;

    /**
     * Set true by the first update and never cleared, so callers can tell real server values from
     * the defaults.
     */
    private static boolean dataReceived = false;

    // ──────────── Update from Packet ────────────

    public static void update(SeasonsNetworking.SeasonSyncPayload payload) {
        currentSeason = Season.fromOrdinal(payload.seasonOrdinal());
        dayInSeason = payload.dayInSeason();
        totalDays = payload.totalDays();
        harshWinter = payload.harshWinter();
        blizzardActive = payload.blizzardActive();
        seasonLength = payload.seasonLength();
        temperature = payload.temperature();
        seasonsSurvived = payload.seasonsSurvived();
        harshWintersSurvived = payload.harshWintersSurvived();
        minTemperature = payload.minTemperature();
        maxTemperature = payload.maxTemperature();
        frozen = payload.frozen();
        dataReceived = true;
    }

    // ──────────── Getters ────────────

    public static Season getCurrentSeason() { return currentSeason; }
    public static int getDayInSeason() { return dayInSeason; }
    public static int getTotalDays() { return totalDays; }
    public static boolean isHarshWinter() { return harshWinter; }
    public static boolean isBlizzardActive() { return blizzardActive; }
    public static int getSeasonLength() { return seasonLength; }
    public static int getTemperature() { return temperature; }
    public static int getSeasonsSurvived() { return seasonsSurvived; }
    public static int getHarshWintersSurvived() { return harshWintersSurvived; }
    public static int getMinTemperature() { return minTemperature; }
    public static int getMaxTemperature() { return maxTemperature; }
    public static boolean isFrozen() { return frozen; }
    public static boolean isDataReceived() { return dataReceived; }

    public static int getDayOfYear() {
        // One-based day across the year, assuming every season has seasonLength days: ordinal 2,
        // seasonLength 7 and dayInSeason 3 give 2*7 + 3 + 1 = 18.
        return (currentSeason.ordinal() * seasonLength) + dayInSeason + 1;
    }

    public static int getYearLength() {
        // Counts four seasons, so a seasonLength of 7 gives 28; getDayOfYear stays between 1 and
        // this value while dayInSeason stays below seasonLength.
        return seasonLength * 4;
    }
}
