package com.veltedex.menu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * A machine's container slots followed by the player's inventory.
 */
public abstract class MachineMenu extends AbstractContainerMenu {

    protected final Container container;

    protected MachineMenu(MenuType<?> type, int id, Container container) {
        super(type, id);
        this.container = container;
    }

    // Player inventory at (x, y), hotbar 58 below
    protected void addPlayerInventory(Inventory inv, int x, int y) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.addSlot(new Slot(inv, col + row * 9 + 9, x + col * 18, y + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            this.addSlot(new Slot(inv, col, x + col * 18, y + 58));
        }
    }

    protected static <T> T blockEntity(Inventory inv, BlockPos pos, Class<T> type) {
        BlockEntity be = inv.player.level().getBlockEntity(pos);
        if (type.isInstance(be)) {
            return type.cast(be);
        }
        throw new IllegalStateException(type.getSimpleName() + " missing at " + pos);
    }

    @Override
    public boolean stillValid(Player player) {
        return container.stillValid(player);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack result = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);
        if (slot.hasItem()) {
            int size = container.getContainerSize();
            ItemStack stack = slot.getItem();
            result = stack.copy();
            if (index < size) {
                if (!this.moveItemStackTo(stack, size, this.slots.size(), true)) return ItemStack.EMPTY;
            } else {
                if (!this.moveItemStackTo(stack, 0, size, false)) return ItemStack.EMPTY;
            }
            if (stack.isEmpty()) {
                slot.set(ItemStack.EMPTY);
            } else {
                slot.setChanged();
            }
        }
        return result;
    }
}
