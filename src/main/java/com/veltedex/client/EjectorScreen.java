/*
 * Shows the ejector's menu on the shared machine screen, with the ejector texture as its
 * background.
 */
package com.veltedex.client;

import com.veltedex.menu.EjectorMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class EjectorScreen extends MachineScreen<EjectorMenu> {
    public EjectorScreen(EjectorMenu menu, Inventory inv, Component title) { super(menu, inv, title, "ejector"); }
}
