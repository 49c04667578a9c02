// Stand-in for Minecraft's RegistryFriendlyByteBuf: values read back in written order.
package net.minecraft.network;

import java.util.ArrayDeque;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public class RegistryFriendlyByteBuf {
    private final ArrayDeque<Object> values = new ArrayDeque<>();

    public void writeVarInt(int value) { values.add(value); }
    /**
     * A type mismatch throws ClassCastException instead of misreading bytes.
     */
    public int readVarInt() { return (int) values.remove(); }
    public void writeUtf(String s) { values.add(s); }
    public String readUtf() { return (String) values.remove(); }
    public void writeBlockPos(BlockPos pos) { values.add(pos); }
    public BlockPos readBlockPos() { return (BlockPos) values.remove(); }
    public void writeNbt(CompoundTag tag) { values.add(tag.copy()); }
    public CompoundTag readNbt() { return (CompoundTag) values.remove(); }
}
