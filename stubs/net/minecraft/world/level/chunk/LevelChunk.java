// Stand-in for LevelChunk.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.*;

public record LevelChunk(ChunkPos pos) {
    public ChunkPos getPos() { return pos; }
}
