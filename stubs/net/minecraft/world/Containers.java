// Stand-in for Containers.
package net.minecraft.world;

import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Containers {
    /**
     * Drops one entity carrying the whole stack, unlike Minecraft, which splits it into randomly
     * sized, randomly placed pieces.
     */
    public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
        if (!stack.isEmpty()) level.addFreshEntity(new ItemEntity(level, x, y, z, stack.copy()));
        stack.setCount(0);
    }
}
