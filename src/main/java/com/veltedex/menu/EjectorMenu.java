package com.veltedex.menu;

import com.veltedex.blockentity.EjectorBlockEntity;
import com.veltedex.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;

public class EjectorMenu extends MachineMenu {

    public EjectorMenu(int id, Inventory playerInv, BlockPos pos) {
        this(id, playerInv, blockEntity(playerInv, pos, EjectorBlockEntity.class));
    }

    public EjectorMenu(int id, Inventory playerInv, EjectorBlockEntity ejector) {
        this(ModMenus.EJECTOR, id, playerInv, ejector);
    }

    // Nine slots 3 x 3 at GUI coords (62, 17), more in rows of 9 at (8, 17)
    protected EjectorMenu(MenuType<?> type, int id, Inventory playerInv, Container container) {
        super(type, id, container);
        int cols = container.getContainerSize() == 9 ? 3 : 9;
        for (int i = 0; i < container.getContainerSize(); i++) {
            this.addSlot(new Slot(container, i, 89 - cols * 9 + i % cols * 18, 17 + i / cols * 18));
        }
        addPlayerInventory(playerInv, 8, 84);
    }
}
