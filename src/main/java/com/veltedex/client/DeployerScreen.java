/*
 * Shows the deployer's menu on the shared machine screen, with the deployer texture as its
 * background.
 */
package com.veltedex.client;

import com.veltedex.menu.DeployerMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class DeployerScreen extends MachineScreen<DeployerMenu> {
    public DeployerScreen(DeployerMenu menu, Inventory inv, Component title) { super(menu, inv, title, "deployer"); }
}
