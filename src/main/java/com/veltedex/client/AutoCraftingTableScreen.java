/*
 * Shows the auto crafting table's menu with textures/gui/auto_crafting_table.png as its plain
 * background and no overlays.
 */
package com.veltedex.client;

import com.veltedex.menu.AutoCraftingTableMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class AutoCraftingTableScreen extends MachineScreen<AutoCraftingTableMenu> {
    public AutoCraftingTableScreen(AutoCraftingTableMenu menu, Inventory inv, Component title) { super(menu, inv, title, "auto_crafting_table"); }
}
