package com.veltedex.machine;

import static org.junit.jupiter.api.Assertions.*;

import com.veltedex.api.VelteDexApi;
import com.veltedex.block.MachineBlock;
import com.veltedex.blockentity.RegulatorBlockEntity;
import com.veltedex.blockentity.SortingMachineBlockEntity;
import com.veltedex.client.ItemDetectorScreen;
import com.veltedex.client.RegulatorScreen;
import com.veltedex.client.RetrieverScreen;
import com.veltedex.client.SortingMachineScreen;
import com.veltedex.menu.RegulatorMenu;
import com.veltedex.menu.SortingMachineMenu;
import com.veltedex.registry.ModBlocks;
import com.veltedex.tube.ITubeFlow;
import com.veltedex.tube.TubeItem;

import java.util.List;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The machine sits at M facing east: behind it (0,0,0), tubes from (2,0,0) on
class NetworkMachinesTest {
    static final BlockPos M = new BlockPos(1, 0, 0);

    @BeforeAll static void boot() { StandInLoader.start(); }

    static ServerLevel world(Block machine) {
        ServerLevel level = new ServerLevel();
        level.setBlock(M, machine.defaultBlockState().setValue(MachineBlock.FACING, Direction.EAST), 3);
        return level;
    }

    static void set(ServerLevel level, int x, int y, Block block) { level.setBlock(new BlockPos(x, y, 0), block.defaultBlockState(), 3); }

    static Container chest(ServerLevel level, int x, int y, ItemStack... stacks) {
        set(level, x, y, Blocks.CHEST);
        Container c = (Container) level.getBlockEntity(new BlockPos(x, y, 0));
        for (int i = 0; i < stacks.length; i++) c.setItem(i, stacks[i]);
        return c;
    }

    static int count(Container c, Item item) {
        int n = 0;
        for (int i = 0; i < c.getContainerSize(); i++) if (c.getItem(i).is(item)) n += c.getItem(i).getCount();
        return n;
    }

    static void tick(ServerLevel level, int n) { for (int i = 0; i < n; i++) level.tick(); }

    // After the machine's last pulse has worn off
    static void pulse(ServerLevel level) {
        tick(level, 6);
        set(level, 1, 1, Blocks.REDSTONE_BLOCK);
        set(level, 1, 1, Blocks.AIR);
    }

    static List<TubeItem> inTube(ServerLevel level) { return ((ITubeFlow) level.getBlockEntity(new BlockPos(2, 0, 0))).getTubeFlow().contents; }

    static TubeItem lastSent(ServerLevel level) { return inTube(level).get(inTube(level).size() - 1); }

    @Test void detectorPassesStacksOnAndPulsesItsNeighboursForMatchingOnes() {
        ServerLevel level = world(ModBlocks.ITEM_DETECTOR);
        set(level, 0, 0, ModBlocks.PNEUMATIC_TUBE);
        set(level, 2, 0, ModBlocks.PNEUMATIC_TUBE);
        Container out = chest(level, 3, 0);
        level.setBlock(M.above(), ModBlocks.IGNITER.defaultBlockState().setValue(MachineBlock.FACING, Direction.UP), 3);
        ItemStack eight = new ItemStack(Items.COBBLESTONE, 8);
        VelteDexApi.injectItem(level, new BlockPos(-1, 0, 0), Direction.EAST, eight);
        boolean lit = false;
        for (int i = 0; i < 100; i++, level.tick()) lit |= level.getBlockState(M.above().above()).is(Blocks.FIRE);
        assertTrue(lit);
        assertEquals(8, count(out, Items.COBBLESTONE));
        assertFalse(level.hasNeighborSignal(M.above()));

        ((Container) level.getBlockEntity(M)).setItem(0, new ItemStack(Items.DIRT));
        VelteDexApi.injectItem(level, new BlockPos(-1, 0, 0), Direction.EAST, eight);
        for (int i = 0; i < 100; i++, level.tick()) assertFalse(level.hasNeighborSignal(M.above()));
        assertEquals(16, count(out, Items.COBBLESTONE));
    }

    @Test void retrieverDrawsFilteredThenAnyStackBackThroughTheTubesOutOfItsBack() {
        ServerLevel level = world(ModBlocks.RETRIEVER);
        Container behind = chest(level, 0, 0);
        set(level, 2, 0, ModBlocks.PNEUMATIC_TUBE);
        set(level, 3, 0, ModBlocks.PNEUMATIC_TUBE);
        Container source = chest(level, 3, 1, new ItemStack(Items.COBBLESTONE, 10), new ItemStack(Items.DIRT, 5));
        ((Container) level.getBlockEntity(M)).setItem(4, new ItemStack(Items.DIRT));
        pulse(level);
        tick(level, 100);
        assertEquals(5, count(behind, Items.DIRT));
        assertEquals(10, count(source, Items.COBBLESTONE));

        ((Container) level.getBlockEntity(M)).setItem(4, ItemStack.EMPTY);
        pulse(level);
        tick(level, 100);
        assertEquals(10, count(behind, Items.COBBLESTONE));
        assertTrue(source.isEmpty());
    }

    @Test void regulatorKeepsTheChestTheTubesReachStockedWithPaintedItems() {
        ServerLevel level = world(ModBlocks.REGULATOR);
        Container behind = chest(level, 0, 0, new ItemStack(Items.COBBLESTONE, 64));
        set(level, 2, 0, ModBlocks.PNEUMATIC_TUBE);
        Container front = chest(level, 3, 0);
        RegulatorBlockEntity regulator = (RegulatorBlockEntity) level.getBlockEntity(M);
        regulator.setItem(0, new ItemStack(Items.COBBLESTONE, 3));
        regulator.setItem(4, new ItemStack(Items.COBBLESTONE, 2));
        regulator.color = 5;
        level.tick();
        assertEquals(5, inTube(level).get(0).color);
        tick(level, 100);
        assertEquals(5, count(front, Items.COBBLESTONE));
        front.removeItem(0, 2);
        tick(level, 100);
        assertEquals(5, count(front, Items.COBBLESTONE));
        assertEquals(57, count(behind, Items.COBBLESTONE));
    }

    @Test void sorterPaintsByColumnOrDefaultColourAndHoldsUnmatchedInMode2() {
        ServerLevel level = world(ModBlocks.SORTING_MACHINE);
        Container behind = chest(level, 0, 0, new ItemStack(Items.COBBLESTONE, 4), new ItemStack(Items.DIRT, 2));
        set(level, 2, 0, ModBlocks.PNEUMATIC_TUBE);
        chest(level, 3, 0);
        SortingMachineBlockEntity sorter = (SortingMachineBlockEntity) level.getBlockEntity(M);
        sorter.setItem(2 + 8 * 3, new ItemStack(Items.COBBLESTONE));
        sorter.colors[2] = 5;
        sorter.mode = 4;
        sorter.defcolor = 7;
        pulse(level);
        assertEquals(5, lastSent(level).color);
        pulse(level);
        assertEquals(7, lastSent(level).color);

        behind.setItem(1, new ItemStack(Items.DIRT, 2));
        sorter.mode = 2;
        pulse(level);
        tick(level, 40);
        assertEquals(2, count(behind, Items.DIRT));
    }

    @Test void sorterStepsThroughColumnsAndMode1WaitsForTheWholeSet() {
        ServerLevel level = world(ModBlocks.SORTING_MACHINE);
        chest(level, 0, 0, new ItemStack(Items.COBBLESTONE, 1), new ItemStack(Items.DIRT, 1));
        set(level, 2, 0, ModBlocks.PNEUMATIC_TUBE);
        SortingMachineBlockEntity sorter = (SortingMachineBlockEntity) level.getBlockEntity(M);
        sorter.setItem(0, new ItemStack(Items.COBBLESTONE, 2));
        sorter.setItem(3, new ItemStack(Items.DIRT));
        sorter.colors[3] = 9;
        sorter.mode = 1;
        pulse(level);
        assertTrue(inTube(level).isEmpty());
        assertEquals(0, sorter.column);
        sorter.mode = 0;
        pulse(level);
        assertEquals(3, sorter.column);
        pulse(level);
        assertEquals(9, lastSent(level).color);
        assertEquals(0, sorter.column);
    }

    @Test void eachMenuOpensFromItsBlockWithItsScreen() {
        List<Block> blocks = List.of(ModBlocks.ITEM_DETECTOR, ModBlocks.RETRIEVER, ModBlocks.REGULATOR, ModBlocks.SORTING_MACHINE);
        List<Class<?>> screens = List.of(ItemDetectorScreen.class, RetrieverScreen.class, RegulatorScreen.class, SortingMachineScreen.class);
        for (int i = 0; i < 4; i++) {
            open(world(blocks.get(i)));
            assertInstanceOf(screens.get(i), Minecraft.getInstance().screen);
        }
    }

    static ServerPlayer open(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level);
        level.getBlockState(M).useWithoutItem(level, player, new BlockHitResult(Vec3.atCenterOf(M), Direction.UP, M, false));
        return player;
    }

    @Test void regulatorAndSorterButtonsWrapColourAndMode() {
        ServerLevel level = world(ModBlocks.REGULATOR);
        ServerPlayer player = open(level);
        player.containerMenu.clickMenuButton(player, 1);
        player.containerMenu.clickMenuButton(player, 3);
        level.tick();
        RegulatorMenu client = (RegulatorMenu) Minecraft.getInstance().player.containerMenu;
        assertEquals(16, client.getColor());
        assertEquals(1, client.getMode());
        player.containerMenu.clickMenuButton(player, 0);
        player.containerMenu.clickMenuButton(player, 2);
        assertEquals(0, ((RegulatorMenu) player.containerMenu).getColor());
        assertEquals(0, ((RegulatorMenu) player.containerMenu).getMode());

        player = open(world(ModBlocks.SORTING_MACHINE));
        SortingMachineMenu sorter = (SortingMachineMenu) player.containerMenu;
        for (int id : new int[] {1, 20, 31}) sorter.clickMenuButton(player, id);
        assertEquals(4, sorter.getMode());
        assertEquals(16, sorter.getColor(0));
        assertEquals(16, sorter.getDefColor());
        for (int id : new int[] {0, 10}) sorter.clickMenuButton(player, id);
        assertEquals(0, sorter.getMode());
        assertEquals(0, sorter.getColor(0));
    }
}
