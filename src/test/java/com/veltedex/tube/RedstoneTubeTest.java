package com.veltedex.tube;

import static org.junit.jupiter.api.Assertions.*;

import com.veltedex.api.VelteDexApi;
import com.veltedex.block.MachineBlock;
import com.veltedex.block.RedstoneTubeBlock;
import com.veltedex.blockentity.RedstoneTubeBlockEntity;
import com.veltedex.registry.ModBlocks;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.storage.ValueInput;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RedstoneTubeTest {
    @BeforeAll static void boot() { StandInLoader.start(); }

    static RedstoneTubeBlockEntity tube(ServerLevel level, int x) { return (RedstoneTubeBlockEntity) level.getBlockEntity(new BlockPos(x, 0, 0)); }

    static List<Integer> powers(ServerLevel level) {
        List<Integer> p = new ArrayList<>();
        for (int x = 1; x <= 4; x++) p.add(tube(level, x).getPower());
        return p;
    }

    @Test void redstoneTubeLineCarriesPowerAndItems() {
        ServerLevel level = new ServerLevel();
        for (int x = 1; x <= 4; x++) TubeTest.set(level, new BlockPos(x, 0, 0), ModBlocks.REDSTONE_TUBE);
        ChestBlockEntity chest = TubeTest.chest(level, new BlockPos(5, 0, 0));
        BlockPos machine = new BlockPos(4, 0, 1);
        level.setBlock(machine, ModBlocks.BLOCK_BREAKER.defaultBlockState().setValue(MachineBlock.FACING, Direction.EAST), 3);
        TubeTest.set(level, BlockPos.ZERO, Blocks.REDSTONE_BLOCK);
        assertEquals(List.of(15, 14, 13, 12), powers(level));
        assertTrue(level.getBlockState(machine).getValue(MachineBlock.ACTIVE));

        VelteDexApi.injectItem(level, new BlockPos(1, 0, -1), Direction.SOUTH, new ItemStack(Items.DIRT, 3));
        TubeTest.tick(level, 90);
        assertEquals(3, chest.getItem(0).getCount());

        CompoundTag saved = tube(level, 1).saveWithoutMetadata(level.registryAccess());
        TubeTest.set(level, BlockPos.ZERO, Blocks.AIR);
        assertEquals(List.of(0, 0, 0, 0), powers(level));
        for (int x = 1; x <= 4; x++) assertEquals(0, level.getBlockState(new BlockPos(x, 0, 0)).getValue(RedstoneTubeBlock.POWER));
        tube(level, 1).loadWithComponents(ValueInput.of(saved, level.registryAccess()));
        assertEquals(15, tube(level, 1).getPower());
    }
}
