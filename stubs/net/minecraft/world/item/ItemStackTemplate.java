// Stand-in for ItemStackTemplate.
package net.minecraft.world.item;

import com.mojang.serialization.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;

public record ItemStackTemplate(Item item, int count) {
    public static final Codec<ItemStackTemplate> CODEC = json -> new ItemStackTemplate(
            BuiltInRegistries.ITEM.getValue(Identifier.parse(json.getAsJsonObject().get("id").getAsString())), Codec.INT.optionalFieldOf("count", 1).decode(json.getAsJsonObject()));
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStackTemplate> STREAM_CODEC = StreamCodec.of(
            (buf, t) -> { buf.writeUtf(BuiltInRegistries.ITEM.getKey(t.item).toString()); buf.writeVarInt(t.count); },
            buf -> new ItemStackTemplate(BuiltInRegistries.ITEM.getValue(Identifier.parse(buf.readUtf())), buf.readVarInt()));
    public ItemStack create() { return new ItemStack(item, count); }
}
