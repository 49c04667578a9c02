package com.veltedex.block;

import com.veltedex.blockentity.EjectorBlockEntity;
import com.veltedex.blockentity.RelayBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.redstone.Orientation;
import org.jetbrains.annotations.Nullable;

/**
 * Block of the ejector; the relay, transposer and filter blocks differ only in their block entity.
 */
public class EjectorBlock extends MachineBlock {

    public EjectorBlock(Properties props) {
        super(props);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new EjectorBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        return level.isClientSide() ? null : (l, p, s, be) -> {
            if (be instanceof RelayBlockEntity relay) RelayBlockEntity.serverTick(l, p, s, relay);
            else EjectorBlockEntity.serverTick(l, p, s, (EjectorBlockEntity) be);
        };
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block block, @Nullable Orientation orientation, boolean moved) {
        if (level.getBlockEntity(pos) instanceof EjectorBlockEntity be) be.onNeighborChange();
    }
}
