package com.veltedex.menu;

import com.veltedex.blockentity.AutoCraftingTableMk2BlockEntity;
import com.veltedex.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;

public class AutoCraftingTableMk2Menu extends AutoCraftingTableMenu {

    public AutoCraftingTableMk2Menu(int id, Inventory playerInv, BlockPos pos) {
        this(id, playerInv, blockEntity(playerInv, pos, AutoCraftingTableMk2BlockEntity.class));
    }

    public AutoCraftingTableMk2Menu(int id, Inventory playerInv, AutoCraftingTableMk2BlockEntity table) {
        super(ModMenus.ACT_MK2, id, playerInv, table);
    }
}
