// Stand-in for ValueOutput, over a CompoundTag.
package net.minecraft.world.level.storage;

import com.mojang.serialization.*;
import net.minecraft.nbt.*;

public record ValueOutput(CompoundTag tag) {
    public void putBoolean(String key, boolean v) { tag.putBoolean(key, v); }
    public void putByte(String key, byte v) { tag.putByte(key, v); }
    public void putInt(String key, int v) { tag.putInt(key, v); }

    public <T> TypedOutputList<T> list(String key, Codec<T> codec) {
        ListTag list = new ListTag();
        tag.put(key, list);
        return value -> list.json().getAsJsonArray().add(codec.encode(value));
    }

    public interface TypedOutputList<T> {
        void add(T value);
    }
}
