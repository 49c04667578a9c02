// Stands in for Fabric Loader: reads fabric.mod.json from the classpath and runs its entrypoints.
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class StandInLoader {
    private static final Map<String, List<String>> CLASS_NAMES = new HashMap<>();
    private static final Map<String, List<Object>> INSTANCES = new HashMap<>();
    private static boolean started;

    private StandInLoader() {
    }

    public static synchronized void start() {
        if (started) return;
        started = true;
        try {
            Enumeration<URL> mods = StandInLoader.class.getClassLoader().getResources("fabric.mod.json");
            while (mods.hasMoreElements()) readMod(mods.nextElement());
        } catch (IOException e) {
            throw new IllegalStateException("Could not read fabric.mod.json", e);
        }
        for (Object main : entrypoints("main")) ((ModInitializer) main).onInitialize();
        for (Object client : entrypoints("client")) ((ClientModInitializer) client).onInitializeClient();
    }

    // instances are made on first request and kept, as Fabric Loader does
    public static synchronized List<Object> entrypoints(String key) {
        start();
        return INSTANCES.computeIfAbsent(key, k -> {
            List<Object> instances = new ArrayList<>();
            for (String name : CLASS_NAMES.getOrDefault(k, List.of())) {
                try {
                    instances.add(Class.forName(name).getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not create entrypoint " + name, e);
                }
            }
            return instances;
        });
    }

    private static void readMod(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
            if (entrypoints == null) return;
            for (Map.Entry<String, JsonElement> entry : entrypoints.entrySet())
                for (JsonElement name : entry.getValue().getAsJsonArray())
                    CLASS_NAMES.computeIfAbsent(entry.getKey(), k -> new ArrayList<>()).add(name.getAsString());
        }
    }
}
