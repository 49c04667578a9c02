package com.veltedex.compat.jei;

import com.veltedex.recipe.AlloyRecipe;
import com.veltedex.registry.ModBlocks;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

/**
 * JEI category that shows alloy recipes as up to nine inputs and one output.
 */
public class AlloySmeltingCategory implements IRecipeCategory<AlloyRecipe> {

    public static final class_2960 UID = class_2960.method_60655("veltedex", "alloy_smelting");
    public static final RecipeType<AlloyRecipe> RECIPE_TYPE = RecipeType.create("veltedex", "alloy_smelting", AlloyRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public AlloySmeltingCategory(IGuiHelper guiHelper) {
        class_2960 gui = class_2960.method_60655("veltedex", "textures/gui/alloy_furnace.png");
        // Crops a 116x54 region starting at (45, 16) of the furnace texture, so slot coordinates
        // below are relative to that corner.
        background = guiHelper.createDrawable(gui, 45, 16, 116, 54);
        icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK,
                new class_1799(ModBlocks.ALLOY_FURNACE));
    }

    @Override
    public RecipeType<AlloyRecipe> getRecipeType() {
        return RECIPE_TYPE;
    }

    @Override
    public class_2561 getTitle() {
        return class_2561.method_43471("jei.veltedex.alloy_smelting");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, AlloyRecipe recipe, IFocusGroup focuses) {
        List<class_1856> ingredients = recipe.method_8117();
        int[] counts = recipe.getCounts();
        // Inputs are laid out in a 3x3 grid
        for (int i = 0; i < ingredients.size() && i < 9; i++) {
            // Each slot is 18 pixels apart, so index 4 lands at column 1, row 1, giving x = 21, y
            // = 19.
            int x = (i % 3) * 18 + 3;
            int y = (i / 3) * 18 + 1;
            // Recipes with fewer counts than ingredients show the extra inputs as a single item.
            int count = i < counts.length ? counts[i] : 1;
            builder.addSlot(RecipeIngredientRole.INPUT, x, y)
                    .addItemStacks(withCount(ingredients.get(i), count));
        }
        builder.addSlot(RecipeIngredientRole.OUTPUT, 96, 19)
                .addItemStack(recipe.getResultStack());
    }

    /**
     * Copies every matching stack so the count can be set without changing the ingredient's own
     * stacks.
     */
    private static List<class_1799> withCount(class_1856 ingredient, int count) {
        List<class_1799> stacks = new ArrayList<>();
        for (class_1799 stack : ingredient.method_8105()) {
            class_1799 copy = stack.method_7972();
            // A count of zero or less is still shown as one.
            copy.method_7939(Math.max(1, count));
            stacks.add(copy);
        }
        return stacks;
    }
}
