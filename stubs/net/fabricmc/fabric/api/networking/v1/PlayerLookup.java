// Stand-in for Fabric's PlayerLookup: all players track every chunk.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.ChunkPos;

public final class PlayerLookup {
    public static Collection<ServerPlayer> tracking(ServerLevel level, ChunkPos pos) { return List.copyOf(level.players()); }
}
