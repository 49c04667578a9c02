package com.veltedex.menu;

import com.veltedex.blockentity.AutoCraftingTableBlockEntity;
import com.veltedex.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;

public class AutoCraftingTableMenu extends MachineMenu {

    public AutoCraftingTableMenu(int id, Inventory playerInv, BlockPos pos) {
        this(id, playerInv, blockEntity(playerInv, pos, AutoCraftingTableBlockEntity.class));
    }

    public AutoCraftingTableMenu(int id, Inventory playerInv, AutoCraftingTableBlockEntity table) {
        this(ModMenus.AUTO_CRAFTING_TABLE, id, playerInv, table);
    }

    protected AutoCraftingTableMenu(MenuType<?> type, int id, Inventory playerInv, AutoCraftingTableBlockEntity table) {
        super(type, id, table);
        // Pattern grid: 3x3 at GUI coords (62, 17)
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                this.addSlot(new Slot(table, col + row * 3, 62 + col * 18, 17 + row * 18));
            }
        }
        addPlayerInventory(playerInv, 8, 84);
    }
}
