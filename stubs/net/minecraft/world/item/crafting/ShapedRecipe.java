// Stand-in for ShapedRecipe.
package net.minecraft.world.item.crafting;

import java.util.*;
import com.mojang.serialization.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record ShapedRecipe(Map<Character, Ingredient> key, List<String> pattern, ItemStackTemplate result) implements CraftingRecipe {
    // recipes don't travel over the stand-in's network
    public static final RecipeSerializer<ShapedRecipe> SERIALIZER = new RecipeSerializer<>(json -> {
        Map<Character, Ingredient> key = new HashMap<>();
        json.getAsJsonObject("key").entrySet().forEach(e -> key.put(e.getKey().charAt(0), Ingredient.CODEC.decode(e.getValue())));
        return new ShapedRecipe(key, Codec.list(Codec.STRING).decode(json.get("pattern")), ItemStackTemplate.CODEC.decode(json.get("result")));
    }, null);

    @Override public boolean matches(CraftingInput input, Level level) {
        return input.width() == pattern.get(0).length() && input.height() == pattern.size() && (matches(input, false) || matches(input, true));
    }

    private boolean matches(CraftingInput input, boolean mirrored) {
        int width = input.width();
        for (int i = 0; i < input.size(); i++) {
            char c = pattern.get(i / width).charAt(mirrored ? width - 1 - i % width : i % width);
            ItemStack stack = input.getItem(i);
            // A pattern symbol missing from the key throws a NullPointerException here while
            // matching, whereas Minecraft rejects such a recipe when it is loaded.
            if (c == ' ' ? !stack.isEmpty() : !key.get(c).test(stack)) return false;
        }
        return true;
    }

    @Override public ItemStack assemble(CraftingInput input) { return result.create(); }
}
