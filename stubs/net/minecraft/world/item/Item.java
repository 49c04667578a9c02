// Stand-in for Item.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize;
    private final boolean blockDescription;
    public Item(Properties properties) { maxStackSize = properties.maxStackSize; blockDescription = properties.blockDescription; }
    @Override public Item asItem() { return this; }
    public int getDefaultMaxStackSize() { return maxStackSize; }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    public String getDescriptionId() {
        var id = BuiltInRegistries.ITEM.getKey(this);
        return (blockDescription ? "block." : "item.") + id.getNamespace() + "." + id.getPath();
    }

    @Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public static class Properties {
        int maxStackSize = 64;
        boolean blockDescription;
        /**
         * The key is ignored; Minecraft's Properties stores it, and building an Item without one
         * throws.
         */
        public Properties setId(ResourceKey<Item> id) { return this; }
        public Properties stacksTo(int max) { maxStackSize = max; return this; }
        public Properties useBlockDescriptionPrefix() { blockDescription = true; return this; }
    }
}
