package com.veltedex.tube;

import static org.junit.jupiter.api.Assertions.*;

import com.veltedex.api.VelteDexApi;
import com.veltedex.block.MachineBlock;
import com.veltedex.blockentity.PneumaticTubeBlockEntity;
import com.veltedex.registry.ModBlocks;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.storage.ValueInput;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TubeTest {
    @BeforeAll static void boot() { StandInLoader.start(); }

    static void set(ServerLevel level, BlockPos pos, Block block) { level.setBlock(pos, block.defaultBlockState(), 3); }

    static ChestBlockEntity chest(ServerLevel level, BlockPos pos) {
        set(level, pos, Blocks.CHEST);
        return (ChestBlockEntity) level.getBlockEntity(pos);
    }

    static void tick(ServerLevel level, int n) { for (int i = 0; i < n; i++) level.tick(); }

    static void inject(ServerLevel level, BlockPos from, int ticks) {
        assertTrue(VelteDexApi.injectItem(level, from, Direction.EAST, new ItemStack(Items.DIRT)));
        tick(level, ticks);
    }

    static int count(ChestBlockEntity c) {
        int n = 0;
        for (int i = 0; i < c.getContainerSize(); i++) n += c.getItem(i).getCount();
        return n;
    }

    static TubeFlow flow(ServerLevel level, BlockPos pos) { return ((PneumaticTubeBlockEntity) level.getBlockEntity(pos)).getTubeFlow(); }

    static void breaker(ServerLevel level, BlockPos pos) {
        level.setBlock(pos, ModBlocks.BLOCK_BREAKER.defaultBlockState().setValue(MachineBlock.FACING, Direction.EAST), 3);
    }

    @Test void injectedStackCrossesTheLineIntoTheChest() {
        ServerLevel level = new ServerLevel();
        for (int x = 1; x <= 5; x++) set(level, new BlockPos(x, 0, 0), ModBlocks.PNEUMATIC_TUBE);
        ChestBlockEntity chest = chest(level, new BlockPos(6, 0, 0));
        assertTrue(VelteDexApi.injectItem(level, BlockPos.ZERO, Direction.EAST, new ItemStack(Items.COBBLESTONE, 64)));
        tick(level, 60);
        assertTrue(chest.isEmpty());
        tick(level, 40);
        assertEquals(64, chest.getItem(0).getCount());
    }

    @Test void junctionAlternatesAndAvoidsTheRestrictionTube() {
        ServerLevel level = new ServerLevel();
        BlockPos j = new BlockPos(1, 0, 0);
        for (BlockPos p : new BlockPos[] {j, j.north(), j.south()}) set(level, p, ModBlocks.PNEUMATIC_TUBE);
        ChestBlockEntity north = chest(level, j.north().north()), south = chest(level, j.south().south());
        Boolean lastNorth = null;
        for (int i = 0; i < 4; i++) {
            int before = count(north);
            inject(level, BlockPos.ZERO, 50);
            assertNotEquals(lastNorth, lastNorth = count(north) > before);
        }
        assertEquals(2, count(south));
        set(level, j.south(), ModBlocks.RESTRICTION_TUBE);
        for (int i = 0; i < 3; i++) inject(level, BlockPos.ZERO, 50);
        assertEquals(5, count(north));
        set(level, j.north().north(), Blocks.AIR);
        for (int i = 0; i < 2; i++) inject(level, BlockPos.ZERO, 50);
        assertEquals(4, count(south));
    }

    @Test void blockedStacksReturnToTheBreakerOrWaitInTheTubes() {
        ServerLevel level = new ServerLevel();
        set(level, new BlockPos(-1, 0, 0), Blocks.COBBLESTONE);
        breaker(level, BlockPos.ZERO);
        BlockPos t1 = new BlockPos(1, 0, 0), t2 = new BlockPos(2, 0, 0);
        set(level, t1, ModBlocks.PNEUMATIC_TUBE);
        set(level, t2, ModBlocks.PNEUMATIC_TUBE);
        ChestBlockEntity chest = chest(level, new BlockPos(3, 0, 0));
        for (int i = 0; i < 27; i++) chest.setItem(i, new ItemStack(Items.STICK, 64));
        set(level, BlockPos.ZERO.above(), Blocks.REDSTONE_BLOCK);   // the breaker breaks the cobblestone
        boolean back = false;
        for (int i = 0; i < 100; i++) {
            level.tick();
            back |= !level.getBlockEntity(BlockPos.ZERO).saveWithoutMetadata(level.registryAccess()).getListOrEmpty("Buffer").isEmpty();
        }
        assertTrue(back);
        chest.setItem(5, ItemStack.EMPTY);
        tick(level, 100);
        assertEquals(Items.COBBLESTONE, chest.getItem(5).getItem());

        // no breaker: a stack whose chest is removed stays in the tubes
        set(level, BlockPos.ZERO, Blocks.AIR);
        chest.setItem(5, ItemStack.EMPTY);
        inject(level, BlockPos.ZERO, 0);
        set(level, new BlockPos(3, 0, 0), Blocks.AIR);
        tick(level, 100);
        assertEquals(1, flow(level, t1).contents.size() + flow(level, t2).contents.size());
        assertTrue(level.entities().isEmpty());
    }

    @Test void itemInFlightIsSavedAndLoaded() {
        ServerLevel level = new ServerLevel(), other = new ServerLevel();
        BlockPos t = new BlockPos(1, 0, 0);
        set(level, t, ModBlocks.PNEUMATIC_TUBE);
        set(other, t, ModBlocks.PNEUMATIC_TUBE);
        VelteDexApi.injectItem(level, BlockPos.ZERO, Direction.EAST, new ItemStack(Items.DIRT, 5), DyeColor.RED);
        tick(level, 3);
        CompoundTag tag = level.getBlockEntity(t).saveWithoutMetadata(level.registryAccess());
        other.getBlockEntity(t).loadWithComponents(ValueInput.of(tag, other.registryAccess()));
        TubeItem b = flow(other, t).contents.get(0);
        assertEquals(5, b.item.getCount());
        assertEquals(Items.DIRT, b.item.getItem());
        assertEquals(Direction.WEST.ordinal(), b.side);
        assertEquals(48, b.progress);
        assertEquals(DyeColor.RED.getId() + 1, b.color);
    }

    @Test void apiAnswersForTubeMachineAndPlainBlock() {
        ServerLevel level = new ServerLevel();
        BlockPos machine = new BlockPos(2, 0, 0), stone = new BlockPos(4, 0, 0);
        set(level, BlockPos.ZERO, ModBlocks.PNEUMATIC_TUBE);
        breaker(level, machine);
        set(level, stone, Blocks.STONE);
        assertTrue(VelteDexApi.isTubeConnectable(level, BlockPos.ZERO) && VelteDexApi.canConnect(level, BlockPos.ZERO, Direction.UP));
        assertTrue(VelteDexApi.isTubeConnectable(level, machine) && VelteDexApi.canConnect(level, machine, Direction.EAST));
        assertFalse(VelteDexApi.canConnect(level, machine, Direction.WEST));
        assertFalse(VelteDexApi.isTubeConnectable(level, stone) || VelteDexApi.canConnect(level, stone, Direction.UP));
    }
}
