package com.veltedex.blockentity;

import com.veltedex.inventory.IItemHandler;
import com.veltedex.menu.ItemDetectorMenu;
import com.veltedex.registry.ModBlockEntities;
import com.veltedex.tube.TubeItem;

import java.util.List;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stacks that tubes bring to its BACK go on out of its FRONT; for those matching its nine filter slots (any stack
 * when they are empty) it is ACTIVE, giving a redstone signal, for 5 ticks.
 */
public class ItemDetectorBlockEntity extends EjectorBlockEntity {

    // Takes a stack at the back while nothing waits to leave, and passes it on
    private final IItemHandler pass = new IItemHandler() {
        @Override public int getSlots() { return 1; }
        @Override public ItemStack getStackInSlot(int slot) { return ItemStack.EMPTY; }
        @Override public ItemStack extractItem(int slot, int amount, boolean simulate) { return ItemStack.EMPTY; }
        @Override public int getSlotLimit(int slot) { return 64; }
        @Override public boolean isItemValid(int slot, ItemStack stack) { return true; }

        @Override
        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            if (!buffer.isEmpty()) return stack;
            if (!simulate) {
                if (matches(stack)) {
                    setActive(true);
                    tickCooldown = 5;
                }
                buffer.addAll(List.of(stack.copy()));
                drainBuffer();
            }
            return ItemStack.EMPTY;
        }
    };

    public ItemDetectorBlockEntity(BlockPos pos, BlockState state) { super(ModBlockEntities.ITEM_DETECTOR, pos, state); }

    // Redstone around it does nothing
    @Override public void onNeighborChange() {}

    // The signal follows ACTIVE: the neighbours are told
    @Override
    protected void setActive(boolean value) {
        super.setActive(value);
        level.updateNeighborsAt(worldPosition, getBlockState().getBlock());
    }

    // A stack sent back into its front waits to leave again, without a pulse
    @Override
    public boolean tubeItemEnter(int side, int type, TubeItem ti) {
        if (!tubeItemCanEnter(side, type, ti)) return false;
        buffer.addBounce(ti);
        return true;
    }

    @Override protected boolean matches(ItemStack stack) { return isEmpty() || count(items, stack) > 0; }
    @Override public IItemHandler getItemHandler(Direction side) { return side == getFacing().getOpposite() ? pass : null; }
    @Override public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) { return new ItemDetectorMenu(id, inv, worldPosition); }
}
