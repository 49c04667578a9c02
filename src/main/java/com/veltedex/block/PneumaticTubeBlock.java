package com.veltedex.block;

import com.veltedex.blockentity.PneumaticTubeBlockEntity;
import com.veltedex.tube.TubeLib;

import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.redstone.Orientation;

/**
 * A tube: a core plus one arm for each side it links to (another tube, a tube-connectable machine
 * or an inventory), kept in the state as {@link #ARMS} and refreshed when a neighbour changes.
 */
public class PneumaticTubeBlock extends Block implements EntityBlock {
    /** Arm properties by side (Direction.ordinal: down, up, north, south, west, east). */
    public static final BooleanProperty[] ARMS = {
            BooleanProperty.create("down"), BooleanProperty.create("up"), BooleanProperty.create("north"),
            BooleanProperty.create("south"), BooleanProperty.create("west"), BooleanProperty.create("east")};

    private final BiFunction<BlockPos, BlockState, ? extends PneumaticTubeBlockEntity> factory;

    public PneumaticTubeBlock(BlockBehaviour.Properties p) {
        this(p, PneumaticTubeBlockEntity::new);
    }

    public PneumaticTubeBlock(BlockBehaviour.Properties p, BiFunction<BlockPos, BlockState, ? extends PneumaticTubeBlockEntity> factory) {
        super(p);
        this.factory = factory;
        BlockState s = defaultBlockState();
        for (BooleanProperty arm : ARMS) s = s.setValue(arm, false);
        registerDefaultState(s);
    }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) {
        b.add(ARMS);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return factory.apply(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        return (l, p, s, be) -> { if (be instanceof PneumaticTubeBlockEntity tube) PneumaticTubeBlockEntity.tick(l, p, s, tube); };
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
        for (int i = 0; i < 6; i++) n = n.setValue(ARMS[i], (cons >> i & 1) != 0);
        if (!n.equals(s)) l.setBlock(p, n, UPDATE_CLIENTS);
    }
}
