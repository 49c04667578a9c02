/*
 * Client startup: registers the screens and tube renderers, then listens for tube item upsert
 * packets.
 */
package com.veltedex.client;

import com.veltedex.network.ClientPacketHandler;
import com.veltedex.network.TubeItemUpsertPacket;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

/**
 * Client entrypoint. Registers rendering hooks and client-side network handlers.
 */
public class VelteDexClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientSetup.init();
        // execute schedules handleTubeUpsert as a task on the client rather than running it inside
        // the receiver callback.
        ClientPlayNetworking.registerGlobalReceiver(TubeItemUpsertPacket.TYPE, (payload, context) ->
                context.client().execute(() -> ClientPacketHandler.handleTubeUpsert(payload)));
    }
}
