// Stand-in for Fabric's ItemVariant: an item without a count.
package net.fabricmc.fabric.api.transfer.v1.item;

import net.minecraft.world.item.ItemStack;

/**
 * Equality is identity here, unlike Fabric's item-and-components equality.
 */
public final class ItemVariant {
    private final ItemStack stack;

    private ItemVariant(ItemStack stack) { this.stack = stack; }
    public static ItemVariant of(ItemStack stack) { return new ItemVariant(stack.copy()); }
    public boolean matches(ItemStack other) { return ItemStack.isSameItemSameComponents(stack, other); }

    public ItemStack toStack(int count) {
        ItemStack result = stack.copy();
        result.setCount(count);
        return result;
    }
}
