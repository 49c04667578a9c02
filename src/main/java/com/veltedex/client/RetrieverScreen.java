/*
 * Shows the retriever's menu on the shared machine screen, with the retriever texture as its
 * background.
 */
package com.veltedex.client;

import com.veltedex.menu.RetrieverMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class RetrieverScreen extends MachineScreen<RetrieverMenu> {
    public RetrieverScreen(RetrieverMenu menu, Inventory inv, Component title) { super(menu, inv, title, "retriever"); }
}
