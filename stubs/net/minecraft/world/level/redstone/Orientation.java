// Stand-in for Minecraft's redstone Orientation: the direction of a neighbour update (unused by the stand-in).
package net.minecraft.world.level.redstone;

public final class Orientation {
}
