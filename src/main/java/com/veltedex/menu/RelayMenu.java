package com.veltedex.menu;

import com.veltedex.blockentity.EjectorBlockEntity;
import com.veltedex.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;

public class RelayMenu extends EjectorMenu {

    public RelayMenu(int id, Inventory playerInv, BlockPos pos) {
        this(id, playerInv, blockEntity(playerInv, pos, EjectorBlockEntity.class));
    }

    public RelayMenu(int id, Inventory playerInv, EjectorBlockEntity relay) {
        super(ModMenus.RELAY, id, playerInv, relay);
    }
}
