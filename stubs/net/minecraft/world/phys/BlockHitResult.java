// Stand-in for BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public record BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
    public Direction getDirection() { return direction; }
    public BlockPos getBlockPos() { return blockPos; }
}
