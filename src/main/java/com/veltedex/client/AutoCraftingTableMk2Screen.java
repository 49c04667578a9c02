/*
 * Opens the Mk2 auto crafting table's menu on the shared 176x166 screen, drawing only the act_mk2
 * texture as background.
 */
package com.veltedex.client;

import com.veltedex.menu.AutoCraftingTableMk2Menu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class AutoCraftingTableMk2Screen extends MachineScreen<AutoCraftingTableMk2Menu> {
    public AutoCraftingTableMk2Screen(AutoCraftingTableMk2Menu menu, Inventory inv, Component title) { super(menu, inv, title, "act_mk2"); }
}
