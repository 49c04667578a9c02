// Stand-in for redstone Orientation.
package net.minecraft.world.level.redstone;

public class Orientation {}
