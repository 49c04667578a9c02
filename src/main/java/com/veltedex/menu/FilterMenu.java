package com.veltedex.menu;

import com.veltedex.blockentity.FilterBlockEntity;
import com.veltedex.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;

public class FilterMenu extends EjectorMenu {

    public FilterMenu(int id, Inventory playerInv, BlockPos pos) {
        this(id, playerInv, blockEntity(playerInv, pos, FilterBlockEntity.class));
    }

    public FilterMenu(int id, Inventory playerInv, FilterBlockEntity filter) {
        super(ModMenus.FILTER, id, playerInv, filter);
    }
}
