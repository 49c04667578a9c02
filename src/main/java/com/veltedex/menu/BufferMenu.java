/*
 * Opens the buffer's menu through MachineMenu, using the block entity found at the given position.
 */
package com.veltedex.menu;

import com.veltedex.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;

public class BufferMenu extends MachineMenu {
    public BufferMenu(int id, Inventory playerInv, BlockPos pos) { super(ModMenus.BUFFER, id, playerInv, pos); }
}
