// Stand-in for Recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public interface Recipe<T extends RecipeInput> {
    boolean matches(T input, Level level);
    ItemStack assemble(T input);
    default String group() { return ""; }
    default boolean showNotification() { return true; }
    PlacementInfo placementInfo();
    default boolean isSpecial() { return false; }
    RecipeBookCategory recipeBookCategory();
    RecipeType<? extends Recipe<T>> getType();
}
