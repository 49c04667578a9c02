/*
 * Opens the Mk2 auto crafting table's menu through MachineMenu, taking its inventory from the
 * block entity at a position.
 */
package com.veltedex.menu;

import com.veltedex.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;

public class AutoCraftingTableMk2Menu extends MachineMenu {
    public AutoCraftingTableMk2Menu(int id, Inventory playerInv, BlockPos pos) { super(ModMenus.ACT_MK2, id, playerInv, pos); }
}
