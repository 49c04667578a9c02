/*
 * Lays out a machine's inventory and the player's inventory as menu slots, and moves stacks
 * between them on shift-click. Subclasses pass a menu type and either a Container or a block
 * position, which is resolved to the block entity there. The four-argument constructors place the
 * machine slots automatically, while the three-argument one leaves the layout to the subclass.
 * quickMoveStack treats indices below the container size as machine slots, so machine slots must
 * be added first.
 */
package com.veltedex.menu;

import java.util.function.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;

// A machine's container slots followed by the player's inventory
public abstract class MachineMenu extends AbstractContainerMenu {

    protected final Container container;

    /**
     * Adds no slots, so a subclass using it must add its machine slots before the player's to keep
     * quickMoveStack's index split right.
     */
    protected MachineMenu(MenuType<?> type, int id, Container container) {
        super(type, id);
        this.container = container;
    }

    // Nine slots 3 x 3 at GUI coords (62, 17), more in rows of 9 at (8, 17); player inventory at (8, 84)
    protected MachineMenu(MenuType<?> type, int id, Inventory playerInv, Container container) {
        this(type, id, container);
        // The left edge 89 - cols * 9 centres the grid on x 89. For example, slot 4 of 9 has
        // column 1 and row 1, so it lands at (80, 35).
        int cols = container.getContainerSize() == 9 ? 3 : 9;
        for (int i = 0; i < container.getContainerSize(); i++) {
            this.addSlot(new Slot(container, i, 89 - cols * 9 + i % cols * 18, 17 + i / cols * 18));
        }
        addPlayerInventory(playerInv, 8, 84);
    }

    protected MachineMenu(MenuType<?> type, int id, Inventory playerInv, BlockPos pos) {
        this(type, id, playerInv, blockEntity(playerInv, pos, Container.class));
    }

    /**
     * The position must hold a block entity of the requested type, or the cast throws
     * ClassCastException.
     */
    protected static <T> T blockEntity(Inventory inv, BlockPos pos, Class<T> type) {
        return type.cast(inv.player.level().getBlockEntity(pos));
    }

    // Player inventory at (x, y), hotbar 58 below
    protected void addPlayerInventory(Inventory inv, int x, int y) {
        // Player indices 9-35 are added before the hotbar's 0-8, so the hotbar becomes the last
        // nine menu slots.
        for (int i = 0; i < 27; i++) this.addSlot(new Slot(inv, i + 9, x + i % 9 * 18, y + i / 9 * 18));
        for (int i = 0; i < 9; i++) this.addSlot(new Slot(inv, i, x + i * 18, y + 58));
    }

    protected void track(IntSupplier getter, IntConsumer setter) {
        this.addDataSlot(new DataSlot() {
            public int get() { return getter.getAsInt(); }
            public void set(int value) { setter.accept(value); }
        });
    }

    @Override public boolean stillValid(Player player) { return container.stillValid(player); }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        int size = container.getContainerSize();
        ItemStack stack = slot.getItem(), result = stack.copy();
        // A machine-slot stack goes to the player slots filling from the end, so the hotbar comes
        // first. A player-slot stack goes through moveIn. The copy returned is the stack as it was
        // before the move.
        boolean moved = index < size ? this.moveItemStackTo(stack, size, this.slots.size(), true) : moveIn(stack);
        if (!moved) return ItemStack.EMPTY;
        if (stack.isEmpty()) slot.set(ItemStack.EMPTY);
        else slot.setChanged();
        return result;
    }

    // Where a stack shift-clicked in the player's inventory goes
    protected boolean moveIn(ItemStack stack) { return this.moveItemStackTo(stack, 0, container.getContainerSize(), false); }
}
