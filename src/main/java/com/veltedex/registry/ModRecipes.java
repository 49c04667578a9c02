/*
 * Registers the alloy smelting recipe type and its serializer under the same
 * "veltedex:alloy_smelting" id in their two separate registries, both created during class
 * initialization.
 */
package com.veltedex.registry;

import com.veltedex.recipe.AlloyRecipe;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;

/**
 * Recipe types + serializers. The Alloy Furnace's custom recipe type and its
 * serializer are registered here.
 */
public final class ModRecipes {

    /**
     * An anonymous RecipeType is enough, because the type is identified by instance and by its
     * registry entry.
     */
    public static final RecipeType<AlloyRecipe> ALLOY_SMELTING =
            Registry.register(BuiltInRegistries.RECIPE_TYPE,
                    Identifier.fromNamespaceAndPath("veltedex", "alloy_smelting"),
                    new RecipeType<AlloyRecipe>() {
                        @Override
                        public String toString() {
                            // toString returns the full id so that logs and debug output show a
                            // readable name instead of an anonymous class name.
                            return "veltedex:alloy_smelting";
                        }
                    });

    /**
     * AlloyRecipe.createSerializer supplies the serializer instance.
     */
    public static final RecipeSerializer<AlloyRecipe> ALLOY_SMELTING_SERIALIZER =
            Registry.register(BuiltInRegistries.RECIPE_SERIALIZER,
                    Identifier.fromNamespaceAndPath("veltedex", "alloy_smelting"),
                    AlloyRecipe.createSerializer());

    /**
     * Empty; calling it forces both registrations above.
     */
    public static void init() {}

    /**
     * Holder of static recipe registrations only.
     */
    private ModRecipes() {}
}
