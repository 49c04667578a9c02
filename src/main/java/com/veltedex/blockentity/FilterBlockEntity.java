/*
 * Narrows the transposer's move to stacks whose item shows up in this block's own filter slots, by
 * overriding matches with a count over items. Outside code gets the closed handler on every side,
 * and the menu finds this block entity again from its position.
 */
package com.veltedex.blockentity;

import com.veltedex.inventory.IItemHandler;
import com.veltedex.menu.FilterMenu;
import com.veltedex.registry.ModBlockEntities;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

// A transposer that moves only stacks matching one of its nine filter slots
public class FilterBlockEntity extends TransposerBlockEntity {
    public FilterBlockEntity(BlockPos pos, BlockState state) { super(ModBlockEntities.FILTER, pos, state); }
    @Override protected boolean matches(ItemStack stack) { return count(items, stack) > 0; }
    @Override public IItemHandler getItemHandler(Direction side) { return closed; }
    @Override public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) { return new FilterMenu(id, inv, worldPosition); }
}
