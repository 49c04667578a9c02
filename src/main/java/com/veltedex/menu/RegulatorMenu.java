/*
 * Shows a regulator's nine filter slots beside the player's inventory and lets four buttons step
 * its colour and mode. Both values are synced to the client through two tracked data slots, and
 * each button press changes them on the block entity and marks it changed.
 */
package com.veltedex.menu;

import com.veltedex.blockentity.RegulatorBlockEntity;
import com.veltedex.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.Slot;

public class RegulatorMenu extends MachineMenu {

    private final RegulatorBlockEntity regulator;

    // Filter 3 x 3 at GUI coords (79, 18), left of the mode and colour buttons; player inventory at (25, 86)
    public RegulatorMenu(int id, Inventory playerInv, BlockPos pos) {
        // Uses the constructor that adds no slots, so this layout replaces the default grid.
        super(ModMenus.REGULATOR, id, blockEntity(playerInv, pos, RegulatorBlockEntity.class));
        regulator = (RegulatorBlockEntity) container;
        for (int i = 0; i < 9; i++) this.addSlot(new Slot(regulator, i, 79 + i % 3 * 18, 18 + i / 3 * 18));
        addPlayerInventory(playerInv, 25, 86);
        // Tracked in this order, colour and mode take data slots 0 and 1, and both sides must
        // build the menu the same way.
        track(() -> regulator.color, v -> regulator.color = (byte) v);
        track(() -> regulator.mode, v -> regulator.mode = (byte) v);
    }

    // Paint colour, 0 none or 1-16
    public int getColor() { return regulator.color; }
    public int getMode() { return regulator.mode; }

    // Button IDs: 0 / 1 colour +1 / -1 (wraps within 0-16), 2 / 3 mode +1 / -1 (wraps within 0-1)
    @Override
    public boolean clickMenuButton(Player player, int id) {
        if (id == 0 || id == 1) {
            // floorMod wraps in both directions: colour 16 + 1 gives 0, and 0 - 1 gives 16.
            regulator.color = (byte) Math.floorMod(regulator.color + (id == 0 ? 1 : -1), 17);
        } else if (id == 2 || id == 3) {
            regulator.mode = (byte) Math.floorMod(regulator.mode + (id == 2 ? 1 : -1), 2);
        } else {
            return false;
        }
        regulator.setChanged();
        return true;
    }
}
