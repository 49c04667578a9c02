/*
 * Narrows an ISidedInventory to the slots func_94128_d lists for one side, so handler slot i means
 * the i-th entry of that array. Reads, inserts and extracts translate the index first and then
 * reuse InvWrapper's logic, which calls back into the overridden canInsert and canExtract with the
 * real slot.
 */
package com.veltedex.util.inv;

import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;

/** An {@link IItemHandler} over an {@link ISidedInventory} that maps handler slots to the slots accessible from one side. */
public class SidedInvWrapper extends InvWrapper {

  private final ISidedInventory sided;

  private final int side;

  public SidedInvWrapper(ISidedInventory inv, ForgeDirection side) {
    super(inv);
    this.sided = inv;
    // Only the ordinal is kept, because the sided inventory methods take the side as an int.
    this.side = side.ordinal();
  }

  private int mapSlot(int slot) {
    // The slot array is fetched again on every call. For example, with the array {3, 7}, handler
    // slot 1 maps to inventory slot 7 and handler slot 2 maps to -1.
    int[] slots = sided.func_94128_d(side);
    return slot >= 0 && slot < slots.length ? slots[slot] : -1;
  }

  @Override
  protected boolean canInsert(int slot, ItemStack stack) {
    // Insertion needs both the general slot check and the check for this side.
    return sided.func_94041_b(slot, stack) && sided.func_102007_a(slot, stack, side);
  }

  @Override
  protected boolean canExtract(int slot, ItemStack stack) {
    return sided.func_102008_b(slot, stack, side);
  }

  @Override
  public int getSlots() {
    return sided.func_94128_d(side).length;
  }

  @Override
  public ItemStack getStackInSlot(int slot) {
    int real = mapSlot(slot);
    return real < 0 ? null : sided.func_70301_a(real);
  }

  @Override
  public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
    int real = mapSlot(slot);
    // An unmapped slot rejects the whole stack, while an unmapped extraction returns null, as if
    // the slot were empty.
    return real < 0 ? stack : super.insertItem(real, stack, simulate);
  }

  @Override
  public ItemStack extractItem(int slot, int amount, boolean simulate) {
    int real = mapSlot(slot);
    return real < 0 ? null : super.extractItem(real, amount, simulate);
  }
}
