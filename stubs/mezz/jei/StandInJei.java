// Stand-in for JEI's runtime: loads a plugin and records what it registers.
package mezz.jei;

import java.util.*;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.*;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.*;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;

public class StandInJei implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration,
        IGuiHandlerRegistration, IRecipeTransferRegistration, IJeiHelpers, IGuiHelper {
    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new HashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new HashMap<>();
    public final List<ClickArea> clickAreas = new ArrayList<>();
    public final List<TransferHandler> transferHandlers = new ArrayList<>();

    public record ClickArea(Class<?> screenClass, int x, int y, int width, int height, List<RecipeType<?>> recipeTypes) {}
    public record TransferHandler(Class<?> menuClass, MenuType<?> menuType, RecipeType<?> recipeType,
            int recipeSlotStart, int recipeSlotCount, int inventorySlotStart, int inventorySlotCount) {}

    public record LaidSlot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) implements IRecipeSlotBuilder {
        public IRecipeSlotBuilder addItemStacks(List<ItemStack> added) { stacks.addAll(added); return this; }
        public IRecipeSlotBuilder addItemStack(ItemStack stack) { stacks.add(stack); return this; }
    }

    public static StandInJei load(IModPlugin plugin) {
        StandInJei jei = new StandInJei();
        plugin.registerCategories(jei);
        plugin.registerRecipeCatalysts(jei);
        plugin.registerRecipes(jei);
        plugin.registerRecipeTransferHandlers(jei);
        plugin.registerGuiHandlers(jei);
        return jei;
    }

    // lays a recipe out through its category, as JEI does to show it
    @SuppressWarnings("unchecked")
    public <T> List<LaidSlot> layout(RecipeType<T> type, T recipe) {
        List<LaidSlot> slots = new ArrayList<>();
        for (IRecipeCategory<?> category : categories)
            if (category.getRecipeType().equals(type)) ((IRecipeCategory<T>) category).setRecipe((role, x, y) -> {
                LaidSlot slot = new LaidSlot(role, x, y, new ArrayList<>());
                slots.add(slot);
                return slot;
            }, recipe, new IFocusGroup() {});
        return slots;
    }

    public void addRecipeCategories(IRecipeCategory<?>... added) { categories.addAll(List.of(added)); }
    public IJeiHelpers getJeiHelpers() { return this; }
    public IGuiHelper getGuiHelper() { return this; }
    /**
     * Ignores the texture and region and returns a blank drawable, whereas JEI's draws that region
     * of the texture.
     */
    public IDrawable createDrawable(Identifier texture, int u, int v, int width, int height) { return new IDrawable() {}; }
    /**
     * Ignores the ingredient; JEI's draws it.
     */
    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) { return new IDrawable() {}; }
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> added) { recipes.computeIfAbsent(recipeType, t -> new ArrayList<>()).addAll(added); }

    public void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> type : recipeTypes) catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(catalyst);
    }

    public <T extends AbstractContainerScreen<?>> void addRecipeClickArea(Class<? extends T> screenClass, int x, int y, int width, int height, RecipeType<?>... recipeTypes) {
        clickAreas.add(new ClickArea(screenClass, x, y, width, height, List.of(recipeTypes)));
    }

    public <C extends AbstractContainerMenu, R> void addRecipeTransferHandler(Class<? extends C> menuClass, MenuType<C> menuType, RecipeType<R> recipeType,
            int recipeSlotStart, int recipeSlotCount, int inventorySlotStart, int inventorySlotCount) {
        transferHandlers.add(new TransferHandler(menuClass, menuType, recipeType, recipeSlotStart, recipeSlotCount, inventorySlotStart, inventorySlotCount));
    }
}
