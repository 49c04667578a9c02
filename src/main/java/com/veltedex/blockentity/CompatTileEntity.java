/*
 * Gives tile entity subclasses named accessors for their world and position, read from inherited
 * tile entity fields.
 */
package com.veltedex.blockentity;

import com.veltedex.util.BlockPos;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** Common accessor methods for tile entities. */
public abstract class CompatTileEntity extends TileEntity {

  /** Returns the {@link World} this tile entity resides in. */
  public World getWorld() {
    return worldObj;
  }

  /** Returns the {@link BlockPos} of this tile entity. */
  public BlockPos getPos() {
    // A new BlockPos is built on every call from the three inherited int fields.
    return new BlockPos(xCoord, yCoord, zCoord);
  }
}
