// Stand-in for Minecraft's ItemStackTemplate: an item and count that stacks are made from.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public record ItemStackTemplate(Item item, int count) {
    private static final Codec<Item> ITEM = json -> BuiltInRegistries.ITEM.getValue(Identifier.parse(json.getAsString()));
    public static final Codec<ItemStackTemplate> CODEC = RecordCodecBuilder.create(inst -> inst.group(
            ITEM.fieldOf("id").forGetter(ItemStackTemplate::item),
            Codec.INT.optionalFieldOf("count", 1).forGetter(ItemStackTemplate::count)
    ).apply(inst, ItemStackTemplate::new));
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStackTemplate> STREAM_CODEC = StreamCodec.of(
            (buf, t) -> {
                buf.writeUtf(BuiltInRegistries.ITEM.getKey(t.item).toString());
                buf.writeVarInt(t.count);
            },
            buf -> new ItemStackTemplate(BuiltInRegistries.ITEM.getValue(Identifier.parse(buf.readUtf())), buf.readVarInt()));

    public ItemStack create() {
        return new ItemStack(item, count);
    }
}
