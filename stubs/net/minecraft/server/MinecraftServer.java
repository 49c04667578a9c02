// Stand-in for MinecraftServer.
package net.minecraft.server;

import net.minecraft.world.item.crafting.*;

public class MinecraftServer {
    private final RecipeManager recipeManager = new RecipeManager();
    public RecipeManager getRecipeManager() { return recipeManager; }
}
