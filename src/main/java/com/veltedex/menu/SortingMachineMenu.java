/*
 * Builds the container menu for one sorting machine block entity. Menu slots 0-39 are the
 * machine's 8x5 grid, 40-66 the player's main inventory and 67-75 the hotbar. Eleven data slots
 * mirror the machine's eight column colors, selected column, mode and default color byte fields.
 * Button clicks change those fields directly on the block entity and mark it changed. Shift-click
 * moves stacks between the machine range and the player range.
 */
package com.veltedex.menu;

import com.veltedex.blockentity.SortingMachineBlockEntity;
import com.veltedex.registry.ModBlocks;
import com.veltedex.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class SortingMachineMenu extends AbstractContainerMenu {

    private final SortingMachineBlockEntity sorter;
    private final ContainerLevelAccess access;

    // Resolves the sorter from its position
    public SortingMachineMenu(int id, Inventory playerInv, BlockPos pos) {
        // getSorter throws IllegalStateException when the block at pos is not a sorting machine,
        // so opening fails rather than building a menu around null.
        this(id, playerInv, getSorter(playerInv, pos));
    }

    // Common constructor
    public SortingMachineMenu(int id, Inventory playerInv, SortingMachineBlockEntity sorter) {
        super(ModMenus.SORTING_MACHINE, id);
        this.sorter = sorter;
        // Captured once so stillValid can later check the player against this machine's level and
        // position.
        this.access = ContainerLevelAccess.create(sorter.getLevel(), sorter.getBlockPos());

        // Sorter grid: 8 columns x 5 rows at GUI coords (26, 18)
        for (int row = 0; row < 5; row++) {
            for (int col = 0; col < 8; col++) {
                // Container index col + row * 8 runs row by row over 0-39; for example row 2, col
                // 3 gives index 19, drawn at x 26 + 54 = 80, y 18 + 36 = 54.
                this.addSlot(new Slot(sorter, col + row * 8, 26 + col * 18, 18 + row * 18));
            }
        }

        // Player inventory at y=140
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Adding 9 skips the hotbar indices 0-8 of the player inventory, so these rows
                // cover indices 9-35; row 0, col 0 maps to index 9.
                this.addSlot(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, 140 + row * 18));
            }
        }
        // Hotbar at y=198
        for (int col = 0; col < 9; col++) {
            // Hotbar indices 0-8 become menu slots 67-75, the last nine added.
            this.addSlot(new Slot(playerInv, col, 8 + col * 18, 198));
        }

        // Sync data slots: 8 column colors (0-16), column, mode, default color
        for (int i = 0; i < 8; i++) {
            // The anonymous DataSlot can only capture an effectively final copy of the loop
            // counter.
            final int n = i;
            // Data slot ids follow the order they are added: 0-7 are column colors, 8 the column,
            // 9 the mode and 10 the default color.
            this.addDataSlot(new DataSlot() {
                public int get() { return sorter.colors[n]; }
                public void set(int value) { sorter.colors[n] = (byte) value; }
            });
        }
        this.addDataSlot(new DataSlot() {
            public int get() { return sorter.column; }
            public void set(int value) { sorter.column = (byte) value; }
        });
        this.addDataSlot(new DataSlot() {
            public int get() { return sorter.mode; }
            public void set(int value) { sorter.mode = (byte) value; }
        });
        this.addDataSlot(new DataSlot() {
            public int get() { return sorter.defcolor; }
            public void set(int value) { sorter.defcolor = (byte) value; }
        });
    }

    private static SortingMachineBlockEntity getSorter(Inventory inv, BlockPos pos) {
        BlockEntity be = inv.player.level().getBlockEntity(pos);
        if (be instanceof SortingMachineBlockEntity sorter) {
            return sorter;
        }
        throw new IllegalStateException("Sorting machine missing at " + pos);
    }

    // --- Synced state accessors ---

    /** Color for the given sorter column, 0-16. */
    public int getColor(int column) {
        // Masking reads the stored byte as unsigned; column must be 0-7, or the array access
        // throws.
        return sorter.colors[column] & 0xFF;
    }

    public int getColumn() {
        return sorter.column;
    }

    public int getMode() {
        return sorter.mode;
    }

    public int getDefColor() {
        return sorter.defcolor & 0xFF;
    }

    // --- Button click handling ---
    // Button IDs:
    //   0 / 1     mode +1 / -1 (wraps within 0-4)
    //   10-17     column color +1 (wraps 16 -> 0)
    //   20-27     column color -1 (wraps 0 -> 16)
    //   30        default color +1
    //   31        default color -1

    @Override
    public boolean clickMenuButton(Player player, int id) {
        // Mode wraps within 0-4: id 0 at mode 4 gives 5, reset to 0; id 1 at mode 0 gives -1,
        // reset to 4.
        if (id == 0 || id == 1) {
            int mode = sorter.mode + (id == 0 ? 1 : -1);
            if (mode > 4) mode = 0;
            if (mode < 0) mode = 4;
            sorter.mode = (byte) mode;
        } else if (id >= 10 && id < 18) {
            int n = id - 10;
            // The byte is widened to int before adding, so 16 + 1 = 17 exceeds 16 and wraps to 0.
            sorter.colors[n] = (byte) (sorter.colors[n] + 1 > 16 ? 0 : sorter.colors[n] + 1);
        } else if (id >= 20 && id < 28) {
            int n = id - 20;
            sorter.colors[n] = (byte) (sorter.colors[n] - 1 < 0 ? 16 : sorter.colors[n] - 1);
        } else if (id == 30) {
            sorter.defcolor = (byte) (sorter.defcolor + 1 > 16 ? 0 : sorter.defcolor + 1);
        } else if (id == 31) {
            sorter.defcolor = (byte) (sorter.defcolor - 1 < 0 ? 16 : sorter.defcolor - 1);
        } else {
            // Unknown ids change nothing and skip setChanged.
            return false;
        }
        sorter.setChanged();
        return true;
    }

    @Override
    public boolean stillValid(Player player) {
        return stillValid(this.access, player, ModBlocks.SORTING_MACHINE);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack result = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);
        if (slot.hasItem()) {
            ItemStack stack = slot.getItem();
            result = stack.copy();
            if (index < 40) {
                // A machine slot empties into menu slots 40-75, searching from the end, so the
                // hotbar is tried first; if nothing moves, EMPTY ends the shift-click.
                if (!this.moveItemStackTo(stack, 40, 76, true)) return ItemStack.EMPTY;
            } else {
                // Player stacks go into machine slots 0-39, starting from slot 0.
                if (!this.moveItemStackTo(stack, 0, 40, false)) return ItemStack.EMPTY;
            }
            // moveItemStackTo shrinks stack in place; an emptied slot is cleared, otherwise it is
            // only marked changed.
            if (stack.isEmpty()) {
                slot.set(ItemStack.EMPTY);
            } else {
                slot.setChanged();
            }
        }
        return result;
    }
}
