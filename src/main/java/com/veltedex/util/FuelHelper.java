/*
 * Gives an item's furnace burn time. Empty stacks and non-fuels return 0.
 */
package com.veltedex.util;

import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;

public final class FuelHelper {

    private FuelHelper() {
    }

    public static int getBurnTime(ItemStack stack) {
        if (stack.isEmpty()) {
            return 0;
        }
        // Fabric's fuel registry is checked first, so its value takes precedence over vanilla's.
        Integer fabric = FuelRegistry.INSTANCE.get(stack.getItem());
        if (fabric != null) {
            return fabric;
        }
        Integer vanilla = AbstractFurnaceBlockEntity.getFuel().get(stack.getItem());
        return vanilla == null ? 0 : vanilla;
    }
}
