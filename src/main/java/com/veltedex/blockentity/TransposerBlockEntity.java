package com.veltedex.blockentity;

import com.veltedex.registry.ModBlockEntities;
import com.veltedex.tube.MachineLib;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

// On a rising redstone edge takes a stack from the inventory BEHIND and sends it out of the FRONT
public class TransposerBlockEntity extends EjectorBlockEntity {
    public TransposerBlockEntity(BlockPos pos, BlockState state) { super(ModBlockEntities.TRANSPOSER, pos, state, 0); }
    protected TransposerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    @Override
    protected boolean handleExtract() {
        return extract(MachineLib.getHandler(level, worldPosition.relative(getFacing().getOpposite()), getFacing()));
    }
}
