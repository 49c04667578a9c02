/*
 * Chooses an IItemHandler view for a block entity and inserts stacks through it. wrap prefers the
 * block entity's own provider, then a side-aware SidedInvWrapper, then a plain InvWrapper.
 * insertItem then fills slots through that handler in two passes, topping up matching stacks
 * before offering the other slots, and returns the leftover.
 */
package com.veltedex.inventory;

import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

/** Utilities for accessing {@link IItemHandler}s. */
public final class ItemHandlerHelper {

  /** Wraps the block entity as an item handler accessed from the given side.
   * This supports {@link ItemHandlerProvider}, {@link WorldlyContainer} and plain {@link Container}.
   * @return the handler, or {@code null} if the block entity holds no items
   */
  public static IItemHandler wrap(BlockEntity be, Direction side) {
    // The checks go from most to least specific, so a provider that also implements
    // WorldlyContainer uses its own handler.
    if (be instanceof ItemHandlerProvider) {
      return ((ItemHandlerProvider) be).getItemHandler(side);
    }
    if (be instanceof WorldlyContainer) {
      return new SidedInvWrapper((WorldlyContainer) be, side);
    }
    if (be instanceof Container) {
      return new InvWrapper((Container) be);
    }
    return null;
  }

  /** Attempts to insert the stack into the handler and returns what could not be inserted. */
  public static ItemStack insertItem(IItemHandler handler, ItemStack stack, boolean simulate) {
    // With no handler or nothing to insert, the input is returned unchanged, which may be an
    // empty stack.
    if (handler == null || stack.isEmpty()) {
      return stack;
    }
    // to attempt equal stacks first
    for (int i = 0; i < handler.getSlots(); i++) {
      ItemStack existing = handler.getStackInSlot(i);
      if (!existing.isEmpty() && ItemStack.isSameItemSameComponents(existing, stack)) {
        // Each handler insert returns its remainder, and that remainder is what later slots are
        // offered.
        stack = handler.insertItem(i, stack, simulate);
        if (stack.isEmpty()) {
          return ItemStack.EMPTY;
        }
      }
    }
    // then the other slots: empty ones, and ones showing another item, which the handler may
    // still take (an auto crafting table shows its result) or refuse
    for (int i = 0; i < handler.getSlots(); i++) {
      ItemStack existing = handler.getStackInSlot(i);
      if (!ItemStack.isSameItemSameComponents(existing, stack)) {
        stack = handler.insertItem(i, stack, simulate);
        if (stack.isEmpty()) {
          return ItemStack.EMPTY;
        }
      }
    }
    // A remainder that a handler left at zero size is reported as ItemStack.EMPTY.
    return stack.isEmpty() ? ItemStack.EMPTY : stack;
  }

  private ItemHandlerHelper() {
    // no instances
  }
}
