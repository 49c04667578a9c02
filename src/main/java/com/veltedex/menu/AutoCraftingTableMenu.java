/*
 * Opens the auto crafting table's menu through MachineMenu, either by looking up the block entity
 * at a position or from a Container passed in directly.
 */
package com.veltedex.menu;

import com.veltedex.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class AutoCraftingTableMenu extends MachineMenu {
    public AutoCraftingTableMenu(int id, Inventory playerInv, BlockPos pos) { super(ModMenus.AUTO_CRAFTING_TABLE, id, playerInv, pos); }
    public AutoCraftingTableMenu(int id, Inventory playerInv, Container table) { super(ModMenus.AUTO_CRAFTING_TABLE, id, playerInv, table); }
}
