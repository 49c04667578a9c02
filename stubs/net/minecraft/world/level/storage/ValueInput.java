// Stand-in for Minecraft's ValueInput: where a block entity loads its values from (a CompoundTag here).
package net.minecraft.world.level.storage;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

public class ValueInput {
    private final CompoundTag tag;
    private final HolderLookup.Provider lookup;

    public ValueInput(CompoundTag tag, HolderLookup.Provider lookup) { this.tag = tag; this.lookup = lookup; }

    public static ValueInput of(CompoundTag tag, HolderLookup.Provider lookup) { return new ValueInput(tag, lookup); }

    public HolderLookup.Provider lookup() { return lookup; }

    public boolean getBooleanOr(String key, boolean def) { return tag.getBooleanOr(key, def); }
    public byte getByteOr(String key, byte def) { return tag.getByteOr(key, def); }
    public short getShortOr(String key, short def) { return tag.getShortOr(key, def); }
    public int getIntOr(String key, int def) { return tag.getIntOr(key, def); }
    public long getLongOr(String key, long def) { return tag.getLongOr(key, def); }
    public float getFloatOr(String key, float def) { return tag.getFloatOr(key, def); }
    public String getStringOr(String key, String def) { return tag.getStringOr(key, def); }

    public Optional<ValueInput> child(String key) {
        return tag.contains(key) ? Optional.of(childOrEmpty(key)) : Optional.empty();
    }

    public ValueInput childOrEmpty(String key) { return new ValueInput(tag.getCompoundOrEmpty(key), lookup); }

    public <T> Iterable<T> listOrEmpty(String key, Codec<T> codec) {
        List<T> values = new ArrayList<>();
        JsonElement e = ((com.google.gson.JsonObject) tag.json()).get(key);
        if (e != null && e.isJsonArray()) for (JsonElement v : e.getAsJsonArray()) values.add(codec.decode(v));
        return values;
    }
}
