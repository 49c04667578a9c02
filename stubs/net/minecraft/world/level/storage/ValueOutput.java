// Stand-in for Minecraft's ValueOutput: where a block entity saves its values (a CompoundTag here).
package net.minecraft.world.level.storage;

import com.google.gson.JsonArray;
import com.mojang.serialization.Codec;

import net.minecraft.nbt.CompoundTag;

public class ValueOutput {
    private final CompoundTag tag;

    public ValueOutput(CompoundTag tag) { this.tag = tag; }

    public CompoundTag tag() { return tag; }

    public void putBoolean(String key, boolean v) { tag.putBoolean(key, v); }
    public void putByte(String key, byte v) { tag.putByte(key, v); }
    public void putShort(String key, short v) { tag.putShort(key, v); }
    public void putInt(String key, int v) { tag.putInt(key, v); }
    public void putLong(String key, long v) { tag.putLong(key, v); }
    public void putFloat(String key, float v) { tag.putFloat(key, v); }
    public void putString(String key, String v) { tag.putString(key, v); }

    public ValueOutput child(String key) {
        CompoundTag child = new CompoundTag();
        tag.put(key, child);
        return new ValueOutput(child);
    }

    public <T> TypedOutputList<T> list(String key, Codec<T> codec) {
        JsonArray array = new JsonArray();
        ((com.google.gson.JsonObject) tag.json()).add(key, array);
        return value -> array.add(codec.encode(value));
    }

    public interface TypedOutputList<T> {
        void add(T value);
    }
}
