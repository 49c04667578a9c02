// Stand-in for Minecraft's Ingredient: the items one recipe slot accepts (an item id or a list of ids).
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Codec<Ingredient> CODEC = json -> new Ingredient(
            (json.isJsonArray() ? Codec.list(Codec.STRING).decode(json) : List.of(json.getAsString())).stream()
                    .map(id -> BuiltInRegistries.ITEM.getValue(Identifier.parse(id))).toList());
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of(
            (buf, ingredient) -> {
                buf.writeVarInt(ingredient.items.size());
                for (Item item : ingredient.items) buf.writeUtf(BuiltInRegistries.ITEM.getKey(item).toString());
            },
            buf -> {
                Item[] items = new Item[buf.readVarInt()];
                for (int i = 0; i < items.length; i++) items[i] = BuiltInRegistries.ITEM.getValue(Identifier.parse(buf.readUtf()));
                return new Ingredient(List.of(items));
            });

    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = items;
    }

    @Override
    public boolean test(ItemStack stack) {
        return items.contains(stack.getItem());
    }

    public ItemStack[] getItems() {
        return items.stream().map(item -> new ItemStack(item)).toArray(ItemStack[]::new);
    }
}
