// Stand-in for ItemDisplayContext.
package net.minecraft.world.item;

public enum ItemDisplayContext { FIXED }
