// Stand-in for ValueInput, over a CompoundTag.
package net.minecraft.world.level.storage;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;

public record ValueInput(CompoundTag tag, HolderLookup.Provider lookup) {
    public static ValueInput of(CompoundTag tag, HolderLookup.Provider lookup) { return new ValueInput(tag, lookup); }
    public boolean getBooleanOr(String key, boolean def) { return tag.getBooleanOr(key, def); }
    public byte getByteOr(String key, byte def) { return tag.getByteOr(key, def); }
    public int getIntOr(String key, int def) { return tag.getIntOr(key, def); }
    public <T> Iterable<T> listOrEmpty(String key, Codec<T> codec) { return tag.getListOrEmpty(key).json().getAsJsonArray().asList().stream().map(codec::decode).toList(); }
}
