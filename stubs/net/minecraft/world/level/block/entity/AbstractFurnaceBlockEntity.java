// Stand-in for Minecraft's AbstractFurnaceBlockEntity: only the vanilla fuel burn times.
package net.minecraft.world.level.block.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public abstract class AbstractFurnaceBlockEntity {
    public static Map<Item, Integer> getFuel() {
        Map<Item, Integer> fuel = new LinkedHashMap<>();
        fuel.put(Items.COAL, 1600);
        fuel.put(Items.OAK_PLANKS, 300);
        fuel.put(Items.CHEST, 300);
        fuel.put(Items.STICK, 100);
        return fuel;
    }
}
