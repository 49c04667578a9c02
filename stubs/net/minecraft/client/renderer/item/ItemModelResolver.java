// Stand-in for Minecraft's ItemModelResolver (no models).
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class ItemModelResolver {
    /**
     * Leaves state unfilled, unlike Minecraft.
     */
    public void updateForTopItem(ItemStackRenderState state, ItemStack stack, ItemDisplayContext displayContext, Level level, Entity owner, int seed) {}
}
