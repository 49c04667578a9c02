/*
 * Alloy smelting recipe with counted ingredients: ingredients and counts are parallel, and
 * counts[i] items must match ingredients[i]. matches walks the first nine input slots and greedily
 * assigns each stack's items to entries in list order. It fails when an item is left unclaimed or
 * a count stays unmet. consumeInputs repeats the same greedy walk on a container and shrinks the
 * stacks. The data codec and the network codec both convert through Entry pairs, with count
 * defaulting to 1 and cookTime to 200.
 */
package com.veltedex.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.veltedex.registry.ModRecipes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.PlacementInfo;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeBookCategories;
import net.minecraft.world.item.crafting.RecipeBookCategory;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class AlloyRecipe implements Recipe<RecipeInput>
{
    private final NonNullList<Ingredient> ingredients;
    /**
     * One count per ingredient at the same index; fromEntries builds both from the same entry
     * list, so their lengths match.
     */
    private final int[] counts;
    private final ItemStackTemplate result;
    private final int cookTime;

    public AlloyRecipe(NonNullList<Ingredient> ingredients, int[] counts, ItemStackTemplate result, int cookTime)
    {
        this.ingredients = ingredients;
        this.counts = counts;
        this.result = result;
        this.cookTime = cookTime;
    }

    public int getCookTime() { return cookTime; }

    /**
     * Returns a copy, so callers cannot change the recipe's required counts.
     */
    public int[] getCounts() { return counts.clone(); }

    @Override
    public boolean matches(RecipeInput input, Level level)
    {
        // Works on a copy so that repeated matching never alters the recipe's counts.
        int[] remaining = counts.clone();
        int slots = Math.min(9, input.size()); // only the first nine slots hold ingredients
        for (int slot = 0; slot < slots; slot++)
        {
            ItemStack stack = input.getItem(slot);
            if (stack.isEmpty()) continue;
            int left = stack.getCount();
            // Example: with entries [copper x3, tin x1], a slot holding 4 copper gives 3 to entry
            // 0 and leaves 1; tin does not accept copper, so left stays 1 and the match fails.
            for (int i = 0; i < ingredients.size() && left > 0; i++)
            {
                if (remaining[i] > 0 && ingredients.get(i).test(stack))
                {
                    int used = Math.min(remaining[i], left);
                    remaining[i] -= used;
                    left -= used;
                }
            }
            if (left > 0) return false; // extra item nothing wants
        }
        // Every slot was fully claimed, but any entry still above zero means too few items
        // overall.
        for (int need : remaining)
            if (need > 0) return false; // not enough of something
        return true;
    }

    @Override
    public ItemStack assemble(RecipeInput input)
    {
        // Builds a new stack from the template on each call.
        return result.create();
    }

    @Override
    public String group()
    {
        return "";
    }

    @Override
    public boolean showNotification()
    {
        return false;
    }

    @Override
    public PlacementInfo placementInfo()
    {
        return PlacementInfo.NOT_PLACEABLE;
    }

    @Override
    public boolean isSpecial()
    {
        return true;
    }

    @Override
    public RecipeBookCategory recipeBookCategory()
    {
        return RecipeBookCategories.CRAFTING_MISC;
    }

    public ItemStack getResultStack()
    {
        return result.create();
    }

    public RecipeSerializer<AlloyRecipe> getSerializer()
    {
        return ModRecipes.ALLOY_SMELTING_SERIALIZER;
    }

    @Override
    public RecipeType<AlloyRecipe> getType()
    {
        return ModRecipes.ALLOY_SMELTING;
    }

    public NonNullList<Ingredient> getIngredients()
    {
        return ingredients;
    }

    /** Consume ingredient quantities from the first nine slots of the container. */
    public void consumeInputs(Container container)
    {
        // Uses the same entry order as matches but does no checking itself; without a prior
        // successful match, some counts can stay unmet and no error is raised.
        int[] remaining = counts.clone();
        for (int slot = 0; slot < 9; slot++)
        {
            ItemStack stack = container.getItem(slot);
            if (stack.isEmpty()) continue;
            for (int i = 0; i < ingredients.size(); i++)
            {
                if (remaining[i] > 0 && ingredients.get(i).test(stack))
                {
                    // Takes at most what the entry still needs, shrinking the stack returned by
                    // getItem.
                    int used = Math.min(remaining[i], stack.getCount());
                    stack.shrink(used);
                    remaining[i] -= used;
                    // Once a slot is used up, it is set to EMPTY and no further entries are tried
                    // against it.
                    if (stack.isEmpty()) container.setItem(slot, ItemStack.EMPTY);
                    if (stack.isEmpty()) break;
                }
            }
        }
    }

    // --- Serialization ---

    private record Entry(Ingredient ingredient, int count)
    {
        /**
         * Data form of one ingredient entry; when "count" is omitted, it is 1.
         */
        static final Codec<Entry> CODEC = RecordCodecBuilder.create(inst -> inst.group(
            Ingredient.CODEC.fieldOf("ingredient").forGetter(Entry::ingredient),
            Codec.INT.optionalFieldOf("count", 1).forGetter(Entry::count)
        ).apply(inst, Entry::new));

        /**
         * Network form writes the ingredient contents, then the count as a variable-length int.
         */
        static final StreamCodec<RegistryFriendlyByteBuf, Entry> STREAM_CODEC = StreamCodec.composite(
            Ingredient.CONTENTS_STREAM_CODEC, Entry::ingredient,
            ByteBufCodecs.VAR_INT, Entry::count,
            Entry::new);
    }

    /**
     * Pairs each ingredient with its count so that both codecs can write them as one list.
     */
    private List<Entry> entries()
    {
        List<Entry> list = new ArrayList<>();
        for (int i = 0; i < ingredients.size(); i++)
            list.add(new Entry(ingredients.get(i), counts[i]));
        return list;
    }

    private static AlloyRecipe fromEntries(List<Entry> entries, ItemStackTemplate result, int cookTime)
    {
        NonNullList<Ingredient> ingredients = NonNullList.create();
        int[] counts = new int[entries.size()];
        for (int i = 0; i < entries.size(); i++)
        {
            ingredients.add(entries.get(i).ingredient());
            counts[i] = entries.get(i).count();
        }
        return new AlloyRecipe(ingredients, counts, result, cookTime);
    }

    /**
     * When "cookTime" is absent from the recipe data, it becomes 200.
     */
    private static final MapCodec<AlloyRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
        Codec.list(Entry.CODEC).fieldOf("ingredients").forGetter(AlloyRecipe::entries),
        ItemStackTemplate.CODEC.fieldOf("result").forGetter((AlloyRecipe r) -> r.result),
        Codec.INT.optionalFieldOf("cookTime", 200).forGetter(AlloyRecipe::getCookTime)
    ).apply(inst, AlloyRecipe::fromEntries));

    /**
     * Writes the entry list, the result template and the cook time, then rebuilds the recipe
     * through fromEntries.
     */
    private static final StreamCodec<RegistryFriendlyByteBuf, AlloyRecipe> STREAM_CODEC = StreamCodec.composite(
        Entry.STREAM_CODEC.apply(ByteBufCodecs.list()), AlloyRecipe::entries,
        ItemStackTemplate.STREAM_CODEC, (AlloyRecipe r) -> r.result,
        ByteBufCodecs.VAR_INT, AlloyRecipe::getCookTime,
        AlloyRecipe::fromEntries);

    /**
     * Combines the data codec and the network codec into the serializer for this recipe type.
     */
    public static RecipeSerializer<AlloyRecipe> createSerializer()
    {
        return new RecipeSerializer<>(CODEC, STREAM_CODEC);
    }
}
