/*
 * Registers a client receiver for the season sync payload. Each payload it receives is passed to
 * ClientSeasonData.update through context.client().execute, and ClientSeasonData is the store that
 * the HUD renderer reads from.
 */
package com.pridefen.client.network;

import com.pridefen.client.ClientSeasonData;
import com.pridefen.network.SeasonsNetworking;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class ClientSeasonsNetworking {

    public static void registerS2CPackets() {
        ClientPlayNetworking.registerGlobalReceiver(SeasonsNetworking.SeasonSyncPayload.ID, (payload, context) -> {
            context.client().execute(() -> ClientSeasonData.update(payload));
        });
    }
}
