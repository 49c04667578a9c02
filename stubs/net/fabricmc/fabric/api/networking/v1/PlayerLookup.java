// Stand-in for Fabric's PlayerLookup: every player of the level tracks every chunk.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;

public final class PlayerLookup {
    public static Collection<ServerPlayer> tracking(ServerLevel level, ChunkPos pos) {
        return List.copyOf(level.players());
    }
}
