/*
 * Opens the relay's menu through MachineMenu, either from the block entity at a position or from a
 * Container passed in directly.
 */
package com.veltedex.menu;

import com.veltedex.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class RelayMenu extends MachineMenu {
    public RelayMenu(int id, Inventory playerInv, BlockPos pos) { super(ModMenus.RELAY, id, playerInv, pos); }
    public RelayMenu(int id, Inventory playerInv, Container relay) { super(ModMenus.RELAY, id, playerInv, relay); }
}
