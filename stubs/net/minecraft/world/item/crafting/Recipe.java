// Stand-in for Minecraft's Recipe: a recipe that matches an input and assembles its result.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<T extends RecipeInput> {
    boolean matches(T input, Level level);

    ItemStack assemble(T input);

    default String group() {
        return "";
    }

    default boolean showNotification() {
        return true;
    }

    PlacementInfo placementInfo();

    default boolean isSpecial() {
        return false;
    }

    RecipeBookCategory recipeBookCategory();

    RecipeType<? extends Recipe<T>> getType();
}
