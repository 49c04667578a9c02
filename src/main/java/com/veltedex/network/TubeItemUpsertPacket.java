/*
 * Network payload that carries a block position and an NBT list of tube item tags. On the client,
 * ClientPacketHandler turns each tag in the list into a tube item on the block entity at that
 * position. The codec writes the position first, then the list wrapped in a compound under
 * "Items".
 */
package com.veltedex.network;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record TubeItemUpsertPacket(BlockPos pos, ListTag items) implements CustomPacketPayload
{
    /**
     * Identifies this payload type on the network channel under the veltedex namespace.
     */
    public static final Type<TubeItemUpsertPacket> TYPE = new Type<>(
        Identifier.fromNamespaceAndPath("veltedex", "tube_upsert"));

    public static final StreamCodec<RegistryFriendlyByteBuf, TubeItemUpsertPacket> STREAM_CODEC = StreamCodec.of(
        (buf, msg) -> encode(buf, msg),
        buf -> decode(buf)
    );

    public BlockPos getPos() { return pos; }
    public ListTag getItems() { return items; }

    private static void encode(RegistryFriendlyByteBuf buf, TubeItemUpsertPacket msg) {
        buf.writeBlockPos(msg.pos);
        CompoundTag wrapper = new CompoundTag();
        wrapper.put("Items", msg.items);
        buf.writeNbt(wrapper);
    }

    private static TubeItemUpsertPacket decode(RegistryFriendlyByteBuf buf) {
        BlockPos pos = buf.readBlockPos();
        CompoundTag wrapper = buf.readNbt();
        // If readNbt returns null, the packet decodes with an empty list, so the client handler's
        // loop runs zero times.
        ListTag items = wrapper == null ? new ListTag() : wrapper.getListOrEmpty("Items");
        return new TubeItemUpsertPacket(pos, items);
    }

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
