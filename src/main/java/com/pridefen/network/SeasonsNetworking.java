/*
 * Defines one server-to-client payload that carries a snapshot of season progress, the receiving
 * player's temperature and the season record counters. sendSeasonSync builds it from a SeasonState
 * plus TemperatureManager.getPlayerTemperature and hands it to ServerPlayNetworking.
 * registerS2CPayloads must already have registered ID with CODEC for that send to be encoded.
 */
package com.pridefen.network;

import com.pridefen.PrideFenMod;
import com.pridefen.season.SeasonState;
import com.pridefen.temperature.TemperatureManager;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Server-to-client networking for syncing season/temperature data.
 */
public class SeasonsNetworking {

    /**
     * Season travels as its ordinal, so the constant order in Season is part of the wire format.
     * Season.fromOrdinal turns it back with floorMod, so an out-of-range value becomes some season
     * rather than an error.
     */
    public record SeasonSyncPayload(
            int seasonOrdinal,
            int dayInSeason,
            int totalDays,
            boolean harshWinter,
            boolean blizzardActive,
            int seasonLength,
            int temperature,
            int seasonsSurvived,
            int harshWintersSurvived,
            int minTemperature,
            int maxTemperature,
            boolean frozen
    ) implements class_8710 {

        /**
         * Payload id pridefen:season_sync.
         */
        public static final class_8710.class_9154<SeasonSyncPayload> ID =
                new class_8710.class_9154<>(class_2960.method_60655(PrideFenMod.MOD_ID, "season_sync"));

        /**
         * The writer and reader must walk the fields in the same order and types: three ints, two
         * booleans, six ints, one boolean. The reader relies on Java evaluating constructor
         * arguments left to right, so each read lines up with the parameter in that position.
         * Adding or moving a field means changing both lambdas and the record together.
         */
        public static final class_9139<class_9129, SeasonSyncPayload> CODEC = class_9139.method_56438(
                (value, buf) -> {
                    buf.method_53002(value.seasonOrdinal);
                    buf.method_53002(value.dayInSeason);
                    buf.method_53002(value.totalDays);
                    buf.method_52964(value.harshWinter);
                    buf.method_52964(value.blizzardActive);
                    buf.method_53002(value.seasonLength);
                    buf.method_53002(value.temperature);
                    buf.method_53002(value.seasonsSurvived);
                    buf.method_53002(value.harshWintersSurvived);
                    buf.method_53002(value.minTemperature);
                    buf.method_53002(value.maxTemperature);
                    buf.method_52964(value.frozen);
                },
                (buf -> new SeasonSyncPayload(
                        buf.readInt(), buf.readInt(), buf.readInt(),
                        buf.readBoolean(), buf.readBoolean(),
                        buf.readInt(), buf.readInt(),
                        buf.readInt(), buf.readInt(),
                        buf.readInt(), buf.readInt(),
                        buf.readBoolean()
                ))
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    // ── Registration ───────────────────────────────────────────────────────────

    public static void registerS2CPayloads() {
        PayloadTypeRegistry.playS2C().register(SeasonSyncPayload.ID, SeasonSyncPayload.CODEC);
    }

    // ── Sending ────────────────────────────────────────────────────────────────

    public static void sendSeasonSync(class_3222 player, SeasonState state) {
        // Temperature is the only per-player value; everything else comes from the shared world
        // state, so two players in the same world receive payloads that differ only here.
        int temperature = TemperatureManager.getPlayerTemperature(player);
        // seasonLength comes from getSeasonLengthDays, which reads the live config rather than
        // saved state.
        SeasonSyncPayload payload = new SeasonSyncPayload(
                state.getCurrentSeason().ordinal(),
                state.getDayInSeason(),
                state.getTotalDays(),
                state.isHarshWinter(),
                state.isBlizzardActive(),
                state.getSeasonLengthDays(),
                temperature,
                state.getSeasonsSurvived(),
                state.getHarshWintersSurvived(),
                state.getMinTemperature(),
                state.getMaxTemperature(),
                state.isFrozen()
        );
        ServerPlayNetworking.send(player, payload);
    }
}
