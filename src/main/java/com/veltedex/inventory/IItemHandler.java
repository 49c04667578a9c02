/*
 * Slot-indexed item access implemented by InvWrapper and SidedInvWrapper. insertItem returns what
 * could not be placed and extractItem returns what was taken, and in those implementations
 * simulate set to true leaves the inventory unchanged.
 */
package com.veltedex.inventory;

import net.minecraft.world.item.ItemStack;

/** An abstraction for accessing {@code WorldlyContainer} and {@code Container}. */
public interface IItemHandler {

  int getSlots();

  ItemStack getStackInSlot(int slot);

  ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

  ItemStack extractItem(int slot, int amount, boolean simulate);

  int getSlotLimit(int slot);

  boolean isItemValid(int slot, ItemStack stack);
}
