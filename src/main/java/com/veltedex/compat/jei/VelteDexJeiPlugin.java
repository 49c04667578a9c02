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

import net.minecraft.class_1799;
import net.minecraft.class_1863;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8786;

@JeiPlugin
public class VelteDexJeiPlugin implements IModPlugin {

    @Override
    public class_2960 getPluginUid() {
        return class_2960.method_60655("veltedex", "jei");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new AlloySmeltingCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        class_310 mc = class_310.method_1551();
        // No client world means no recipe manager to read from, so no alloy recipes are
        // registered.
        if (mc.field_1687 == null) {
            return;
        }
        class_1863 recipes = mc.field_1687.method_8433();
        // Only the recipe values are kept, without their holder entries, since the category takes
        // AlloyRecipe directly.
        List<AlloyRecipe> alloy = recipes.method_30027(ModRecipes.ALLOY_SMELTING).stream()
                .map(class_8786::comp_1933)
                .toList();
        registration.addRecipes(AlloySmeltingCategory.RECIPE_TYPE, alloy);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Lists the alloy furnace as the block that crafts this category.
        registration.addRecipeCatalyst(new class_1799(ModBlocks.ALLOY_FURNACE), AlloySmeltingCategory.RECIPE_TYPE);
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        // Clicking this 24x16 area of the furnace screen at (96, 34) opens the alloy smelting
        // recipes.
        registration.addRecipeClickArea(AlloyFurnaceScreen.class, 96, 34, 24, 16,
                AlloySmeltingCategory.RECIPE_TYPE);
    }

    @Override
    public void registerRecipeTransferHandlers(IRecipeTransferRegistration registration) {
        // Menu slots 0 to 8 take the recipe inputs and 36 slots starting at 11 are searched for
        // items.
        registration.addRecipeTransferHandler(AlloyFurnaceMenu.class, ModMenus.ALLOY_FURNACE,
                AlloySmeltingCategory.RECIPE_TYPE, 0, 9, 11, 36);
    }
}
