/*
 * Adapts a Container to IItemHandler by reading and writing its slots directly. insertItem and
 * extractItem work out the amount first and only touch the inventory when simulate is false,
 * calling setChanged after every real change. canInsert and canExtract are the hooks that
 * SidedInvWrapper overrides to add side rules.
 */
package com.veltedex.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** An {@link IItemHandler} backed by a plain {@link Container}. */
public class InvWrapper implements IItemHandler {

  protected final Container inv;

  public InvWrapper(Container inv) {
    this.inv = inv;
  }

  @Override
  public int getSlots() {
    return inv.getContainerSize();
  }

  @Override
  public ItemStack getStackInSlot(int slot) {
    return inv.getItem(slot);
  }

  /**
   * Defers to the inventory's canPlaceItem check for this slot and stack.
   */
  protected boolean canInsert(int slot, ItemStack stack) {
    return inv.canPlaceItem(slot, stack);
  }

  /**
   * Plain inventories allow every extraction.
   */
  protected boolean canExtract(int slot, ItemStack stack) {
    return true;
  }

  @Override
  public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
    if (stack.isEmpty()) {
      return ItemStack.EMPTY;
    }
    if (!canInsert(slot, stack)) {
      return stack;
    }
    ItemStack existing = inv.getItem(slot);
    // The usable limit is the smaller of the inventory's slot limit and the stack's getMaxStackSize
    // value; for example, 64 and 16 give 16.
    int limit = Math.min(getSlotLimit(slot), stack.getMaxStackSize());

    if (existing.isEmpty()) {
      int toMove = Math.min(limit, stack.getCount());
      if (toMove <= 0) {
        return stack;
      }
      if (!simulate) {
        // A copy sized to the moved amount is stored, not the caller's stack object.
        ItemStack placed = stack.copy();
        placed.setCount(toMove);
        inv.setItem(slot, placed);
        inv.setChanged();
      }
      // The leftover is a new copy with the remaining size, so the caller's stack is
      // never resized here. For example, putting 40 into an empty slot with limit 16 places 16 and
      // returns 24.
      if (toMove >= stack.getCount()) {
        return ItemStack.EMPTY;
      }
      ItemStack rest = stack.copy();
      rest.setCount(stack.getCount() - toMove);
      return rest;
    } else if (ItemStack.isSameItemSameComponents(existing, stack)) {
      int space = limit - existing.getCount();
      if (space <= 0) {
        return stack;
      }
      int toMove = Math.min(space, stack.getCount());
      if (!simulate) {
        // The stored stack is grown in place rather than replaced.
        existing.grow(toMove);
        inv.setChanged();
      }
      if (toMove >= stack.getCount()) {
        return ItemStack.EMPTY;
      }
      ItemStack rest = stack.copy();
      rest.setCount(stack.getCount() - toMove);
      return rest;
    }
    // A slot holding a different item accepts nothing.
    return stack;
  }

  @Override
  public ItemStack extractItem(int slot, int amount, boolean simulate) {
    if (amount <= 0) {
      return ItemStack.EMPTY;
    }
    ItemStack existing = inv.getItem(slot);
    if (!existing.isEmpty() && canExtract(slot, existing)) {
      // At most what the slot holds is taken; asking for 10 from a slot of 3 returns 3.
      int toMove = Math.min(amount, existing.getCount());
      ItemStack taken = existing.copy();
      taken.setCount(toMove);
      // The returned stack is built before any change, so a simulated call reports the same amount
      // a real extraction would take.
      if (!simulate) {
        existing.shrink(toMove);
        // A slot left at zero is set to ItemStack.EMPTY rather than kept as a zero-size stack.
        if (existing.isEmpty()) {
          inv.setItem(slot, ItemStack.EMPTY);
        }
        inv.setChanged();
      }
      return taken;
    }
    return ItemStack.EMPTY;
  }

  @Override
  public boolean isItemValid(int slot, ItemStack stack) {
    return canInsert(slot, stack);
  }

  @Override
  public int getSlotLimit(int slot) {
    return inv.getMaxStackSize();
  }
}
