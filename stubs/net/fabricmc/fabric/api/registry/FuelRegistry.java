// Stand-in for Fabric's FuelRegistry: burn times by item.
package net.fabricmc.fabric.api.registry;

import java.util.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public final class FuelRegistry {
    public static final FuelRegistry INSTANCE = new FuelRegistry();
    private final Map<Item, Integer> burnTimes = new HashMap<>();

    /**
     * Null unless added here; Fabric includes vanilla fuels.
     */
    public Integer get(ItemLike item) { return burnTimes.get(item.asItem()); }
    public void add(ItemLike item, Integer burnTime) { burnTimes.put(item.asItem(), burnTime); }
}
