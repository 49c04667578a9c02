/*
 * Runs each check on both auto crafting tables, AUTO_CRAFTING_TABLE and ACT_MK2, supplied by
 * tables(). Planks in grid slots 0 and 3 form the stick pattern, and POS.east is the chest beside
 * the table. The table is reached through MachineLib's upward handler, through Fabric's sided
 * storage and through tubes. Extracting from handler slot 0 crafts four sticks. The grid keeps one
 * plank per pattern slot, and planks beyond that are drawn from the chest beside. Inserted planks
 * are spread over the pattern slots, and other items are refused.
 */
package com.veltedex.crafting;

import static com.veltedex.registry.ModBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.veltedex.StandInTest;
import com.veltedex.api.VelteDexApi;
import com.veltedex.blockentity.AutoCraftingTableBlockEntity;
import com.veltedex.client.*;
import com.veltedex.inventory.IItemHandler;
import com.veltedex.menu.*;
import com.veltedex.tube.MachineLib;
import java.util.stream.Stream;
import net.fabricmc.fabric.api.transfer.v1.item.*;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.*;

class AutoCraftingTableTest extends StandInTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    AutoCraftingTableBlockEntity table;

    /**
     * The table's handler as seen from its top face.
     */
    IItemHandler handler() { return MachineLib.getHandler(level, POS, Direction.UP); }

    /**
     * Each row gives the block, the menu class and the screen class. Tests that declare only the
     * Block parameter ignore the other two arguments.
     */
    static Stream<Arguments> tables() {
        return Stream.of(Arguments.of(AUTO_CRAFTING_TABLE, AutoCraftingTableMenu.class, AutoCraftingTableScreen.class),
                Arguments.of(ACT_MK2, AutoCraftingTableMk2Menu.class, AutoCraftingTableMk2Screen.class));
    }

    // Planks in grid slots 0 and 3, one column: the stick pattern
    void table(Block block, int planks) {
        set(POS, block);
        table = (AutoCraftingTableBlockEntity) level.getBlockEntity(POS);
        for (int slot : new int[] {0, 3}) table.setItem(slot, new ItemStack(Items.OAK_PLANKS, planks));
    }

    Container chestEast(int planks) {
        Container chest = chest(POS.east());
        // Slot 4 is used so tests can read that one slot back.
        chest.setItem(4, new ItemStack(Items.OAK_PLANKS, planks));
        return chest;
    }

    void assertGrid(int planks) { for (int slot : new int[] {0, 3}) assertEquals(planks, table.getItem(slot).getCount()); }

    @ParameterizedTest @MethodSource("tables")
    void extractingCraftsFromTheGridThenFromAChestBeside(Block block) {
        table(block, 2);
        Container chest = chestEast(3);
        // First craft: the grid goes from 2 to 1 and the chest stays at 3. Second craft: the grid
        // is held at 1 and the chest gives 2, going from 3 to 1.
        for (int chestLeft : new int[] {3, 1}) {
            assertTrue(ItemStack.matches(new ItemStack(Items.STICK, 4), handler().extractItem(0, 64, false)));
            assertEquals(chestLeft, chest.getItem(4).getCount());
            assertGrid(1);
        }
    }

    // One plank in the chest is short of the two needed: it goes back
    @ParameterizedTest @MethodSource("tables")
    void withoutPlanksNothingIsMadeAndNothingLost(Block block) {
        table(block, 1);
        Container chest = chestEast(1);
        assertTrue(handler().extractItem(0, 64, false).isEmpty());
        assertEquals(1, chest.getItem(4).getCount());
        assertGrid(1);
        // No item entity was spawned, so nothing was dropped.
        assertTrue(level.entities().isEmpty());
    }

    @ParameterizedTest @MethodSource("tables")
    void insertingSpreadsOverTheMatchingGridSlots(Block block) {
        table(block, 1);
        // 6 planks split evenly over the two pattern slots, so 1 + 3 = 4 in each.
        assertTrue(handler().insertItem(0, new ItemStack(Items.OAK_PLANKS, 6), false).isEmpty());
        assertGrid(4);
        // Sticks fit no grid slot, so all 3 come back.
        assertEquals(3, handler().insertItem(0, new ItemStack(Items.STICK, 3), false).getCount());
    }

    // The table shows sticks in its one slot, yet tubes and Fabric storage hand it planks
    @ParameterizedTest @MethodSource("tables")
    void planksFromATubeAndFromFabricStorageSpreadOverThePatternThenCraft(Block block) {
        table(block, 1);
        set(POS.west(), PNEUMATIC_TUBE);
        assertTrue(VelteDexApi.injectItem(level, POS.west().west(), Direction.EAST, new ItemStack(Items.OAK_PLANKS, 4)));
        tick(60);
        // The 4 planks from the tube are shared between the two slots, so 1 + 2 = 3 in each.
        assertGrid(3);
        try (Transaction tx = Transaction.openOuter()) {
            assertEquals(8, ItemStorage.SIDED.find(level, POS, Direction.UP).insert(ItemVariant.of(new ItemStack(Items.OAK_PLANKS)), 8, tx));
            tx.commit();
        }
        // 8 more through Fabric give 3 + 4 = 7 in each slot.
        assertGrid(7);
        assertTrue(ItemStack.matches(new ItemStack(Items.STICK, 4), handler().extractItem(0, 64, false)));
        // The craft used one plank from each slot.
        assertGrid(6);
    }

    @ParameterizedTest @MethodSource("tables")
    void usingTheTableShowsItsGridAndThePlayersInventory(Block block, Class<?> menu, Class<?> screen) {
        table(block, 2);
        ServerPlayer player = use(POS);
        // One tick lets the opened menu reach the client.
        level.tick();
        AbstractContainerMenu client = Minecraft.getInstance().player.containerMenu;
        assertInstanceOf(menu, player.containerMenu);
        assertInstanceOf(menu, client);
        // 9 grid slots followed by the player's 36 slots.
        assertEquals(9 + 36, client.slots.size());
        assertEquals(2, client.slots.get(3).getItem().getCount());
        // Slot 9 is the first slot of the player's inventory.
        assertInstanceOf(Inventory.class, client.slots.get(9).container);
        assertInstanceOf(screen, Minecraft.getInstance().screen);
    }
}
