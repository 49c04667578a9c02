// Stand-in for Minecraft's CompoundTag: named values, kept as a Gson JsonObject.
package net.minecraft.nbt;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

public class CompoundTag implements Tag {
    public static final Codec<CompoundTag> CODEC = new Codec<>() {
        @Override public CompoundTag decode(JsonElement json) { return new CompoundTag(json.getAsJsonObject()); }
        @Override public JsonElement encode(CompoundTag tag) { return tag.json(); }
    };

    private final JsonObject data;

    public CompoundTag() { this(new JsonObject()); }
    CompoundTag(JsonObject data) { this.data = data; }

    @Override public JsonElement json() { return data; }
    public String toJson() { return data.toString(); }
    public static CompoundTag fromJson(String text) { return new CompoundTag(JsonParser.parseString(text).getAsJsonObject()); }

    public boolean contains(String key) { return data.has(key); }
    public java.util.Set<String> keySet() { return data.keySet(); }
    public void remove(String key) { data.remove(key); }

    public void put(String key, Tag tag) { data.add(key, tag.json()); }
    public void putInt(String key, int v) { data.addProperty(key, v); }
    public void putByte(String key, byte v) { data.addProperty(key, v); }
    public void putShort(String key, short v) { data.addProperty(key, v); }
    public void putLong(String key, long v) { data.addProperty(key, v); }
    public void putFloat(String key, float v) { data.addProperty(key, v); }
    public void putBoolean(String key, boolean v) { data.addProperty(key, v); }
    public void putString(String key, String v) { data.addProperty(key, v); }

    private JsonElement get(String key) {
        JsonElement e = data.get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    private Number number(String key) {
        JsonElement e = get(key);
        if (e == null || !e.isJsonPrimitive()) return null;
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean() ? 1 : 0;
        return e.getAsJsonPrimitive().isNumber() ? e.getAsNumber() : null;
    }

    public int getIntOr(String key, int def) { Number n = number(key); return n == null ? def : n.intValue(); }
    public byte getByteOr(String key, byte def) { Number n = number(key); return n == null ? def : n.byteValue(); }
    public short getShortOr(String key, short def) { Number n = number(key); return n == null ? def : n.shortValue(); }
    public long getLongOr(String key, long def) { Number n = number(key); return n == null ? def : n.longValue(); }
    public float getFloatOr(String key, float def) { Number n = number(key); return n == null ? def : n.floatValue(); }
    public boolean getBooleanOr(String key, boolean def) { Number n = number(key); return n == null ? def : n.intValue() != 0; }

    public String getStringOr(String key, String def) {
        JsonElement e = get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : def;
    }

    public CompoundTag getCompoundOrEmpty(String key) {
        JsonElement e = get(key);
        return e != null && e.isJsonObject() ? new CompoundTag(e.getAsJsonObject()) : new CompoundTag();
    }

    public ListTag getListOrEmpty(String key) {
        JsonElement e = get(key);
        return e != null && e.isJsonArray() ? new ListTag(e.getAsJsonArray()) : new ListTag();
    }

    public <T> void store(String key, Codec<T> codec, T value) { data.add(key, codec.encode(value)); }

    public <T> java.util.Optional<T> read(String key, Codec<T> codec) {
        JsonElement e = get(key);
        return e == null ? java.util.Optional.empty() : java.util.Optional.ofNullable(codec.decode(e));
    }

    public CompoundTag copy() { return new CompoundTag(data.deepCopy()); }
    @Override public String toString() { return toJson(); }
}
