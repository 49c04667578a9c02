package com.veltedex.inventory;

import net.minecraft.core.Direction;

/** Implemented by block entities that expose their own item handler. */
public interface ItemHandlerProvider {
  IItemHandler getItemHandler(Direction side);
}
