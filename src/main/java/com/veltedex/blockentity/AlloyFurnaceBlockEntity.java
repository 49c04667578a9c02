package com.veltedex.blockentity;

import com.veltedex.block.AlloyFurnaceBlock;
import com.veltedex.inventory.IItemHandler;
import com.veltedex.inventory.ItemHandlerProvider;
import com.veltedex.inventory.SidedInvWrapper;
import com.veltedex.menu.AlloyFurnaceMenu;
import com.veltedex.recipe.AlloyRecipe;
import com.veltedex.registry.ModBlockEntities;
import com.veltedex.registry.ModRecipes;
import com.veltedex.util.FuelHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Burns fuel (slot 9) to cook the alloy recipe matching the inputs (slots 0-8) into the output
 * (slot 10). Inputs are reached from above, fuel from the sides, the output from below.
 */
public class AlloyFurnaceBlockEntity extends BlockEntity implements ItemHandlerProvider, WorldlyContainer, MenuProvider {
    private static final int FUEL = 9, OUTPUT = 10;
    private static final int[] INPUTS = {0, 1, 2, 3, 4, 5, 6, 7, 8};

    private NonNullList<ItemStack> items = NonNullList.withSize(11, ItemStack.EMPTY);
    public int burnTime, burnTotal, cookTime, cookTotal;

    public AlloyFurnaceBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ALLOY_FURNACE, pos, state);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, AlloyFurnaceBlockEntity be) {
        if (be.burnTime > 0) be.burnTime--;
        CraftingInput input = CraftingInput.of(3, 3, be.items.subList(0, 9));
        AlloyRecipe recipe = level.getServer().getRecipeManager()
                .getRecipeFor(ModRecipes.ALLOY_SMELTING, input, level).map(RecipeHolder::value).orElse(null);
        boolean canCook = recipe != null && be.fits(recipe.assemble(input));
        if (be.burnTime == 0 && canCook) {
            ItemStack fuel = be.items.get(FUEL);
            be.burnTime = be.burnTotal = FuelHelper.getBurnTime(fuel);
            if (be.burnTime > 0) fuel.shrink(1);
        }
        if (be.burnTime > 0 && canCook) {
            be.cookTotal = recipe.getCookTime();
            if (++be.cookTime >= be.cookTotal) {
                be.cookTime = 0;
                ItemStack result = recipe.assemble(input);
                ItemStack out = be.items.get(OUTPUT);
                if (out.isEmpty()) be.items.set(OUTPUT, result);
                else out.grow(result.getCount());
                recipe.consumeInputs(be);
            }
        } else {
            be.cookTime = 0;
        }
        boolean lit = be.burnTime > 0;
        if (state.getValue(AlloyFurnaceBlock.LIT) != lit) level.setBlock(pos, state.setValue(AlloyFurnaceBlock.LIT, lit), 3);
        be.setChanged();
    }

    private boolean fits(ItemStack result) {
        ItemStack out = items.get(OUTPUT);
        return out.isEmpty() || ItemStack.isSameItemSameComponents(out, result)
                && out.getCount() + result.getCount() <= out.getMaxStackSize();
    }

    @Override
    public IItemHandler getItemHandler(Direction side) {
        return new SidedInvWrapper(this, side);
    }

    // ── MenuProvider ──
    @Override
    public Component getDisplayName() {
        return Component.translatable("block.veltedex.alloy_furnace");
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
        return new AlloyFurnaceMenu(id, inv, this);
    }

    // ── WorldlyContainer ──
    @Override
    public int getContainerSize() { return items.size(); }

    @Override
    public boolean isEmpty() {
        for (ItemStack stack : items) if (!stack.isEmpty()) return false;
        return true;
    }

    @Override
    public ItemStack getItem(int slot) { return items.get(slot); }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        return ContainerHelper.removeItem(items, slot, amount);
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        return ContainerHelper.takeItem(items, slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
        setChanged();
    }

    @Override
    public boolean stillValid(Player player) {
        return level != null && level.getBlockEntity(worldPosition) == this
            && player.distanceToSqr(worldPosition.getX() + 0.5, worldPosition.getY() + 0.5, worldPosition.getZ() + 0.5) <= 64;
    }

    @Override
    public void clearContent() { items.clear(); }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        return slot == FUEL ? FuelHelper.getBurnTime(stack) > 0 : slot != OUTPUT;
    }

    @Override
    public int[] getSlotsForFace(Direction side) {
        if (side == Direction.UP) return INPUTS;
        return side == Direction.DOWN ? new int[]{OUTPUT} : new int[]{FUEL};
    }

    @Override
    public boolean canPlaceItemThroughFace(int slot, ItemStack stack, Direction side) { return true; }

    @Override
    public boolean canTakeItemThroughFace(int slot, ItemStack stack, Direction side) { return true; }

    @Override
    protected void saveAdditional(ValueOutput tag) {
        super.saveAdditional(tag);
        ContainerHelper.saveAllItems(tag, items);
        tag.putInt("BurnTime", burnTime);
        tag.putInt("BurnTotal", burnTotal);
        tag.putInt("CookTime", cookTime);
        tag.putInt("CookTotal", cookTotal);
    }

    @Override
    protected void loadAdditional(ValueInput tag) {
        super.loadAdditional(tag);
        this.items = NonNullList.withSize(11, ItemStack.EMPTY);
        ContainerHelper.loadAllItems(tag, items);
        this.burnTime = tag.getIntOr("BurnTime", 0);
        this.burnTotal = tag.getIntOr("BurnTotal", 0);
        this.cookTime = tag.getIntOr("CookTime", 0);
        this.cookTotal = tag.getIntOr("CookTotal", 0);
    }
}
