/*
 * The auto crafting table block, including its use handling, except that it creates the Mk2 block
 * entity, which opens a different menu.
 */
package com.veltedex.block;

import com.veltedex.blockentity.AutoCraftingTableMk2BlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class AutoCraftingTableMk2Block extends AutoCraftingTableBlock {
    public AutoCraftingTableMk2Block(Properties properties) { super(properties); }
    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new AutoCraftingTableMk2BlockEntity(pos, state); }
}
