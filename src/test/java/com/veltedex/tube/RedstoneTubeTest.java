/*
 * Checks that redstone tubes fed by a redstone block carry a signal that falls by one per tube,
 * switch on a machine beside the line, and still move injected items into the chest at its end. It
 * then removes the source to check that power clears in both the block entities and the block
 * states. Last, it checks that loading data saved while powered restores the stored power.
 */
package com.veltedex.tube;

import static com.veltedex.registry.ModBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.veltedex.StandInTest;
import com.veltedex.api.VelteDexApi;
import com.veltedex.block.*;
import com.veltedex.blockentity.RedstoneTubeBlockEntity;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.ValueInput;
import org.junit.jupiter.api.Test;

class RedstoneTubeTest extends StandInTest {
    RedstoneTubeBlockEntity tube(int x) { return (RedstoneTubeBlockEntity) level.getBlockEntity(TubeTest.at(x)); }
    List<Integer> powers() { return IntStream.rangeClosed(1, 4).mapToObj(x -> tube(x).getPower()).toList(); }

    @Test void redstoneTubeLineCarriesPowerAndItems() {
        for (int x = 1; x <= 4; x++) set(TubeTest.at(x), REDSTONE_TUBE);
        Container chest = chest(TubeTest.at(5));
        // One step south of the last tube, so the breaker is powered through the line.
        var machine = new BlockPos(4, 0, 1);
        machine(machine, BLOCK_BREAKER, Direction.EAST);
        set(BlockPos.ZERO, Blocks.REDSTONE_BLOCK);
        assertEquals(List.of(15, 14, 13, 12), powers());
        assertTrue(level.getBlockState(machine).getValue(MachineBlock.ACTIVE));

        // North of tube 1, so facing SOUTH feeds the stack into the line from its side.
        VelteDexApi.injectItem(level, new BlockPos(1, 0, -1), Direction.SOUTH, new ItemStack(Items.DIRT, 3));
        tick(90);
        assertEquals(3, chest.getItem(0).getCount());

        CompoundTag saved = tube(1).saveWithoutMetadata(level.registryAccess());
        set(BlockPos.ZERO, Blocks.AIR);
        assertEquals(List.of(0, 0, 0, 0), powers());
        for (int x = 1; x <= 4; x++) assertEquals(0, level.getBlockState(TubeTest.at(x)).getValue(RedstoneTubeBlock.POWER));
        tube(1).loadWithComponents(ValueInput.of(saved, level.registryAccess()));
        assertEquals(15, tube(1).getPower());
    }
}
