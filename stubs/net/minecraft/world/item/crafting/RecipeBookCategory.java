// Stand-in for RecipeBookCategory.
package net.minecraft.world.item.crafting;

public class RecipeBookCategory {}
