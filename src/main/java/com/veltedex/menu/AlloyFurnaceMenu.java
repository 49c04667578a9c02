package com.veltedex.menu;

import com.veltedex.blockentity.AlloyFurnaceBlockEntity;
import com.veltedex.registry.ModMenus;
import com.veltedex.util.FuelHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class AlloyFurnaceMenu extends MachineMenu {

    private final AlloyFurnaceBlockEntity furnace;

    public AlloyFurnaceMenu(int id, Inventory playerInv, BlockPos pos) {
        super(ModMenus.ALLOY_FURNACE, id, blockEntity(playerInv, pos, AlloyFurnaceBlockEntity.class));
        furnace = (AlloyFurnaceBlockEntity) container;
        // Inputs: 3 x 3 at GUI coords (48, 17), fuel under the flame, output right of the arrow
        for (int i = 0; i < 9; i++) this.addSlot(slot(i, 48 + i % 3 * 18, 17 + i / 3 * 18));
        this.addSlot(slot(9, 22, 53));
        this.addSlot(slot(10, 141, 35));
        addPlayerInventory(playerInv, 8, 84);

        track(() -> furnace.burnTime, v -> furnace.burnTime = v);
        track(() -> furnace.burnTotal, v -> furnace.burnTotal = v);
        track(() -> furnace.cookTime, v -> furnace.cookTime = v);
        track(() -> furnace.cookTotal, v -> furnace.cookTotal = v);
    }

    // Fuel takes only fuel, the output nothing
    private Slot slot(int index, int x, int y) {
        return new Slot(furnace, index, x, y) {
            @Override public boolean mayPlace(ItemStack stack) { return furnace.canPlaceItem(index, stack); }
        };
    }

    // As the game's furnace: fuel to the fuel slot, anything else to the inputs, nothing to the output
    @Override
    protected boolean moveIn(ItemStack stack) {
        return FuelHelper.getBurnTime(stack) > 0 ? moveItemStackTo(stack, 9, 10, false) : moveItemStackTo(stack, 0, 9, false);
    }

    public int getCookProgress(int width) { return furnace.cookTotal == 0 ? 0 : furnace.cookTime * width / furnace.cookTotal; }
    public int getBurnLeft(int height) { return furnace.burnTotal == 0 ? 0 : furnace.burnTime * height / furnace.burnTotal; }
}
