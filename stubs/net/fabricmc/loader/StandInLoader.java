// Stand-in for Fabric Loader: runs the entrypoints of fabric.mod.json.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.util.*;
import net.fabricmc.api.*;
import net.minecraft.world.item.Items;

public final class StandInLoader {
    private static final Map<String, List<Object>> ENTRYPOINTS = new HashMap<>();

    public static synchronized void start() {
        if (!ENTRYPOINTS.isEmpty()) return;
        Objects.requireNonNull(Items.AIR); // as in the game, vanilla's items are registered before the mods
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(StandInLoader.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : mod.getAsJsonObject("entrypoints").entrySet()) {
            List<Object> instances = new ArrayList<>();
            for (JsonElement name : entry.getValue().getAsJsonArray()) {
                try {
                    // Only plain class names with a no-argument constructor work here; Fabric also
                    // accepts Class::member references and objects with an adapter.
                    instances.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            ENTRYPOINTS.put(entry.getKey(), instances);
        }
        for (Object main : entrypoints("main")) ((ModInitializer) main).onInitialize();
        for (Object client : entrypoints("client")) ((ClientModInitializer) client).onInitializeClient();
    }

    public static List<Object> entrypoints(String key) {
        start();
        return ENTRYPOINTS.getOrDefault(key, List.of());
    }
}
