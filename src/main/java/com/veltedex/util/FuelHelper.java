package com.veltedex.util;

import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_2609;

public final class FuelHelper {

    private FuelHelper() {
    }

    /**
     * Returns 0 for empty stacks and non-fuel items.
     */
    public static int getBurnTime(class_1799 stack) {
        if (stack.method_7960()) {
            return 0;
        }
        // Fabric registry entries take priority over vanilla furnace fuel times.
        Integer fabric = FuelRegistry.INSTANCE.get(stack.method_7909());
        if (fabric != null) {
            return fabric;
        }
        Integer vanilla = class_2609.method_11196().get(stack.method_7909());
        return vanilla == null ? 0 : vanilla;
    }
}
