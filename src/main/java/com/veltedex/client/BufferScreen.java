/*
 * Shows the buffer's menu on the shared machine screen, with the buffer texture alone as
 * background.
 */
package com.veltedex.client;

import com.veltedex.menu.BufferMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class BufferScreen extends MachineScreen<BufferMenu> {
    public BufferScreen(BufferMenu menu, Inventory inv, Component title) { super(menu, inv, title, "buffer"); }
}
