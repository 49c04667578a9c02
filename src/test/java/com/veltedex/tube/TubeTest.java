package com.veltedex.tube;

import static com.veltedex.api.VelteDexApi.*;
import static com.veltedex.registry.ModBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.veltedex.StandInTest;
import com.veltedex.blockentity.PneumaticTubeBlockEntity;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.ValueInput;
import org.junit.jupiter.api.Test;

class TubeTest extends StandInTest {
    static BlockPos at(int x) { return new BlockPos(x, 0, 0); }
    static TubeFlow flow(ServerLevel level, BlockPos pos) { return ((PneumaticTubeBlockEntity) level.getBlockEntity(pos)).getTubeFlow(); }

    // Stacks of dirt from the origin eastwards, 50 ticks each
    void inject(int stacks) {
        for (int i = 0; i < stacks; i++) {
            assertTrue(injectItem(level, BlockPos.ZERO, Direction.EAST, new ItemStack(Items.DIRT)));
            tick(50);
        }
    }

    @Test void injectedStackCrossesTheLineIntoTheChest() {
        for (int x = 1; x <= 5; x++) set(at(x), PNEUMATIC_TUBE);
        Container chest = chest(at(6));
        assertTrue(injectItem(level, BlockPos.ZERO, Direction.EAST, new ItemStack(Items.COBBLESTONE, 64)));
        // Sixty ticks is too soon for the stack to cross five tubes, while 100 in all is enough,
        // and all 64 arrive as one stack in slot 0.
        tick(60);
        assertTrue(chest.isEmpty());
        tick(40);
        assertEquals(64, chest.getItem(0).getCount());
    }

    @Test void junctionAlternatesAndAvoidsTheRestrictionTube() {
        BlockPos j = at(1);
        for (BlockPos p : new BlockPos[] {j, j.north(), j.south()}) set(p, PNEUMATIC_TUBE);
        Container north = chest(j.north().north()), south = chest(j.south().south());
        // Starts null so the first check always passes; after that each stack must go the other
        // way from the last one.
        Boolean lastNorth = null;
        for (int i = 0; i < 4; i++) {
            int before = count(north);
            inject(1);
            // The old value is read as the first argument before the assignment replaces it.
            assertNotEquals(lastNorth, lastNorth = count(north) > before);
        }
        assertEquals(2, count(south));
        set(j.south(), RESTRICTION_TUBE);
        // With the south branch now a restriction tube, all three stacks go north: 2 + 3 = 5.
        inject(3);
        assertEquals(5, count(north));
        set(j.north().north(), Blocks.AIR);
        // With the north chest gone, the restriction tube is the only exit, so both stacks go
        // south: 2 + 2 = 4.
        inject(2);
        assertEquals(4, count(south));
    }

    @Test void blockedStacksReturnToTheBreakerOrWaitInTheTubes() {
        set(at(-1), Blocks.COBBLESTONE);
        machine(BlockPos.ZERO, BLOCK_BREAKER, Direction.EAST);
        set(at(1), PNEUMATIC_TUBE);
        set(at(2), PNEUMATIC_TUBE);
        Container chest = chest(at(3));
        for (int i = 0; i < 27; i++) chest.setItem(i, new ItemStack(Items.STICK, 64));
        set(BlockPos.ZERO.above(), Blocks.REDSTONE_BLOCK);
        boolean back = false;
        // A bounced stack may stay in the breaker's Buffer for only some ticks, so every tick is
        // checked and any hit is kept.
        for (int i = 0; i < 100; i++) {
            level.tick();
            back |= !level.getBlockEntity(BlockPos.ZERO).saveWithoutMetadata(level.registryAccess()).getListOrEmpty("Buffer").isEmpty();
        }
        assertTrue(back);
        chest.setItem(5, ItemStack.EMPTY);
        tick(100);
        // The stack held back is the cobblestone from west of the breaker, and it fills the one
        // freed slot.
        assertEquals(Items.COBBLESTONE, chest.getItem(5).getItem());

        // No breaker: a stack whose chest is removed waits in the tubes
        set(BlockPos.ZERO, Blocks.AIR);
        chest.setItem(5, ItemStack.EMPTY);
        assertTrue(injectItem(level, BlockPos.ZERO, Direction.EAST, new ItemStack(Items.DIRT)));
        set(at(3), Blocks.AIR);
        tick(100);
        assertEquals(1, flow(level, at(1)).contents.size() + flow(level, at(2)).contents.size());
        assertTrue(level.entities().isEmpty());
    }

    @Test void itemInFlightIsSavedAndLoaded() {
        // A separate level shows that the tube's contents come from the saved tag alone.
        var other = new ServerLevel();
        set(at(1), PNEUMATIC_TUBE);
        other.setBlock(at(1), PNEUMATIC_TUBE.defaultBlockState(), Block.UPDATE_ALL);
        injectItem(level, BlockPos.ZERO, Direction.EAST, new ItemStack(Items.DIRT, 5), DyeColor.RED);
        tick(3);
        other.getBlockEntity(at(1)).loadWithComponents(
                ValueInput.of(level.getBlockEntity(at(1)).saveWithoutMetadata(level.registryAccess()), other.registryAccess()));
        TubeItem b = flow(other, at(1)).contents.get(0);
        assertTrue(ItemStack.matches(new ItemStack(Items.DIRT, 5), b.item));
        assertEquals(Direction.WEST.ordinal(), b.side);
        assertEquals(48, b.progress);
        assertEquals(DyeColor.RED.getId() + 1, b.color);
    }

    @Test void apiAnswersForTubeMachineAndPlainBlock() {
        BlockPos machine = at(2), stone = at(4);
        set(BlockPos.ZERO, PNEUMATIC_TUBE);
        machine(machine, BLOCK_BREAKER, Direction.EAST);
        set(stone, Blocks.STONE);
        assertTrue(isTubeConnectable(level, BlockPos.ZERO) && canConnect(level, BlockPos.ZERO, Direction.UP));
        assertTrue(isTubeConnectable(level, machine) && canConnect(level, machine, Direction.EAST));
        assertFalse(canConnect(level, machine, Direction.WEST));
        assertFalse(isTubeConnectable(level, stone) || canConnect(level, stone, Direction.UP));
    }
}
