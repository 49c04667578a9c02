// Stand-in for RecipeManager: loads data/*/recipe/*.json from the classpath.
package net.minecraft.world.item.crafting;

import java.net.*;
import java.nio.file.*;
import java.util.*;
import com.google.gson.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public class RecipeManager {
    static {
        Registry.register(BuiltInRegistries.RECIPE_SERIALIZER, Identifier.withDefaultNamespace("crafting_shaped"), ShapedRecipe.SERIALIZER);
    }

    private List<RecipeHolder<?>> recipes;

    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        return getAllRecipesFor(type).stream().filter(holder -> holder.value().matches(input, level)).findFirst();
    }

    @SuppressWarnings("unchecked")
    public <T extends Recipe<?>> Collection<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
        return recipes().stream().filter(holder -> holder.value().getType() == type).map(holder -> (RecipeHolder<T>) holder).toList();
    }

    // read on first use, after the mods registered their serializers
    private List<RecipeHolder<?>> recipes() {
        if (recipes != null) return recipes;
        recipes = new ArrayList<>();
        try {
            for (URL url : Collections.list(RecipeManager.class.getClassLoader().getResources("data"))) {
                // Only file: URLs are walked, so recipes packed inside jars are never loaded,
                // unlike Minecraft, which reads every data pack.
                if (!url.getProtocol().equals("file")) continue;
                Path data = Path.of(url.toURI());
                for (Path file : Files.walk(data).toList()) {
                    String[] rel = data.relativize(file).toString().split("/", 3);
                    if (rel.length < 3 || !rel[1].equals("recipe") || !rel[2].endsWith(".json")) continue;
                    JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                    RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(Identifier.parse(json.get("type").getAsString()));
                    if (serializer != null) recipes.add(new RecipeHolder<>(Identifier.fromNamespaceAndPath(rel[0], rel[2].replace(".json", "")), serializer.codec().decode(json)));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Couldn't read the recipes", e);
        }
        return recipes;
    }
}
