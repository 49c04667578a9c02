package com.veltedex.block;

import com.veltedex.blockentity.RetrieverBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class RetrieverBlock extends EjectorBlock {

    public RetrieverBlock(Properties props) {
        super(props);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new RetrieverBlockEntity(pos, state);
    }
}
