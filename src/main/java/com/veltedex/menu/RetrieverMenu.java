package com.veltedex.menu;

import com.veltedex.blockentity.RetrieverBlockEntity;
import com.veltedex.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;

public class RetrieverMenu extends EjectorMenu {

    public RetrieverMenu(int id, Inventory playerInv, BlockPos pos) {
        this(id, playerInv, blockEntity(playerInv, pos, RetrieverBlockEntity.class));
    }

    public RetrieverMenu(int id, Inventory playerInv, RetrieverBlockEntity retriever) {
        super(ModMenus.RETRIEVER, id, playerInv, retriever);
    }
}
