// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import java.util.*;
import java.util.function.Function;
import net.minecraft.network.RegistryFriendlyByteBuf;

public interface ByteBufCodecs {
    StreamCodec<RegistryFriendlyByteBuf, Integer> VAR_INT = StreamCodec.of(RegistryFriendlyByteBuf::writeVarInt, RegistryFriendlyByteBuf::readVarInt);

    static <B extends RegistryFriendlyByteBuf, V> Function<StreamCodec<B, V>, StreamCodec<B, List<V>>> list() {
        return codec -> StreamCodec.of((buf, list) -> {
            buf.writeVarInt(list.size());
            for (V v : list) codec.encode(buf, v);
        }, buf -> {
            List<V> list = new ArrayList<>();
            for (int i = buf.readVarInt(); i > 0; i--) list.add(codec.decode(buf));
            return list;
        });
    }
}
