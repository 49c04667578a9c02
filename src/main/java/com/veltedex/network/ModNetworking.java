package com.veltedex.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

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
