// Stand-in for CompoundTag, kept as a Gson JsonObject.
package net.minecraft.nbt;

import java.util.*;
import java.util.function.*;
import com.google.gson.*;
import com.mojang.serialization.*;

public class CompoundTag implements Tag {
    public static final Codec<CompoundTag> CODEC = new Codec<>() {
        @Override public CompoundTag decode(JsonElement json) { return new CompoundTag(json.getAsJsonObject()); }
        @Override public JsonElement encode(CompoundTag tag) { return tag.data; }
    };
    private final JsonObject data;
    public CompoundTag() { this(new JsonObject()); }
    CompoundTag(JsonObject data) { this.data = data; }
    @Override public JsonElement json() { return data; }
    public CompoundTag copy() { return new CompoundTag(data.deepCopy()); }
    public void put(String key, Tag tag) { data.add(key, tag.json()); }
    public void putInt(String key, int v) { data.addProperty(key, v); }
    public void putByte(String key, byte v) { data.addProperty(key, v); }
    public void putShort(String key, short v) { data.addProperty(key, v); }
    public void putBoolean(String key, boolean v) { data.addProperty(key, v); }
    public void putString(String key, String v) { data.addProperty(key, v); }
    private <T> T get(String key, T def, Function<JsonPrimitive, T> read) { return data.get(key) instanceof JsonPrimitive p ? read.apply(p) : def; }
    /**
     * Numeric strings parse and others throw here; the game gives def for non-numeric tags.
     */
    public int getIntOr(String key, int def) { return get(key, def, JsonPrimitive::getAsInt); }
    public byte getByteOr(String key, byte def) { return get(key, def, JsonPrimitive::getAsByte); }
    public short getShortOr(String key, short def) { return get(key, def, JsonPrimitive::getAsShort); }
    /**
     * putByte(k, (byte) 1) reads back false here; the game treats non-zero numbers as true.
     */
    public boolean getBooleanOr(String key, boolean def) { return get(key, def, JsonPrimitive::getAsBoolean); }
    public String getStringOr(String key, String def) { return get(key, def, JsonPrimitive::getAsString); }
    public ListTag getListOrEmpty(String key) { return data.get(key) instanceof JsonArray a ? new ListTag(a) : new ListTag(); }
    public <T> void store(String key, Codec<T> codec, T value) { data.add(key, codec.encode(value)); }
    public <T> Optional<T> read(String key, Codec<T> codec) { return Optional.ofNullable(data.get(key)).map(codec::decode); }
}
