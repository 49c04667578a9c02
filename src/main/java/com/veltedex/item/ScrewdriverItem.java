/*
 * On use, rotates a clicked MachineBlock's FACING one step and leaves any other block to normal
 * handling.
 */
package com.veltedex.item;

import com.veltedex.block.MachineBlock;

import net.minecraft.core.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

// Turns a machine to face the next direction
public class ScrewdriverItem extends Item {
    public ScrewdriverItem(Properties props) { super(props); }

    @Override
    public InteractionResult useOn(UseOnContext ctx) {
        Level level = ctx.getLevel();
        BlockPos pos = ctx.getClickedPos();
        BlockState state = level.getBlockState(pos);
        if (!(state.getBlock() instanceof MachineBlock)) return InteractionResult.PASS;
        // Ordinal plus one, wrapped modulo 6 by from3DDataValue, steps down, up, north, south,
        // west, east, so east (5) goes back to down.
        Direction next = Direction.from3DDataValue(state.getValue(MachineBlock.FACING).ordinal() + 1);
        // UPDATE_ALL notifies neighbours and sends the change to clients.
        level.setBlock(pos, state.setValue(MachineBlock.FACING, next), Block.UPDATE_ALL);
        return InteractionResult.SUCCESS;
    }
}
