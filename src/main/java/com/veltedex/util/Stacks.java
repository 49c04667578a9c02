/*
 * Static helpers for item stacks that treat null, itemless and non-positive-size stacks as one
 * empty state. They also cover array slot operations, saving and loading a slot array as NBT under
 * the "Items" key with a byte "Slot" index, and dropping stacks into the world as item entities.
 * The isEmpty check gates the other helpers, so callers may pass null or zero-size stacks.
 */
package com.veltedex.util;

import java.util.Random;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

public final class Stacks {

  private static final Random RANDOM = new Random();

  /** Returns {@code true} if the stack is {@code null}, has no item or a size of zero or less. */
  public static boolean isEmpty(ItemStack stack) {
    return stack == null || stack.getItem() == null || stack.stackSize <= 0;
  }

  /** Returns {@code null} if the stack is empty, otherwise the stack itself. */
  public static ItemStack orNull(ItemStack stack) {
    return isEmpty(stack) ? null : stack;
  }

  /** Returns the size of the stack (zero if empty). */
  public static int size(ItemStack stack) {
    return isEmpty(stack) ? 0 : stack.stackSize;
  }

  /** Splits {@code count} items off the stack in {@code slot}, clearing the slot if it becomes empty.
   *  Returns {@code null} if the slot is empty or out of range. */
  public static ItemStack getAndSplit(ItemStack[] items, int slot, int count) {
    // Out-of-range slots, empty slots and non-positive counts are rejected before splitStack is
    // called. The stored stack's stackSize is then rechecked, and the slot is set to null if
    // that count is zero or below, so no zero-size stack is left in the array.
    if (slot < 0 || slot >= items.length || isEmpty(items[slot]) || count <= 0) {
      return null;
    }
    ItemStack taken = items[slot].splitStack(count);
    if (items[slot].stackSize <= 0) {
      items[slot] = null;
    }
    return taken;
  }

  /** Clears and returns the stack in {@code slot} ({@code null} if out of range). */
  public static ItemStack getAndRemove(ItemStack[] items, int slot) {
    if (slot < 0 || slot >= items.length) {
      return null;
    }
    // Unlike getAndSplit, whatever the slot holds is returned as is, including a zero-size stack.
    ItemStack taken = items[slot];
    items[slot] = null;
    return taken;
  }

  /** Writes the given array of item stacks to an NBT tag compound. */
  public static void saveAllItems(NBTTagCompound tag, ItemStack[] items) {
    NBTTagList list = new NBTTagList();
    for (int i = 0; i < items.length; i++) {
      // Empty slots are skipped, so the list holds only filled slots, and loading relies on each
      // entry's Slot value rather than its position in the list.
      if (!isEmpty(items[i])) {
        NBTTagCompound entry = new NBTTagCompound();
        entry.setByte("Slot", (byte) i);
        items[i].writeToNBT(entry);
        list.appendTag(entry);
      }
    }
    tag.setTag("Items", list);
  }

  /** Loads an array of item stacks from an NBT tag compound. */
  public static void loadAllItems(NBTTagCompound tag, ItemStack[] items) {
    // Every slot is cleared first, so slots absent from the tag end up null rather than keeping
    // their old stacks.
    for (int i = 0; i < items.length; i++) {
      items[i] = null;
    }
    // Type 10 requests a list of compound tags under "Items".
    NBTTagList list = tag.getTagList("Items", 10);
    for (int i = 0; i < list.tagCount(); i++) {
      NBTTagCompound entry = list.getCompoundTagAt(i);
      // The byte is read back as unsigned, so an index saved as 200, stored as byte -56, loads as
      // 200 again.
      int slot = entry.getByte("Slot") & 255;
      // Entries beyond the array are ignored; for example, a saved slot 30 is dropped when loading
      // into a 27-slot array.
      if (slot < items.length) {
        items[slot] = ItemStack.loadItemStackFromNBT(entry);
      }
    }
  }

  /** Spawns an {@link EntityItem} for the given stack with a small random velocity. */
  public static void spawnItemStack(World world, double x, double y, double z, ItemStack stack) {
    if (isEmpty(stack)) {
      return;
    }
    EntityItem item = new EntityItem(world, x, y, z, stack);
    // The second of the three fields gets an extra 0.2 on top of a Gaussian scaled by 0.05, so
    // that component averages 0.2 while the other two average zero.
    item.motionX = RANDOM.nextGaussian() * 0.05;
    item.motionY = RANDOM.nextGaussian() * 0.05 + 0.2;
    item.motionZ = RANDOM.nextGaussian() * 0.05;
    world.spawnEntityInWorld(item);
  }

  /** Spawns {@link EntityItem}s for each stack slot at the given position and clears those slots. */
  public static void dropAll(World world, int x, int y, int z, ItemStack[] items) {
    for (int i = 0; i < items.length; i++) {
      // Each stack spawns at the block's centre, with 0.5 added to each coordinate. Empty slots
      // spawn nothing but are still set to null.
      spawnItemStack(world, x + 0.5, y + 0.5, z + 0.5, items[i]);
      items[i] = null;
    }
  }

  /**
   * Works like dropAll but for an IInventory, clearing each slot by passing null to setInventorySlotContents
   * after its stack is spawned.
   */
  public static void dropInventory(World world, int x, int y, int z, IInventory inv) {
    for (int i = 0; i < inv.getSizeInventory(); i++) {
      spawnItemStack(world, x + 0.5, y + 0.5, z + 0.5, inv.getStackInSlot(i));
      inv.setInventorySlotContents(i, null);
    }
  }

  private Stacks() {
    // no instances
  }
}
