/*
 * Chooses an IItemHandler view for a tile entity and inserts stacks through it. wrap prefers the
 * tile entity's own provider, then a side-aware SidedInvWrapper, then a plain InvWrapper.
 * insertItem then fills slots through that handler in two passes, topping up matching stacks
 * before using empty slots, and returns the leftover.
 */
package com.veltedex.util.inv;

import com.veltedex.util.Stacks;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

/** Utilities for accessing {@link IItemHandler} capabilities. */
public final class Handlers {

  /** Wraps the tile entity as an item handler accessed from the given side.
   * This supports {@link IItemHandlerProvider}, {@link ISidedInventory} and plain {@link IInventory}.
   * @return the handler, or {@code null} if the tile entity holds no items
   */
  public static IItemHandler wrap(TileEntity be, ForgeDirection side) {
    // The checks go from most to least specific, so a provider that also implements
    // ISidedInventory uses its own handler.
    if (be instanceof IItemHandlerProvider) {
      return ((IItemHandlerProvider) be).getItemHandler(side);
    }
    if (be instanceof ISidedInventory) {
      return new SidedInvWrapper((ISidedInventory) be, side);
    }
    if (be instanceof IInventory) {
      return new InvWrapper((IInventory) be);
    }
    return null;
  }

  /** Attempts to insert the stack into the handler and returns what could not be inserted. */
  public static ItemStack insertItem(IItemHandler handler, ItemStack stack, boolean simulate) {
    // With no handler or nothing to insert, the input is returned unchanged, which may be null or
    // a zero-size stack.
    if (handler == null || Stacks.isEmpty(stack)) {
      return stack;
    }
    // to attempt equal stacks first
    for (int i = 0; i < handler.getSlots(); i++) {
      ItemStack existing = handler.getStackInSlot(i);
      if ((!Stacks.isEmpty(existing)) && existing.func_77969_a(stack) && ItemStack.func_77970_a(existing, stack)) {
        // Each handler insert returns its remainder, and that remainder is what later slots are
        // offered.
        stack = handler.insertItem(i, stack, simulate);
        if (Stacks.isEmpty(stack)) {
          return null;
        }
      }
    }
    // then empty slots
    for (int i = 0; i < handler.getSlots(); i++) {
      ItemStack existing = handler.getStackInSlot(i);
      if (Stacks.isEmpty(existing)) {
        stack = handler.insertItem(i, stack, simulate);
        if (Stacks.isEmpty(stack)) {
          return null;
        }
      }
    }
    // A remainder that a handler left at zero size is reported as null.
    return Stacks.orNull(stack);
  }

  /** Implemented by tile entities that expose their own item handler. */
  public interface IItemHandlerProvider {

    IItemHandler getItemHandler(ForgeDirection side);
  }

  private Handlers() {
    // no instances
  }
}
