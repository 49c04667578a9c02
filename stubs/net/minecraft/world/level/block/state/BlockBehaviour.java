// Stand-in for BlockBehaviour.
package net.minecraft.world.level.block.state;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.redstone.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected BlockBehaviour(Properties properties) { this.properties = properties; }
    protected boolean isSignalSource(BlockState state) { return false; }
    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction dir) { return 0; }
    protected int getDirectSignal(BlockState state, BlockGetter level, BlockPos pos, Direction dir) { return 0; }
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState old, boolean moved) {}
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block from, Orientation orientation, boolean moved) {}
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) { return InteractionResult.PASS; }

    // keeps only what the stand-in world acts on
    public static class Properties {
        public float destroyTime;
        public boolean replaceable, requiresTool;
        public static Properties of() { return new Properties(); }
        /**
         * The id is ignored here, whereas Minecraft needs it set before a block is built.
         */
        public Properties setId(ResourceKey<Block> id) { return this; }
        public Properties mapColor(MapColor c) { return this; }
        public Properties strength(float both) { destroyTime = both; return this; }
        /**
         * The resistance is dropped here, whereas Minecraft stores it as explosion resistance.
         */
        public Properties strength(float destroy, float resist) { destroyTime = destroy; return this; }
        public Properties requiresCorrectToolForDrops() { requiresTool = true; return this; }
        public Properties sound(SoundType s) { return this; }
        public Properties noOcclusion() { return this; }
        public Properties lightLevel(ToIntFunction<BlockState> f) { return this; }
        public Properties ignitedByLava() { return this; }
        public Properties replaceable() { replaceable = true; return this; }
    }
}
