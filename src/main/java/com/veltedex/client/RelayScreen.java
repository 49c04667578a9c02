/*
 * Shows the relay's menu on the shared machine screen, with the relay texture as background.
 */
package com.veltedex.client;

import com.veltedex.menu.RelayMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class RelayScreen extends MachineScreen<RelayMenu> {
    public RelayScreen(RelayMenu menu, Inventory inv, Component title) { super(menu, inv, title, "relay"); }
}
