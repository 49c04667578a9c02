/*
 * Opens the ejector's menu through MachineMenu, using the block entity found at the given
 * position.
 */
package com.veltedex.menu;

import com.veltedex.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;

public class EjectorMenu extends MachineMenu {
    public EjectorMenu(int id, Inventory playerInv, BlockPos pos) { super(ModMenus.EJECTOR, id, playerInv, pos); }
}
