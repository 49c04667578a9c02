/*
 * Shows the filter's menu on the shared machine screen, with the filter texture as background.
 */
package com.veltedex.client;

import com.veltedex.menu.FilterMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class FilterScreen extends MachineScreen<FilterMenu> {
    public FilterScreen(FilterMenu menu, Inventory inv, Component title) { super(menu, inv, title, "filter"); }
}
