// Stand-in for Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.*;

public abstract class Level implements BlockGetter {
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    protected Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean isClientSide() { return clientSide; }
    public RegistryAccess registryAccess() { return RegistryAccess.BUILT_IN; }
    /**
     * This always returns null here, even for a server-side level, where Minecraft gives the
     * running server.
     */
    public MinecraftServer getServer() { return null; }
    /**
     * Each call makes a new chunk record, equal to the others only by position, rather than
     * returning the loaded chunk as Minecraft does.
     */
    public LevelChunk getChunkAt(BlockPos pos) { return new LevelChunk(new ChunkPos(pos)); }
    public List<Entity> entities() { return entities; }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    @Override public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    @Override public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }
    public boolean removeBlock(BlockPos pos, boolean moved) { return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL); }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        states.put(pos, state);
        BlockEntity oldBe = blockEntities.get(pos);
        if (oldBe != null && old.getBlock() == state.getBlock()) oldBe.setBlockState(state);
        else {
            if (oldBe != null) blockEntities.remove(pos).setRemoved();
            BlockEntity be = state.getBlock() instanceof EntityBlock block ? block.newBlockEntity(pos, state) : null;
            if (be != null) {
                be.setLevel(this);
                blockEntities.put(pos, be);
            }
        }
        if (!clientSide) {
            state.onPlace(this, pos, old, false);
            if ((flags & Block.UPDATE_NEIGHBORS) != 0) updateNeighborsAt(pos, state.isAir() ? old.getBlock() : state.getBlock());
        }
        return true;
    }

    // the project never asks it for drops
    public boolean destroyBlock(BlockPos pos, boolean drop) { return !getBlockState(pos).isAir() && removeBlock(pos, false); }

    public void updateNeighborsAt(BlockPos pos, Block from) {
        if (clientSide) return;
        for (Direction d : Direction.values()) getBlockState(pos.relative(d)).handleNeighborChanged(this, pos.relative(d), from, null, false);
    }

    // the signal the block at pos sends out through its face dir
    public int getSignal(BlockPos pos, Direction dir) { return getBlockState(pos).getSignal(this, pos, dir); }

    /**
     * Each neighbour is asked only for its own signal, whereas Minecraft also lets a conducting
     * solid neighbour pass on the direct power it receives.
     */
    public boolean hasNeighborSignal(BlockPos pos) { return Arrays.stream(Direction.values()).anyMatch(d -> getSignal(pos.relative(d), d) > 0); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void tickBlockEntities() {
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockState state = getBlockState(be.getBlockPos());
            if (be.isRemoved() || !(state.getBlock() instanceof EntityBlock block)) continue;
            BlockEntityTicker ticker = block.getTicker(this, state, (BlockEntityType) be.getType());
            if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
        }
    }
}
