/*
 * Supplies the item viewer's "alloy smelting" recipe page. The constructor builds the background
 * from a region of the alloy furnace texture and the icon from the furnace block, and the viewer
 * then calls the getters and setRecipe for each recipe. setRecipe lays out up to nine input slots
 * and one output slot in coordinates relative to that background.
 */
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

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class AlloySmeltingCategory implements IRecipeCategory<AlloyRecipe> {

    public static final Identifier UID = Identifier.fromNamespaceAndPath("veltedex", "alloy_smelting");
    public static final RecipeType<AlloyRecipe> RECIPE_TYPE = RecipeType.create("veltedex", "alloy_smelting", AlloyRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public AlloySmeltingCategory(IGuiHelper guiHelper) {
        Identifier gui = Identifier.fromNamespaceAndPath("veltedex", "textures/gui/alloy_furnace.png");
        // The background is the 116x54 pixel region whose top-left corner is at (45, 16) in the
        // furnace texture, and every slot position in setRecipe is measured from that corner.
        background = guiHelper.createDrawable(gui, 45, 16, 116, 54);
        icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK,
                new ItemStack(ModBlocks.ALLOY_FURNACE));
    }

    @Override
    public RecipeType<AlloyRecipe> getRecipeType() {
        return RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("jei.veltedex.alloy_smelting");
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
        List<Ingredient> ingredients = recipe.getIngredients();
        int[] counts = recipe.getCounts();
        // Inputs are laid out in a 3x3 grid
        for (int i = 0; i < ingredients.size() && i < 9; i++) {
            // Column is i mod 3 and row is i div 3, with 18-pixel spacing. For i = 4: x = 1*18+3 =
            // 21 and y = 1*18+1 = 19, the centre cell.
            int x = (i % 3) * 18 + 3;
            int y = (i / 3) * 18 + 1;
            // If the counts array is shorter than the ingredient list, the remaining inputs are
            // shown with a count of 1.
            int count = i < counts.length ? counts[i] : 1;
            builder.addSlot(RecipeIngredientRole.INPUT, x, y)
                    .addItemStacks(withCount(ingredients.get(i), count));
        }
        // y = 19 lines the output up with the middle row of the input grid.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 96, 19)
                .addItemStack(recipe.getResultStack());
    }

    /**
     * Turns one ingredient into the list of stacks it accepts, each set to the recipe's count, so
     * the slot cycles through every matching item at the needed amount.
     */
    private static List<ItemStack> withCount(Ingredient ingredient, int count) {
        List<ItemStack> stacks = new ArrayList<>();
        for (ItemStack stack : ingredient.getItems()) {
            ItemStack copy = stack.copy();
            // A count of zero or less is shown as 1.
            copy.setCount(Math.max(1, count));
            stacks.add(copy);
        }
        return stacks;
    }
}
