// Stand-in for Minecraft's ListTag: an ordered list of tags, kept as a Gson JsonArray.
package net.minecraft.nbt;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public class ListTag implements Tag {
    private final JsonArray data;

    public ListTag() { this(new JsonArray()); }
    ListTag(JsonArray data) { this.data = data; }

    @Override public JsonElement json() { return data; }

    public boolean add(Tag tag) { data.add(tag.json()); return true; }
    public int size() { return data.size(); }
    public boolean isEmpty() { return data.isEmpty(); }

    public CompoundTag getCompoundOrEmpty(int i) {
        JsonElement e = i >= 0 && i < data.size() ? data.get(i) : null;
        return e != null && e.isJsonObject() ? new CompoundTag(e.getAsJsonObject()) : new CompoundTag();
    }
}
