/*
 * Adapts an IInventory to IItemHandler by reading and writing its slots directly. insertItem and
 * extractItem work out the amount first and only touch the inventory when simulate is false,
 * calling func_70296_d after every real change. canInsert and canExtract are the hooks that
 * SidedInvWrapper overrides to add side rules.
 */
package com.veltedex.util.inv;

import com.veltedex.util.Stacks;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** An {@link IItemHandler} backed by a plain {@link IInventory}. */
public class InvWrapper implements IItemHandler {

  protected final IInventory inv;

  public InvWrapper(IInventory inv) {
    this.inv = inv;
  }

  @Override
  public int getSlots() {
    return inv.func_70302_i_();
  }

  @Override
  public ItemStack getStackInSlot(int slot) {
    return inv.func_70301_a(slot);
  }

  /**
   * Defers to the inventory's func_94041_b check for this slot and stack.
   */
  protected boolean canInsert(int slot, ItemStack stack) {
    return inv.func_94041_b(slot, stack);
  }

  /**
   * Plain inventories allow every extraction.
   */
  protected boolean canExtract(int slot, ItemStack stack) {
    return true;
  }

  @Override
  public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
    if (Stacks.isEmpty(stack)) {
      return null;
    }
    if (!canInsert(slot, stack)) {
      return stack;
    }
    ItemStack existing = inv.func_70301_a(slot);
    // The usable limit is the smaller of the inventory's slot limit and the stack's func_77976_d
    // value; for example, 64 and 16 give 16.
    int limit = Math.min(getSlotLimit(slot), stack.func_77976_d());

    if (Stacks.isEmpty(existing)) {
      int toMove = Math.min(limit, stack.field_77994_a);
      if (toMove <= 0) {
        return stack;
      }
      if (!simulate) {
        // A func_77946_l result sized to the moved amount is stored, not the caller's stack
        // object.
        ItemStack placed = stack.func_77946_l();
        placed.field_77994_a = toMove;
        inv.func_70299_a(slot, placed);
        inv.func_70296_d();
      }
      // The leftover is a new func_77946_l stack with the remaining size, so the caller's stack is
      // never resized here. For example, putting 40 into an empty slot with limit 16 places 16 and
      // returns 24.
      if (toMove >= stack.field_77994_a) {
        return null;
      }
      ItemStack rest = stack.func_77946_l();
      rest.field_77994_a = stack.field_77994_a - toMove;
      return rest;
    } else if (existing.func_77969_a(stack) && ItemStack.func_77970_a(existing, stack)) {
      int space = limit - existing.field_77994_a;
      if (space <= 0) {
        return stack;
      }
      int toMove = Math.min(space, stack.field_77994_a);
      if (!simulate) {
        // The stored stack is grown in place rather than replaced.
        existing.field_77994_a += toMove;
        inv.func_70296_d();
      }
      if (toMove >= stack.field_77994_a) {
        return null;
      }
      ItemStack rest = stack.func_77946_l();
      rest.field_77994_a = stack.field_77994_a - toMove;
      return rest;
    }
    // A slot holding a different item accepts nothing.
    return stack;
  }

  @Override
  public ItemStack extractItem(int slot, int amount, boolean simulate) {
    if (amount <= 0) {
      return null;
    }
    ItemStack existing = inv.func_70301_a(slot);
    if (!Stacks.isEmpty(existing) && canExtract(slot, existing)) {
      // At most what the slot holds is taken; asking for 10 from a slot of 3 returns 3.
      int toMove = Math.min(amount, existing.field_77994_a);
      ItemStack taken = existing.func_77946_l();
      taken.field_77994_a = toMove;
      // The returned stack is built before any change, so a simulated call reports the same amount
      // a real extraction would take.
      if (!simulate) {
        existing.field_77994_a -= toMove;
        // A slot left at zero is set to null rather than kept as a zero-size stack.
        if (existing.field_77994_a <= 0) {
          inv.func_70299_a(slot, null);
        }
        inv.func_70296_d();
      }
      return taken;
    }
    return null;
  }

  @Override
  public int getSlotLimit(int slot) {
    return inv.func_70297_j_();
  }
}
