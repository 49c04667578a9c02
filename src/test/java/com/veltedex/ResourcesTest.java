/*
 * Checks that the mod's resource files match its registered content and its source. After starting
 * the mod, it walks every veltedex block and item in the registries and requires blockstates,
 * models with their parents and textures, loot tables, correct pickaxe tagging and names. It then
 * scans the Java sources for translation keys and GUI texture paths and requires each one to
 * exist.
 */
package com.veltedex;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import java.io.IOException;
import java.nio.file.*;
import java.util.regex.*;
import java.util.stream.Stream;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import org.junit.jupiter.api.Test;

class ResourcesTest {
    static final Path RES = Path.of("src/main/resources"), ASSETS = RES.resolve("assets/veltedex");

    static JsonObject json(Path p) throws IOException {
        assertTrue(Files.exists(p), p + " missing");
        return JsonParser.parseString(Files.readString(p)).getAsJsonObject();
    }

    /**
     * Drops the namespace and adds the folder and extension: ("models", "veltedex:block/x",
     * ".json") gives assets/veltedex/models/block/x.json. An id with no colon is used whole.
     */
    static Path asset(String dir, String id, String ext) { return ASSETS.resolve(dir + "/" + id.substring(id.indexOf(':') + 1) + ext); }

    // The model, its parents and its textures exist (vanilla's come with the game)
    static void model(String id) throws IOException {
        // Any id not starting with veltedex:, including a bare vanilla path, ends the check here.
        if (!id.startsWith("veltedex:")) return;
        JsonObject m = json(asset("models", id, ".json"));
        if (m.has("parent")) model(m.get("parent").getAsString());
        // Texture values that are not veltedex ids, such as #references, are not checked.
        if (m.has("textures")) for (var t : m.getAsJsonObject("textures").entrySet())
            if (t.getValue().getAsString().startsWith("veltedex:")) texture(t.getValue().getAsString());
    }

    static void texture(String id) { assertTrue(Files.exists(asset("textures", id, ".png")), id + " texture missing"); }

    @Test
    void everyBlockAndItemHasItsLookNameAndDrop() throws IOException {
        StandInLoader.start();
        JsonArray pickaxe = json(RES.resolve("data/minecraft/tags/block/mineable/pickaxe.json")).getAsJsonArray("values");
        for (Identifier id : BuiltInRegistries.BLOCK.keySet()) {
            if (!id.getNamespace().equals("veltedex")) continue;
            // A block belongs in the pickaxe tag exactly when its default state needs the correct
            // tool to drop.
            assertEquals(BuiltInRegistries.BLOCK.getValue(id).defaultBlockState().requiresCorrectToolForDrops(),
                    pickaxe.contains(new JsonPrimitive(id.toString())), id + " in the pickaxe tag");
            JsonObject blockstate = json(ASSETS.resolve("blockstates/" + id.getPath() + ".json"));
            // Blockstates list their models either per variant or per multipart apply entry. A
            // file with neither fails on the missing multipart array.
            if (blockstate.has("variants")) for (var v : blockstate.getAsJsonObject("variants").entrySet())
                model(v.getValue().getAsJsonObject().get("model").getAsString());
            else for (JsonElement part : blockstate.getAsJsonArray("multipart"))
                model(part.getAsJsonObject().getAsJsonObject("apply").get("model").getAsString());
            // The first entry of the first pool must name the block's own id.
            JsonObject loot = json(RES.resolve("data/veltedex/loot_table/blocks/" + id.getPath() + ".json"));
            assertEquals(id.toString(), loot.getAsJsonArray("pools").get(0).getAsJsonObject()
                    .getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString());
        }
        JsonObject lang = json(ASSETS.resolve("lang/en_us.json"));
        for (Item item : BuiltInRegistries.ITEM) {
            Identifier id = BuiltInRegistries.ITEM.getKey(item);
            if (!id.getNamespace().equals("veltedex")) continue;
            // Each item definition's model.model id is followed through model(), and the item's
            // description key must be in en_us.
            model(json(ASSETS.resolve("items/" + id.getPath() + ".json")).getAsJsonObject("model").get("model").getAsString());
            assertTrue(lang.has(item.getDescriptionId()), item.getDescriptionId());
        }
        // The mod's own translation keys and the GUI textures its screens and JEI name
        Pattern key = Pattern.compile("translatable\\(\"([^\"]*veltedex[^\"]*)\""),
                gui = Pattern.compile("\"textures/(gui/\\w+)\\.png\""), machineScreen = Pattern.compile("super\\([^;]*, \"(\\w+)\"\\);");
        try (Stream<Path> files = Files.walk(Path.of("src/main/java"))) {
            for (Path f : files.filter(f -> f.toString().endsWith(".java")).toList()) {
                String src = Files.readString(f);
                // Only string literals passed to translatable and containing veltedex are matched,
                // so keys built at runtime go unchecked.
                for (Matcher m = key.matcher(src); m.find(); ) assertTrue(lang.has(m.group(1)), m.group(1));
                for (Matcher m = gui.matcher(src); m.find(); ) texture("veltedex:" + m.group(1));
                // Screens extending MachineScreen pass their GUI name as the last super argument,
                // which maps to textures/gui/<name>.png.
                if (src.contains("extends MachineScreen"))
                    for (Matcher m = machineScreen.matcher(src); m.find(); ) texture("veltedex:gui/" + m.group(1));
            }
        }
    }
}
