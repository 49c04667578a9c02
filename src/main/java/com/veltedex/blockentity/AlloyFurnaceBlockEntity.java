/*
 * Each server tick counts down the burning fuel, looks up an alloy recipe for the 3x3 input grid,
 * and cooks only while a recipe matches and its result fits in the output. New fuel is burned only
 * when burnTime reaches zero and cooking is possible, so an idle furnace burns nothing. The four
 * timers are public fields saved alongside the slots, and the LIT block state follows burnTime.
 * Item handlers are side-aware: each face reaches only its own slots.
 */
package com.veltedex.blockentity;

import com.veltedex.block.AlloyFurnaceBlock;
import com.veltedex.inventory.*;
import com.veltedex.menu.AlloyFurnaceMenu;
import com.veltedex.recipe.AlloyRecipe;
import com.veltedex.registry.*;
import com.veltedex.util.FuelHelper;

import net.minecraft.core.*;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;

/**
 * Burns fuel (slot 9) to cook the alloy recipe matching the inputs (slots 0-8) into the output
 * (slot 10). Inputs are reached from above, fuel from the sides, the output from below.
 */
public class AlloyFurnaceBlockEntity extends ContainerBlockEntity implements WorldlyContainer {
    /**
     * Slot layout: 0-8 are inputs, 9 is fuel and 10 is the output, for 11 slots in total.
     */
    private static final int FUEL = 9, OUTPUT = 10;
    private static final int[] INPUTS = {0, 1, 2, 3, 4, 5, 6, 7, 8};

    public int burnTime, burnTotal, cookTime, cookTotal;

    public AlloyFurnaceBlockEntity(BlockPos pos, BlockState state) { super(ModBlockEntities.ALLOY_FURNACE, pos, state, 11); }

    public static void serverTick(Level level, BlockPos pos, BlockState state, AlloyFurnaceBlockEntity be) {
        // Counting down first means a fuel item worth 200 cooks for 200 ticks: the tick that loads
        // it cooks, and the 200th tick after that loads the next item.
        if (be.burnTime > 0) be.burnTime--;
        // The first nine slots are read as a 3x3 grid, row by row.
        CraftingInput input = CraftingInput.of(3, 3, be.items.subList(0, 9));
        AlloyRecipe recipe = level.getServer().getRecipeManager()
                .getRecipeFor(ModRecipes.ALLOY_SMELTING, input, level).map(RecipeHolder::value).orElse(null);
        // The result is assembled here only to test whether it fits. A result that would overflow
        // the output stack stops cooking.
        boolean canCook = recipe != null && be.fits(recipe.assemble(input));
        if (be.burnTime == 0 && canCook) {
            ItemStack fuel = be.items.get(FUEL);
            // burnTotal keeps the item's full burn time. A non-fuel item gives 0, and nothing is
            // consumed.
            be.burnTime = be.burnTotal = FuelHelper.getBurnTime(fuel);
            if (be.burnTime > 0) fuel.shrink(1);
        }
        if (be.burnTime > 0 && canCook) {
            // Read again each tick, so cookTotal follows whichever recipe currently matches.
            be.cookTotal = recipe.getCookTime();
            // Example: with cookTime at 199 and a recipe time of 200, the increment reaches 200,
            // the output is produced and progress restarts at 0.
            if (++be.cookTime >= be.cookTotal) {
                be.cookTime = 0;
                ItemStack result = recipe.assemble(input);
                ItemStack out = be.items.get(OUTPUT);
                // An empty output takes the new stack. Otherwise fits() has already checked the
                // item and the room, so growing the stack is enough.
                if (out.isEmpty()) be.items.set(OUTPUT, result);
                else out.grow(result.getCount());
                // The inputs are consumed after the output is placed, and the recipe decides how
                // many of each are removed.
                recipe.consumeInputs(be);
            }
        } else {
            // Progress resets whenever fuel runs out or the recipe stops matching, so partial
            // cooking is lost.
            be.cookTime = 0;
        }
        boolean lit = be.burnTime > 0;
        // The block state is written only when lit differs, which avoids a block update every
        // tick. UPDATE_ALL also notifies neighbours.
        if (state.getValue(AlloyFurnaceBlock.LIT) != lit) level.setBlock(pos, state.setValue(AlloyFurnaceBlock.LIT, lit), Block.UPDATE_ALL);
        be.setChanged();
    }

    private boolean fits(ItemStack result) {
        ItemStack out = items.get(OUTPUT);
        // && binds tighter than ||, so the result fits when the output is empty, or when it is the
        // same item with the same components and the sum stays within the stack limit: 60 + 4 fits
        // in 64, but 62 + 4 does not.
        return out.isEmpty() || ItemStack.isSameItemSameComponents(out, result)
                && out.getCount() + result.getCount() <= out.getMaxStackSize();
    }

    /**
     * A new wrapper is made for each call, so each side sees only the slots that getSlotsForFace
     * gives it.
     */
    @Override public IItemHandler getItemHandler(Direction side) { return new SidedInvWrapper(this, side); }
    @Override public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) { return new AlloyFurnaceMenu(id, inv, worldPosition); }

    /**
     * Only fuel may go into slot 9, nothing may go into the output, and the input slots accept
     * anything.
     */
    @Override public boolean canPlaceItem(int slot, ItemStack stack) { return slot == FUEL ? FuelHelper.getBurnTime(stack) > 0 : slot != OUTPUT; }
    /**
     * Up reaches the nine inputs, down reaches the output, and the four horizontal sides reach the
     * fuel slot.
     */
    @Override public int[] getSlotsForFace(Direction side) { return side == Direction.UP ? INPUTS : side == Direction.DOWN ? new int[]{OUTPUT} : new int[]{FUEL}; }
    /**
     * The face checks allow everything; the limits per side come from the slot lists in
     * getSlotsForFace.
     */
    @Override public boolean canPlaceItemThroughFace(int slot, ItemStack stack, Direction side) { return true; }
    @Override public boolean canTakeItemThroughFace(int slot, ItemStack stack, Direction side) { return true; }

    @Override
    protected void saveAdditional(ValueOutput tag) {
        super.saveAdditional(tag);
        tag.putInt("BurnTime", burnTime);
        tag.putInt("BurnTotal", burnTotal);
        tag.putInt("CookTime", cookTime);
        tag.putInt("CookTotal", cookTotal);
    }

    @Override
    protected void loadAdditional(ValueInput tag) {
        super.loadAdditional(tag);
        // Missing keys read as 0, so a tag without them loads an idle furnace.
        burnTime = tag.getIntOr("BurnTime", 0);
        burnTotal = tag.getIntOr("BurnTotal", 0);
        cookTime = tag.getIntOr("CookTime", 0);
        cookTotal = tag.getIntOr("CookTotal", 0);
    }
}
