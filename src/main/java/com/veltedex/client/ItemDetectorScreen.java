/*
 * Shows the item detector's menu on the shared machine screen, with the item_detector texture as
 * its background.
 */
package com.veltedex.client;

import com.veltedex.menu.ItemDetectorMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ItemDetectorScreen extends MachineScreen<ItemDetectorMenu> {
    public ItemDetectorScreen(ItemDetectorMenu menu, Inventory inv, Component title) { super(menu, inv, title, "item_detector"); }
}
