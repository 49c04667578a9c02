package com.veltedex.alloy;

import static org.junit.jupiter.api.Assertions.*;

import com.veltedex.block.AlloyFurnaceBlock;
import com.veltedex.blockentity.AlloyFurnaceBlockEntity;
import com.veltedex.client.AlloyFurnaceScreen;
import com.veltedex.compat.jei.AlloySmeltingCategory;
import com.veltedex.inventory.ItemHandlerHelper;
import com.veltedex.menu.AlloyFurnaceMenu;
import com.veltedex.recipe.AlloyRecipe;
import com.veltedex.registry.ModBlocks;
import com.veltedex.registry.ModItems;
import com.veltedex.registry.ModMenus;

import java.util.List;

import mezz.jei.StandInJei;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.recipe.RecipeIngredientRole;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AlloyFurnaceTest {
    static final BlockPos POS = new BlockPos(0, 0, 0);

    @BeforeAll static void boot() { StandInLoader.start(); }

    // 3 copper + 1 tin -> 4 brass in 200 ticks (data/veltedex/recipe/brass_ingot.json)
    private static AlloyFurnaceBlockEntity furnace(ServerLevel level, int coal) {
        level.setBlock(POS, ModBlocks.ALLOY_FURNACE.defaultBlockState(), 3);
        AlloyFurnaceBlockEntity be = (AlloyFurnaceBlockEntity) level.getBlockEntity(POS);
        be.setItem(0, new ItemStack(Items.COPPER_INGOT, 3));
        be.setItem(1, new ItemStack(ModItems.TIN_INGOT));
        if (coal > 0) be.setItem(9, new ItemStack(Items.COAL, coal));
        return be;
    }

    private static void tick(ServerLevel level, int n) {
        for (int i = 0; i < n; i++) level.tick();
    }

    private static boolean lit(ServerLevel level) {
        return level.getBlockState(POS).getValue(AlloyFurnaceBlock.LIT);
    }

    @Test void copperAndTinCookToBrassWithCoal() {
        ServerLevel level = new ServerLevel();
        AlloyFurnaceBlockEntity be = furnace(level, 2);
        tick(level, 199);
        assertTrue(lit(level));
        assertTrue(be.getItem(10).isEmpty());
        tick(level, 1);
        assertSame(ModItems.BRASS_INGOT, be.getItem(10).getItem());
        assertEquals(4, be.getItem(10).getCount());
        assertTrue(be.getItem(0).isEmpty() && be.getItem(1).isEmpty());
        assertEquals(1, be.getItem(9).getCount());
        tick(level, 1600);
        assertFalse(lit(level));
        assertEquals(1, be.getItem(9).getCount());
    }

    @Test void nothingCooksWithoutFuelOrBesideAStrayInput() {
        ServerLevel level = new ServerLevel();
        AlloyFurnaceBlockEntity be = furnace(level, 0);
        tick(level, 250);
        assertFalse(lit(level));
        be.setItem(2, new ItemStack(Items.DIRT));
        be.setItem(9, new ItemStack(Items.COAL));
        tick(level, 250);
        assertTrue(be.getItem(10).isEmpty());
        assertEquals(3, be.getItem(0).getCount());
        assertEquals(1, be.getItem(9).getCount());
    }

    @Test void handlerFillsInputsFromAboveFuelFromTheSideAndEmptiesBelow() {
        ServerLevel level = new ServerLevel();
        level.setBlock(POS, ModBlocks.ALLOY_FURNACE.defaultBlockState(), 3);
        AlloyFurnaceBlockEntity be = (AlloyFurnaceBlockEntity) level.getBlockEntity(POS);
        assertTrue(ItemHandlerHelper.insertItem(ItemHandlerHelper.wrap(be, Direction.UP), new ItemStack(Items.COPPER_INGOT, 3), false).isEmpty());
        assertEquals(3, be.getItem(0).getCount());
        assertEquals(3, ItemHandlerHelper.insertItem(ItemHandlerHelper.wrap(be, Direction.EAST), new ItemStack(Items.COPPER_INGOT, 3), false).getCount());
        assertTrue(ItemHandlerHelper.insertItem(ItemHandlerHelper.wrap(be, Direction.EAST), new ItemStack(Items.COAL), false).isEmpty());
        assertEquals(1, be.getItem(9).getCount());
        be.setItem(10, new ItemStack(ModItems.BRASS_INGOT, 4));
        assertEquals(4, ItemHandlerHelper.wrap(be, Direction.DOWN).extractItem(0, 64, false).getCount());
        assertTrue(be.getItem(10).isEmpty());
    }

    @Test void openedMenuShowsCookProgress() {
        ServerLevel level = new ServerLevel();
        furnace(level, 1);
        ServerPlayer player = new ServerPlayer(level);
        level.getBlockState(POS).useWithoutItem(level, player, new BlockHitResult(Vec3.atCenterOf(POS), Direction.UP, POS, false));
        tick(level, 100);
        AlloyFurnaceMenu menu = (AlloyFurnaceMenu) Minecraft.getInstance().player.containerMenu;
        assertEquals(12, menu.getCookProgress(24));
        assertInstanceOf(AlloyFurnaceScreen.class, Minecraft.getInstance().screen);
    }

    @Test void jeiPluginRegistersCategoryRecipeCatalystClickAreaAndTransfer() {
        new ServerLevel();
        StandInJei jei = StandInJei.load((IModPlugin) StandInLoader.entrypoints("jei").get(0));
        AlloyRecipe brass = (AlloyRecipe) jei.recipes.get(AlloySmeltingCategory.RECIPE_TYPE).get(0);
        List<StandInJei.LaidSlot> slots = jei.layout(AlloySmeltingCategory.RECIPE_TYPE, brass);
        assertEquals(List.of("3 minecraft:copper_ingot", "1 veltedex:tin_ingot", "4 veltedex:brass_ingot"),
                slots.stream().map(s -> s.stacks().get(0).getCount() + " " + s.stacks().get(0).getItem()).toList());
        assertEquals(RecipeIngredientRole.OUTPUT, slots.get(2).role());
        assertSame(ModItems.ALLOY_FURNACE, jei.catalysts.get(AlloySmeltingCategory.RECIPE_TYPE).get(0).getItem());
        assertEquals(AlloyFurnaceScreen.class, jei.clickAreas.get(0).screenClass());
        assertEquals(new StandInJei.TransferHandler(AlloyFurnaceMenu.class, ModMenus.ALLOY_FURNACE,
                AlloySmeltingCategory.RECIPE_TYPE, 0, 9, 11, 36), jei.transferHandlers.get(0));
    }
}
