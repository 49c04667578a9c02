// Stand-in for ListTag, kept as a Gson JsonArray.
package net.minecraft.nbt;

import com.google.gson.*;

public class ListTag implements Tag {
    private final JsonArray data;
    public ListTag() { this(new JsonArray()); }
    ListTag(JsonArray data) { this.data = data; }
    @Override public JsonElement json() { return data; }
    public boolean add(Tag tag) { data.add(tag.json()); return true; }
    public int size() { return data.size(); }
    public boolean isEmpty() { return data.isEmpty(); }
    /**
     * Out-of-range i throws here; the game's gives an empty tag.
     */
    public CompoundTag getCompoundOrEmpty(int i) { return data.get(i) instanceof JsonObject o ? new CompoundTag(o) : new CompoundTag(); }
}
