/*
 * Tests machines that send stacks into tubes or draw them back through tubes: item detector,
 * retriever, regulator and sorting machine, and also their menus and buttons. Each machine sits at
 * M facing east, and inTube reads the contents of the tube in front of it at (2,0,0). count sums
 * one item over every slot. chest fills slots in order, and fullOfDirt fills all 27 slots. pulse
 * waits six ticks, then sets and clears a redstone block above M to give a single edge.
 */
package com.veltedex.machine;

import static com.veltedex.registry.ModBlocks.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import com.veltedex.StandInTest;
import com.veltedex.api.VelteDexApi;
import com.veltedex.blockentity.*;
import com.veltedex.client.*;
import com.veltedex.menu.*;
import com.veltedex.tube.*;
import java.util.*;
import java.util.stream.IntStream;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.Container;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.Test;

// The machine sits at M facing east: behind it (0,0,0), tubes from (2,0,0) on
class NetworkMachinesTest extends StandInTest {
    static final BlockPos M = new BlockPos(1, 0, 0);

    void place(Block machine) { machine(M, machine, Direction.EAST); }
    Container machine() { return (Container) level.getBlockEntity(M); }
    void set(int x, int y, Block block) { set(new BlockPos(x, y, 0), block); }
    /**
     * The tube at (2,0,0) must implement ITubeFlow, or the cast fails.
     */
    List<TubeItem> inTube() { return ((ITubeFlow) level.getBlockEntity(new BlockPos(2, 0, 0))).getTubeFlow().contents; }
    /**
     * The newest entry, taken as the stack the machine sent last.
     */
    TubeItem lastSent() { return inTube().get(inTube().size() - 1); }

    /**
     * Sums counts over every slot holding item. Other items are ignored.
     */
    static int count(Container c, Item item) { return IntStream.range(0, c.getContainerSize()).filter(i -> c.getItem(i).is(item)).map(i -> c.getItem(i).getCount()).sum(); }

    Container chest(int x, int y, ItemStack... stacks) {
        Container c = chest(new BlockPos(x, y, 0));
        for (int i = 0; i < stacks.length; i++) c.setItem(i, stacks[i]);
        return c;
    }

    /**
     * 27 stacks of 64 dirt leave no room.
     */
    Container fullOfDirt(int x, int y) { return chest(x, y, IntStream.range(0, 27).mapToObj(i -> new ItemStack(DIRT, 64)).toArray(ItemStack[]::new)); }

    // After the machine's last pulse has worn off
    void pulse() {
        tick(6);
        set(1, 1, Blocks.REDSTONE_BLOCK);
        set(1, 1, Blocks.AIR);
    }

    @Test void detectorPassesStacksOnAndPulsesItsNeighboursForMatchingOnes() {
        place(ITEM_DETECTOR);
        set(0, 0, PNEUMATIC_TUBE);
        set(2, 0, PNEUMATIC_TUBE);
        Container out = chest(3, 0);
        machine(M.above(), IGNITER, Direction.UP);
        var eight = new ItemStack(COBBLESTONE, 8);
        VelteDexApi.injectItem(level, new BlockPos(-1, 0, 0), Direction.EAST, eight);
        boolean lit = false;
        // The loop ticks after each check and records whether fire appeared at any point in 100
        // ticks. The igniter above M lights fire two blocks above M, and the flag catches that
        // even if the pulse was brief.
        for (int i = 0; i < 100; i++, level.tick()) lit |= level.getBlockState(M.above().above()).is(Blocks.FIRE);
        assertTrue(lit);
        assertEquals(8, count(out, COBBLESTONE));
        // By the end of the 100 ticks the pulse has worn off.
        assertFalse(level.hasNeighborSignal(M.above()));

        // With dirt in filter slot 0, cobblestone no longer matches. It still passes through,
        // bringing the chest to 16, but no tick gives a signal.
        machine().setItem(0, new ItemStack(DIRT));
        VelteDexApi.injectItem(level, new BlockPos(-1, 0, 0), Direction.EAST, eight);
        for (int i = 0; i < 100; i++, level.tick()) assertFalse(level.hasNeighborSignal(M.above()));
        assertEquals(16, count(out, COBBLESTONE));
    }

    // Copper, not in the filter, finds the chest in front full and is sent back into the detector's front
    @Test void detectorGivesNoPulseForAStackSentBackIntoItsFront() {
        place(ITEM_DETECTOR);
        machine().setItem(0, new ItemStack(DIRT));
        set(0, 0, PNEUMATIC_TUBE);
        set(2, 0, PNEUMATIC_TUBE);
        fullOfDirt(3, 0);
        VelteDexApi.injectItem(level, new BlockPos(-1, 0, 0), Direction.EAST, new ItemStack(COPPER_INGOT, 4));
        // The check holds on each of the 120 ticks, covering the stack's trip back into the front.
        for (int i = 0; i < 120; i++, level.tick()) assertFalse(level.hasNeighborSignal(M.above()));
    }

    @Test void retrieverDrawsFilteredThenAnyStackBackThroughTheTubesOutOfItsBack() {
        place(RETRIEVER);
        Container behind = chest(0, 0);
        set(2, 0, PNEUMATIC_TUBE);
        set(3, 0, PNEUMATIC_TUBE);
        // The source chest sits at (3,1,0), above the second tube.
        Container source = chest(3, 1, new ItemStack(COBBLESTONE, 10), new ItemStack(DIRT, 5));
        machine().setItem(4, new ItemStack(DIRT));
        // Dirt in filter slot 4 limits the pull to the 5 dirt, so the cobblestone stays.
        pulse();
        tick(100);
        assertEquals(5, count(behind, DIRT));
        assertEquals(10, count(source, COBBLESTONE));

        // With the filter cleared, the next pulse draws the remaining stack, the cobblestone,
        // leaving the source empty.
        machine().setItem(4, ItemStack.EMPTY);
        pulse();
        tick(100);
        assertEquals(10, count(behind, COBBLESTONE));
        assertTrue(source.isEmpty());
    }

    @Test void regulatorKeepsTheChestTheTubesReachStockedWithPaintedItems() {
        place(REGULATOR);
        Container behind = chest(0, 0, new ItemStack(COBBLESTONE, 64));
        set(2, 0, PNEUMATIC_TUBE);
        Container front = chest(3, 0);
        var regulator = (RegulatorBlockEntity) machine();
        regulator.setItem(0, new ItemStack(COBBLESTONE, 3));
        regulator.setItem(4, new ItemStack(COBBLESTONE, 2));
        regulator.color = 5;
        // One tick is enough for the first sent stack to enter the tube with colour 5.
        level.tick();
        assertEquals(5, inTube().get(0).color);
        tick(100);
        assertEquals(5, count(front, COBBLESTONE));
        front.removeItem(0, 2);
        tick(100);
        // After 2 are removed, the front is brought back to 5.
        assertEquals(5, count(front, COBBLESTONE));
        // The front was stocked twice: 5 and then 2 more, so 64 - 7 = 57 stay behind.
        assertEquals(57, count(behind, COBBLESTONE));
    }

    // The nearest chest the tubes reach is full; the one beyond it would take the coal
    @Test void regulatorSendsNoMoreThanTheChestItCountsCanTake() {
        place(REGULATOR);
        Container behind = chest(0, 0, new ItemStack(COAL, 64));
        set(2, 0, PNEUMATIC_TUBE);
        // A full chest above the first tube is the nearest inventory the tubes reach.
        fullOfDirt(2, 1);
        set(3, 0, PNEUMATIC_TUBE);
        chest(4, 0);
        machine().setItem(0, new ItemStack(COAL, 3));
        tick(400);
        // In 400 ticks not one coal was sent.
        assertEquals(64, count(behind, COAL));
    }

    @Test void sorterPaintsByColumnOrDefaultColourAndHoldsUnmatchedInMode2() {
        place(SORTING_MACHINE);
        Container behind = chest(0, 0, new ItemStack(COBBLESTONE, 4), new ItemStack(DIRT, 2));
        set(2, 0, PNEUMATIC_TUBE);
        chest(3, 0);
        var sorter = (SortingMachineBlockEntity) machine();
        // Slot 2 + 8 × 3 = 26, in column 2, matching colors[2].
        sorter.setItem(2 + 8 * 3, new ItemStack(COBBLESTONE));
        sorter.colors[2] = 5;
        sorter.mode = 4;
        sorter.defcolor = 7;
        pulse();
        // The cobblestone matches column 2 and is painted with its colour, 5.
        assertEquals(5, lastSent().color);
        pulse();
        // The dirt matches no column, so it gets the default colour 7.
        assertEquals(7, lastSent().color);

        behind.setItem(1, new ItemStack(DIRT, 2));
        sorter.mode = 2;
        pulse();
        // In mode 2 the unmatched dirt is not sent and stays behind.
        tick(40);
        assertEquals(2, count(behind, DIRT));
    }

    @Test void sorterStepsThroughColumnsAndMode1WaitsForTheWholeSet() {
        place(SORTING_MACHINE);
        chest(0, 0, new ItemStack(COBBLESTONE, 1), new ItemStack(DIRT, 1));
        set(2, 0, PNEUMATIC_TUBE);
        var sorter = (SortingMachineBlockEntity) machine();
        // Column 0 asks for 2 cobblestone, but the chest has only 1.
        sorter.setItem(0, new ItemStack(COBBLESTONE, 2));
        sorter.setItem(3, new ItemStack(DIRT));
        sorter.colors[3] = 9;
        sorter.mode = 1;
        pulse();
        // In mode 1 the incomplete set sends nothing and the column stays at 0.
        assertTrue(inTube().isEmpty());
        assertEquals(0, sorter.column);
        sorter.mode = 0;
        pulse();
        // In mode 0 the pulse handles column 0 and moves past the empty columns 1 and 2 to column
        // 3.
        assertEquals(3, sorter.column);
        pulse();
        assertEquals(9, lastSent().color);
        // The dirt in column 3 goes out with colour 9, and the column goes back to 0.
        assertEquals(0, sorter.column);
    }

    @Test void eachMenuOpensFromItsBlockWithItsScreen() {
        Map.of(ITEM_DETECTOR, ItemDetectorScreen.class, RETRIEVER, RetrieverScreen.class,
                REGULATOR, RegulatorScreen.class, SORTING_MACHINE, SortingMachineScreen.class).forEach((block, screen) -> {
            level = new ServerLevel();
            place(block);
            // A fresh level for each block, so the order of entries in Map.of does not matter.
            use(M);
            assertInstanceOf(screen, Minecraft.getInstance().screen);
        });
    }

    @Test void regulatorAndSorterButtonsWrapColourAndMode() {
        place(REGULATOR);
        ServerPlayer player = use(M);
        for (int id : new int[] {1, 3}) player.containerMenu.clickMenuButton(player, id);
        // One tick lets the server's values reach the client menu.
        level.tick();
        var client = (RegulatorMenu) Minecraft.getInstance().player.containerMenu;
        // From the start values, button 1 took the colour to 16 and button 3 took the mode to 1.
        assertEquals(16, client.getColor());
        assertEquals(1, client.getMode());
        var regulator = (RegulatorMenu) player.containerMenu;
        for (int id : new int[] {0, 2}) regulator.clickMenuButton(player, id);
        // Buttons 0 and 2 bring both back to 0, so the colour runs from 16 back round to 0.
        assertEquals(0, regulator.getColor());
        assertEquals(0, regulator.getMode());

        level = new ServerLevel();
        place(SORTING_MACHINE);
        player = use(M);
        var sorter = (SortingMachineMenu) player.containerMenu;
        for (int id : new int[] {1, 20, 31}) sorter.clickMenuButton(player, id);
        // Button 1 took the mode to 4, button 20 took column 0's colour to 16, and button 31 took
        // the default colour to 16.
        assertEquals(4, sorter.getMode());
        assertEquals(16, sorter.getColor(0));
        assertEquals(16, sorter.getDefColor());
        for (int id : new int[] {0, 10}) sorter.clickMenuButton(player, id);
        assertEquals(0, sorter.getMode());
        // Buttons 0 and 10 bring the mode and column 0's colour back to 0.
        assertEquals(0, sorter.getColor(0));
    }
}
