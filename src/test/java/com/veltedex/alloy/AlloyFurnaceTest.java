/*
 * Tests the alloy furnace through its slots, the item handler on each side, the menu and screen
 * opened by using it, and the JEI plugin entry point. Before each test a new furnace is placed at
 * the origin and held in be. load fills input slots 0 and 1 and fuel slot 9, and the results are
 * read from output slot 10. The furnace is lit or not according to the LIT property of its block
 * state. The method orderer runs the @Order(1) test before the unannotated ones, which get JUnit's
 * default order value.
 */
package com.veltedex.alloy;

import static org.junit.jupiter.api.Assertions.*;

import com.veltedex.StandInTest;
import com.veltedex.block.AlloyFurnaceBlock;
import com.veltedex.blockentity.AlloyFurnaceBlockEntity;
import com.veltedex.client.AlloyFurnaceScreen;
import com.veltedex.compat.jei.AlloySmeltingCategory;
import com.veltedex.inventory.ItemHandlerHelper;
import com.veltedex.menu.AlloyFurnaceMenu;
import com.veltedex.recipe.AlloyRecipe;
import com.veltedex.registry.*;
import java.util.List;
import mezz.jei.StandInJei;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.recipe.RecipeIngredientRole;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class AlloyFurnaceTest extends StandInTest {
    static final BlockPos POS = BlockPos.ZERO;
    /**
     * Set again by place before every test, so no test sees another test's slots.
     */
    AlloyFurnaceBlockEntity be;

    /**
     * Reads whether fuel is burning from the block state at POS, not from the block entity's own
     * fields.
     */
    boolean lit() { return level.getBlockState(POS).getValue(AlloyFurnaceBlock.LIT); }

    @BeforeEach void place() {
        set(POS, ModBlocks.ALLOY_FURNACE);
        // The cast fails at once if the block at POS carries another block entity type.
        be = (AlloyFurnaceBlockEntity) level.getBlockEntity(POS);
    }

    // The brass recipe: 3 copper + 1 tin -> 4 brass in 200 ticks
    void load(int coal) {
        be.setItem(0, new ItemStack(Items.COPPER_INGOT, 3));
        be.setItem(1, new ItemStack(ModItems.TIN_INGOT));
        // With coal 0 this is an empty stack, so the fuel slot ends up cleared.
        be.setItem(9, new ItemStack(Items.COAL, coal));
    }

    // Run first in its own JVM (see the pom): the recipes are read on the first tick, before this test touches Items
    @Test @Order(1) void brassCooksInAWorldWhereTheLoaderStartedFirst() {
        // One tick with empty slots, so the furnace's first tick comes before load creates any
        // item stacks.
        tick(1);
        load(1);
        tick(200);
        // 200 ticks after loading match the cook time, so output slot 10 must then hold all four
        // brass.
        assertEquals(4, be.getItem(10).getCount());
    }

    @Test void copperAndTinCookToBrassWithCoal() {
        load(2);
        // After 199 of the 200 ticks the furnace burns but has no output yet. The next single tick
        // completes the cook.
        tick(199);
        assertTrue(lit());
        assertTrue(be.getItem(10).isEmpty());
        tick(1);
        // ItemStack.matches also compares the count, so this requires exactly four brass.
        assertTrue(ItemStack.matches(new ItemStack(ModItems.BRASS_INGOT, 4), be.getItem(10)));
        assertTrue(be.getItem(0).isEmpty() && be.getItem(1).isEmpty());
        // Only one of the two coal was burned for the cook.
        assertEquals(1, be.getItem(9).getCount());
        // With the inputs used up, 1600 more ticks let the fire go out, and the remaining coal is
        // not lit.
        tick(1600);
        assertFalse(lit());
        assertEquals(1, be.getItem(9).getCount());
    }

    @Test void nothingCooksWithoutFuelOrBesideAStrayInput() {
        load(0);
        tick(250);
        assertFalse(lit());
        // Dirt in input slot 2 means the inputs no longer fit the recipe. So even with coal
        // present, the copper stays at 3 and the coal at 1.
        be.setItem(2, new ItemStack(Items.DIRT));
        be.setItem(9, new ItemStack(Items.COAL));
        tick(250);
        assertTrue(be.getItem(10).isEmpty());
        assertEquals(3, be.getItem(0).getCount());
        assertEquals(1, be.getItem(9).getCount());
    }

    /**
     * Wraps the furnace as a handler for one side and inserts for real (simulate false). It
     * returns the part that did not fit.
     */
    ItemStack insert(Direction side, ItemStack stack) { return ItemHandlerHelper.insertItem(ItemHandlerHelper.wrap(be, side), stack, false); }

    @Test void handlerFillsInputsFromAboveFuelFromTheSideAndEmptiesBelow() {
        // From above, the copper goes into the first input slot.
        assertTrue(insert(Direction.UP, new ItemStack(Items.COPPER_INGOT, 3)).isEmpty());
        assertEquals(3, be.getItem(0).getCount());
        // From the east only the fuel slot is offered, so all 3 copper come back.
        assertEquals(3, insert(Direction.EAST, new ItemStack(Items.COPPER_INGOT, 3)).getCount());
        assertTrue(insert(Direction.EAST, new ItemStack(Items.COAL)).isEmpty());
        assertEquals(1, be.getItem(9).getCount());
        be.setItem(10, new ItemStack(ModItems.BRASS_INGOT, 4));
        // From below only the output is offered, as handler slot 0. Asking for up to 64 takes all
        // 4 brass.
        assertEquals(4, ItemHandlerHelper.wrap(be, Direction.DOWN).extractItem(0, 64, false).getCount());
        assertTrue(be.getItem(10).isEmpty());
    }

    @Test void openedMenuShowsCookProgress() {
        load(1);
        use(POS);
        tick(100);
        // Read from the client player's menu, so the progress was synced. 100 of 200 ticks, scaled
        // to 24, gives 12.
        assertEquals(12, ((AlloyFurnaceMenu) Minecraft.getInstance().player.containerMenu).getCookProgress(24));
        assertInstanceOf(AlloyFurnaceScreen.class, Minecraft.getInstance().screen);
    }

    // Shift-clicked from the player's inventory: coal to the fuel slot, brass to the inputs, never the output
    @Test void shiftClickSendsFuelToTheFuelSlot() {
        be.setItem(10, new ItemStack(ModItems.BRASS_INGOT));
        var player = use(POS);
        player.getInventory().setItem(0, new ItemStack(Items.COAL, 5));
        player.getInventory().setItem(1, new ItemStack(ModItems.BRASS_INGOT, 2));
        // Here menu slots 38 and 39 hold player inventory slots 0 and 1. They come after the
        // furnace's 11 slots and the 27 main-inventory slots.
        for (int slot : new int[] {38, 39}) player.containerMenu.quickMoveStack(player, slot);
        assertEquals(5, be.getItem(9).getCount());
        assertEquals(2, be.getItem(0).getCount());
        // The output already holds brass, but the shift-click does not merge into it. The 2 brass
        // go to input slot 0 instead.
        assertEquals(1, be.getItem(10).getCount());
    }

    @Test void jeiPluginRegistersCategoryRecipeCatalystClickAreaAndTransfer() {
        // Loads the first plugin registered under the jei_mod_plugin entrypoint.
        StandInJei jei = StandInJei.load((IModPlugin) StandInLoader.entrypoints("jei_mod_plugin").get(0));
        var type = AlloySmeltingCategory.RECIPE_TYPE;
        List<StandInJei.LaidSlot> slots = jei.layout(type, (AlloyRecipe) jei.recipes.get(type).get(0));
        assertEquals(List.of("3 minecraft:copper_ingot", "1 veltedex:tin_ingot", "4 veltedex:brass_ingot"),
                slots.stream().map(s -> s.stacks().get(0).getCount() + " " + s.stacks().get(0).getItem()).toList());
        assertEquals(RecipeIngredientRole.OUTPUT, slots.get(2).role());
        assertSame(ModItems.ALLOY_FURNACE, jei.catalysts.get(type).get(0).getItem());
        assertEquals(AlloyFurnaceScreen.class, jei.clickAreas.get(0).screenClass());
        // JEI transfer arguments: menu class, menu type, recipe type, recipe slots starting at 0
        // (9 of them), and player slots starting at 11 (36 of them).
        assertEquals(new StandInJei.TransferHandler(AlloyFurnaceMenu.class, ModMenus.ALLOY_FURNACE, type, 0, 9, 11, 36), jei.transferHandlers.get(0));
    }
}
