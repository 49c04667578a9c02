// Stand-in for AbstractFurnaceBlockEntity: only the fuel burn times.
package net.minecraft.world.level.block.entity;

import java.util.*;
import net.minecraft.world.item.*;

public abstract class AbstractFurnaceBlockEntity {
    public static Map<Item, Integer> getFuel() { return Map.of(Items.COAL, 1600, Items.OAK_PLANKS, 300, Items.CHEST, 300, Items.STICK, 100); }
}
