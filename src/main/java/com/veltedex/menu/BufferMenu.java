package com.veltedex.menu;

import com.veltedex.blockentity.BufferBlockEntity;
import com.veltedex.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;

public class BufferMenu extends EjectorMenu {

    public BufferMenu(int id, Inventory playerInv, BlockPos pos) {
        this(id, playerInv, blockEntity(playerInv, pos, BufferBlockEntity.class));
    }

    public BufferMenu(int id, Inventory playerInv, BufferBlockEntity buffer) {
        super(ModMenus.BUFFER, id, playerInv, buffer);
    }
}
