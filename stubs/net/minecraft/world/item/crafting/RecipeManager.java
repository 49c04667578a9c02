// Stand-in for Minecraft's RecipeManager: loads data/*/recipe/*.json from the classpath through each type's serializer.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;

public class RecipeManager {
    static {
        Registry.register(BuiltInRegistries.RECIPE_SERIALIZER, Identifier.fromNamespaceAndPath("minecraft", "crafting_shaped"), ShapedRecipe.SERIALIZER);
    }

    private Map<Identifier, RecipeHolder<?>> recipes;

    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        return getAllRecipesFor(type).stream().filter(holder -> holder.value().matches(input, level)).findFirst();
    }

    @SuppressWarnings("unchecked")
    public <T extends Recipe<?>> Collection<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
        return recipes().values().stream().filter(holder -> holder.value().getType() == type).map(holder -> (RecipeHolder<T>) holder).toList();
    }

    // read on first use, after the mods have registered their serializers
    private Map<Identifier, RecipeHolder<?>> recipes() {
        if (recipes != null) return recipes;
        recipes = new LinkedHashMap<>();
        try {
            for (URL url : Collections.list(RecipeManager.class.getClassLoader().getResources("data"))) {
                if (!url.getProtocol().equals("file")) continue; // only class directories hold recipes here
                Path data = Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(data)) {
                    for (Path file : files.toList()) {
                        String[] rel = data.relativize(file).toString().replace('\\', '/').split("/", 3);
                        if (rel.length == 3 && rel[1].equals("recipe") && rel[2].endsWith(".json"))
                            load(Identifier.fromNamespaceAndPath(rel[0], rel[2].substring(0, rel[2].length() - 5)), file);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Couldn't read the recipes", e);
        }
        return recipes;
    }

    private void load(Identifier id, Path file) throws Exception {
        JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(Identifier.parse(json.get("type").getAsString()));
        if (serializer == null) System.err.println("Skipping recipe " + id + ": unknown type " + json.get("type"));
        else recipes.put(id, new RecipeHolder<>(id, serializer.codec().decode(json)));
    }
}
