/*
 * Hooks the alloy furnace into the item viewer. The viewer calls these registration methods in
 * turn. Each one attaches something to AlloySmeltingCategory.RECIPE_TYPE: the category itself, the
 * alloy recipes from the client world, the furnace block as the category's workstation, a
 * clickable area on the furnace screen, and recipe transfer into the furnace menu.
 */
package com.veltedex.compat.jei;

import com.veltedex.client.AlloyFurnaceScreen;
import com.veltedex.menu.AlloyFurnaceMenu;
import com.veltedex.recipe.AlloyRecipe;
import com.veltedex.registry.ModBlocks;
import com.veltedex.registry.ModMenus;
import com.veltedex.registry.ModRecipes;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;

@JeiPlugin
public class VelteDexJeiPlugin implements IModPlugin {

    @Override
    public Identifier getPluginUid() {
        return Identifier.fromNamespaceAndPath("veltedex", "jei");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new AlloySmeltingCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        Minecraft mc = Minecraft.getInstance();
        // Recipes come from the loaded client world. If no world exists yet, the category is
        // registered with no recipes.
        if (mc.level == null) {
            return;
        }
        RecipeManager recipes = mc.level.getRecipeManager();
        // The recipe manager returns holders, which are unwrapped to the plain AlloyRecipe values
        // that the category's setRecipe expects.
        List<AlloyRecipe> alloy = recipes.getAllRecipesFor(ModRecipes.ALLOY_SMELTING).stream()
                .map(RecipeHolder::value)
                .toList();
        registration.addRecipes(AlloySmeltingCategory.RECIPE_TYPE, alloy);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        registration.addRecipeCatalyst(new ItemStack(ModBlocks.ALLOY_FURNACE), AlloySmeltingCategory.RECIPE_TYPE);
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        // Clicking the 24x16 area at (96, 34) on the furnace screen opens this category.
        registration.addRecipeClickArea(AlloyFurnaceScreen.class, 96, 34, 24, 16,
                AlloySmeltingCategory.RECIPE_TYPE);
    }

    @Override
    public void registerRecipeTransferHandlers(IRecipeTransferRegistration registration) {
        // Menu slots 0 to 8 receive the recipe's inputs, and the 36 slots from index 11 are the
        // player inventory used as the source, so slots 9 and 10 are in neither range.
        registration.addRecipeTransferHandler(AlloyFurnaceMenu.class, ModMenus.ALLOY_FURNACE,
                AlloySmeltingCategory.RECIPE_TYPE, 0, 9, 11, 36);
    }
}
