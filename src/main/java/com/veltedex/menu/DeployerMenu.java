/*
 * Opens the deployer's menu through MachineMenu, either from the block entity at a position or
 * from a Container passed in directly.
 */
package com.veltedex.menu;

import com.veltedex.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class DeployerMenu extends MachineMenu {
    public DeployerMenu(int id, Inventory playerInv, BlockPos pos) { super(ModMenus.DEPLOYER, id, playerInv, pos); }
    public DeployerMenu(int id, Inventory playerInv, Container deployer) { super(ModMenus.DEPLOYER, id, playerInv, deployer); }
}
