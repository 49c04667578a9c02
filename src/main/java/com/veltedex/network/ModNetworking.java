package com.veltedex.network;

import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;

/** The tube item payload: registered as server-to-client, sent to the players tracking a chunk. */
public final class ModNetworking {
    private ModNetworking() {}

    public static void register() {
        PayloadTypeRegistry.playS2C().register(TubeItemUpsertPacket.TYPE, TubeItemUpsertPacket.STREAM_CODEC);
    }

    public static void sendToTracking(Level level, ChunkPos pos, TubeItemUpsertPacket packet) {
        for (ServerPlayer player : PlayerLookup.tracking((ServerLevel) level, pos)) ServerPlayNetworking.send(player, packet);
    }
}
