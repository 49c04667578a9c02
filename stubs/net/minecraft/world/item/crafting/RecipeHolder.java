// Stand-in for RecipeHolder.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.*;

/**
 * Keyed by an Identifier in this stub, unlike Minecraft, which keys a recipe holder by a recipe
 * ResourceKey.
 */
public record RecipeHolder<T extends Recipe<?>>(Identifier id, T value) {}
