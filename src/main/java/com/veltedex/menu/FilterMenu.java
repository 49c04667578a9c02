/*
 * Opens the filter's menu through MachineMenu, using the block entity found at the given position.
 */
package com.veltedex.menu;

import com.veltedex.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;

public class FilterMenu extends MachineMenu {
    public FilterMenu(int id, Inventory playerInv, BlockPos pos) { super(ModMenus.FILTER, id, playerInv, pos); }
}
