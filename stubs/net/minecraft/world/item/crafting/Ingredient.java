// Stand-in for Ingredient.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public record Ingredient(List<Item> items) implements Predicate<ItemStack> {
    /**
     * No # tag form is read here; Minecraft's ingredient codec also accepts item tags.
     */
    public static final Codec<Ingredient> CODEC = json -> of(json.isJsonArray() ? Codec.list(Codec.STRING).decode(json) : List.of(json.getAsString()));
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of(
            (buf, ingredient) -> buf.writeUtf(String.join(" ", ingredient.items.stream().map(item -> BuiltInRegistries.ITEM.getKey(item).toString()).toList())),
            buf -> of(List.of(buf.readUtf().split(" "))));
    private static Ingredient of(List<String> ids) { return new Ingredient(ids.stream().map(id -> BuiltInRegistries.ITEM.getValue(Identifier.parse(id))).toList()); }
    @Override public boolean test(ItemStack stack) { return items.contains(stack.getItem()); }
    public ItemStack[] getItems() { return items.stream().map(ItemStack::new).toArray(ItemStack[]::new); }
}
