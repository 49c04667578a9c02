/*
 * A tube block whose six boolean arm properties mirror TubeLib's connection mask. updateArms
 * recomputes them on placement and on every neighbour change, and getShape joins each arm that is
 * set to the central core. The block entity comes from a replaceable factory and ticks through
 * PneumaticTubeBlockEntity.tick on both client and server.
 */
package com.veltedex.block;

import com.veltedex.blockentity.PneumaticTubeBlockEntity;
import com.veltedex.tube.TubeLib;

import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.shapes.*;

/** A tube: a core plus an arm (by Direction ordinal) for each side it links to, refreshed when a neighbour changes; its shape follows. */
public class PneumaticTubeBlock extends Block implements EntityBlock {
    /**
     * Indexed by Direction ordinal (down, up, north, south, west, east), which matches bit i of
     * the connection mask and ARM_SHAPES[i].
     */
    public static final BooleanProperty[] ARMS = {
            BooleanProperty.create("down"), BooleanProperty.create("up"), BooleanProperty.create("north"),
            BooleanProperty.create("south"), BooleanProperty.create("west"), BooleanProperty.create("east")};

    /**
     * Coordinates are in sixteenths of a block. The core is the middle 8x8x8 cube, and each arm
     * runs from a face of the core to the block edge.
     */
    private static final VoxelShape CORE = box(4, 4, 4, 12, 12, 12);
    private static final VoxelShape[] ARM_SHAPES = {
            box(4, 0, 4, 12, 4, 12), box(4, 12, 4, 12, 16, 12), box(4, 4, 0, 12, 12, 4),
            box(4, 4, 12, 12, 12, 16), box(0, 4, 4, 4, 12, 12), box(12, 4, 4, 16, 12, 12)};

    private final BiFunction<BlockPos, BlockState, ? extends PneumaticTubeBlockEntity> factory;

    public PneumaticTubeBlock(Properties p) { this(p, PneumaticTubeBlockEntity::new); }

    /**
     * Lets a subclass supply a PneumaticTubeBlockEntity subtype while keeping the tube behaviour.
     */
    public PneumaticTubeBlock(Properties p, BiFunction<BlockPos, BlockState, ? extends PneumaticTubeBlockEntity> factory) {
        super(p);
        this.factory = factory;
        BlockState s = defaultBlockState();
        // Every arm starts false; onPlace then sets the real ones from the neighbours.
        for (BooleanProperty arm : ARMS) s = s.setValue(arm, false);
        registerDefaultState(s);
    }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(ARMS); }
    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return factory.apply(pos, state); }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Unlike the machines, the tube has no isClientSide check, so its block entity also ticks
        // on clients.
        return (l, p, s, be) -> PneumaticTubeBlockEntity.tick(l, p, s, (PneumaticTubeBlockEntity) be);
    }

    // The core and one arm for each linked side
    @Override
    protected VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) {
        VoxelShape shape = CORE;
        // For example, with DOWN (0) and EAST (5) set, the shape is the core joined with the
        // bottom arm and the east arm.
        for (int i = 0; i < 6; i++) if (s.getValue(ARMS[i])) shape = Shapes.or(shape, ARM_SHAPES[i]);
        return shape;
    }

    @Override
    public void onPlace(BlockState s, Level l, BlockPos p, BlockState old, boolean moved) {
        super.onPlace(s, l, p, old, moved);
        updateArms(l, p);
    }

    @Override
    public void neighborChanged(BlockState s, Level l, BlockPos p, Block b, Orientation wire, boolean moved) {
        super.neighborChanged(s, l, p, b, wire, moved);
        updateArms(l, p);
    }

    private static void updateArms(Level l, BlockPos p) {
        BlockState s = l.getBlockState(p), n = s;
        int cons = TubeLib.getConnectionMask(l, p);
        // Bit i of the mask drives ARMS[i]; for example, mask 33 (binary 100001) sets down and
        // east and clears the others.
        for (int i = 0; i < 6; i++) n = n.setValue(ARMS[i], (cons >> i & 1) != 0);
        // The state is written only when an arm differs, and only with UPDATE_CLIENTS, so the arm
        // change itself sends neighbours no block update.
        if (!n.equals(s)) l.setBlock(p, n, UPDATE_CLIENTS);
    }
}
