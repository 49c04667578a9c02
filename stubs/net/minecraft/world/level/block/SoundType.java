// Stand-in for Minecraft's SoundType: the sounds a block makes (named only).
package net.minecraft.world.level.block;

public final class SoundType {
    public static final SoundType STONE = new SoundType();
    public static final SoundType WOOD = new SoundType();
    public static final SoundType METAL = new SoundType();
}
