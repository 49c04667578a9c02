// Stand-in for BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.redstone.*;
import net.minecraft.world.phys.*;

public class BlockState {
    private final Block block;
    private final StateDefinition<Block, BlockState> definition;
    private final Map<Property<?>, Comparable<?>> values;
    BlockState(Block block, StateDefinition<Block, BlockState> definition, Map<Property<?>, Comparable<?>> values) { this.block = block; this.definition = definition; this.values = values; }
    public Block getBlock() { return block; }
    public boolean is(Block other) { return block == other; }
    public boolean isAir() { return block == Blocks.AIR; }
    @SuppressWarnings("unchecked") public <T extends Comparable<T>> T getValue(Property<T> p) { return (T) values.get(p); }

    /**
     * Minecraft throws IllegalArgumentException for a property the block lacks or a value outside
     * its range, but this stub caches a new state holding either.
     */
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> p, V value) {
        Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
        next.put(p, value);
        return definition.state(next);
    }

    public float getDestroySpeed(BlockGetter level, BlockPos pos) { return block.properties.destroyTime; }
    public boolean canBeReplaced() { return block.properties.replaceable; }
    public boolean requiresCorrectToolForDrops() { return block.properties.requiresTool; }
    public int getSignal(BlockGetter level, BlockPos pos, Direction dir) { return block.getSignal(this, level, pos, dir); }
    public void onPlace(Level level, BlockPos pos, BlockState old, boolean moved) { block.onPlace(this, level, pos, old, moved); }
    public void handleNeighborChanged(Level level, BlockPos pos, Block from, Orientation orientation, boolean moved) { block.neighborChanged(this, level, pos, from, orientation, moved); }
    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) { return block.useWithoutItem(this, level, hit.getBlockPos(), player, hit); }
}
