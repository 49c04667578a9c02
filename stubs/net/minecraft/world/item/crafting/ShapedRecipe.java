// Stand-in for Minecraft's ShapedRecipe: a crafting pattern of keyed ingredients, matched as is or mirrored.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.level.Level;

public class ShapedRecipe implements CraftingRecipe {
    private static final Codec<Map<Character, Ingredient>> KEY_CODEC = json -> {
        Map<Character, Ingredient> key = new HashMap<>();
        json.getAsJsonObject().entrySet().forEach(e -> key.put(e.getKey().charAt(0), Ingredient.CODEC.decode(e.getValue())));
        return key;
    };
    public static final MapCodec<ShapedRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
            KEY_CODEC.fieldOf("key").forGetter((ShapedRecipe r) -> r.key),
            Codec.list(Codec.STRING).fieldOf("pattern").forGetter((ShapedRecipe r) -> r.pattern),
            ItemStackTemplate.CODEC.fieldOf("result").forGetter((ShapedRecipe r) -> r.result)
    ).apply(inst, ShapedRecipe::new));
    public static final StreamCodec<RegistryFriendlyByteBuf, ShapedRecipe> STREAM_CODEC = StreamCodec.of(
            (buf, r) -> {
                buf.writeVarInt(r.pattern.size());
                r.pattern.forEach(buf::writeUtf);
                buf.writeVarInt(r.key.size());
                r.key.forEach((c, ingredient) -> {
                    buf.writeVarInt(c);
                    Ingredient.CONTENTS_STREAM_CODEC.encode(buf, ingredient);
                });
                ItemStackTemplate.STREAM_CODEC.encode(buf, r.result);
            },
            buf -> {
                String[] pattern = new String[buf.readVarInt()];
                for (int i = 0; i < pattern.length; i++) pattern[i] = buf.readUtf();
                Map<Character, Ingredient> key = new HashMap<>();
                for (int i = buf.readVarInt(); i > 0; i--) key.put((char) buf.readVarInt(), Ingredient.CONTENTS_STREAM_CODEC.decode(buf));
                return new ShapedRecipe(key, List.of(pattern), ItemStackTemplate.STREAM_CODEC.decode(buf));
            });
    public static final RecipeSerializer<ShapedRecipe> SERIALIZER = new RecipeSerializer<>(CODEC, STREAM_CODEC);

    private final Map<Character, Ingredient> key;
    private final List<String> pattern;
    private final ItemStackTemplate result;

    public ShapedRecipe(Map<Character, Ingredient> key, List<String> pattern, ItemStackTemplate result) {
        this.key = key;
        this.pattern = pattern;
        this.result = result;
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        return input.width() == pattern.get(0).length() && input.height() == pattern.size()
                && (matches(input, false) || matches(input, true));
    }

    private boolean matches(CraftingInput input, boolean mirrored) {
        int width = input.width();
        for (int i = 0; i < input.size(); i++) {
            char c = pattern.get(i / width).charAt(mirrored ? width - 1 - i % width : i % width);
            ItemStack stack = input.getItem(i);
            if (c == ' ' ? !stack.isEmpty() : !key.get(c).test(stack)) return false;
        }
        return true;
    }

    @Override
    public ItemStack assemble(CraftingInput input) {
        return result.create();
    }
}
