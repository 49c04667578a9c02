/*
 * Narrows a WorldlyContainer to the slots getSlotsForFace lists for one side, so handler slot i
 * means the i-th entry of that array. Reads, inserts and extracts translate the index first and
 * then reuse InvWrapper's logic, which calls back into the overridden canInsert and canExtract with
 * the real slot.
 */
package com.veltedex.inventory;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;

/** An {@link IItemHandler} over a {@link WorldlyContainer} that maps handler slots to the slots accessible from one side. */
public class SidedInvWrapper extends InvWrapper {

  private final WorldlyContainer sided;

  private final Direction side;

  public SidedInvWrapper(WorldlyContainer inv, Direction side) {
    super(inv);
    this.sided = inv;
    // The Direction itself is kept, because the WorldlyContainer methods take the side as one.
    this.side = side;
  }

  private int mapSlot(int slot) {
    // The slot array is fetched again on every call. For example, with the array {3, 7}, handler
    // slot 1 maps to inventory slot 7 and handler slot 2 maps to -1.
    int[] slots = sided.getSlotsForFace(side);
    return slot >= 0 && slot < slots.length ? slots[slot] : -1;
  }

  @Override
  protected boolean canInsert(int slot, ItemStack stack) {
    // Insertion needs both the general slot check and the check for this side.
    return sided.canPlaceItem(slot, stack) && sided.canPlaceItemThroughFace(slot, stack, side);
  }

  @Override
  protected boolean canExtract(int slot, ItemStack stack) {
    return sided.canTakeItemThroughFace(slot, stack, side);
  }

  @Override
  public int getSlots() {
    return sided.getSlotsForFace(side).length;
  }

  @Override
  public ItemStack getStackInSlot(int slot) {
    int real = mapSlot(slot);
    return real < 0 ? ItemStack.EMPTY : sided.getItem(real);
  }

  @Override
  public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
    int real = mapSlot(slot);
    // An unmapped slot rejects the whole stack, while an unmapped extraction returns
    // ItemStack.EMPTY, as if the slot were empty.
    return real < 0 ? stack : super.insertItem(real, stack, simulate);
  }

  @Override
  public ItemStack extractItem(int slot, int amount, boolean simulate) {
    int real = mapSlot(slot);
    return real < 0 ? ItemStack.EMPTY : super.extractItem(real, amount, simulate);
  }

  @Override
  public boolean isItemValid(int slot, ItemStack stack) {
    int real = mapSlot(slot);
    return real >= 0 && canInsert(real, stack);
  }
}
