/*
 * Block entity for the Mk2 table: it keeps all of AutoCraftingTableBlockEntity's behaviour under
 * its own block entity type and opens the Mk2 menu instead.
 */
package com.veltedex.blockentity;

import com.veltedex.menu.AutoCraftingTableMk2Menu;
import com.veltedex.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public class AutoCraftingTableMk2BlockEntity extends AutoCraftingTableBlockEntity {
    /**
     * Passes the Mk2 type to the parent's constructor that takes a type.
     */
    public AutoCraftingTableMk2BlockEntity(BlockPos pos, BlockState state) { super(ModBlockEntities.ACT_MK2, pos, state); }
    @Override public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) { return new AutoCraftingTableMk2Menu(id, inv, worldPosition); }
}
