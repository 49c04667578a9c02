package com.veltedex.menu;

import com.veltedex.blockentity.ItemDetectorBlockEntity;
import com.veltedex.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;

public class ItemDetectorMenu extends EjectorMenu {

    public ItemDetectorMenu(int id, Inventory playerInv, BlockPos pos) {
        this(id, playerInv, blockEntity(playerInv, pos, ItemDetectorBlockEntity.class));
    }

    public ItemDetectorMenu(int id, Inventory playerInv, ItemDetectorBlockEntity detector) {
        super(ModMenus.ITEM_DETECTOR, id, playerInv, detector);
    }
}
