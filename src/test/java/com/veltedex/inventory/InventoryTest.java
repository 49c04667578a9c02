package com.veltedex.inventory;

import static org.junit.jupiter.api.Assertions.*;

import com.veltedex.block.MachineBlock;
import com.veltedex.blockentity.AlloyFurnaceBlockEntity;
import com.veltedex.registry.ModBlocks;

import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class InventoryTest {
    static final BlockPos POS = new BlockPos(0, 0, 0);

    @BeforeAll static void boot() { StandInLoader.start(); }

    private static Container chest(ServerLevel level) {
        level.setBlock(POS, Blocks.CHEST.defaultBlockState(), 3);
        return (Container) level.getBlockEntity(POS);
    }

    @Test void machinesHaveSidedStoragesAndTheDeployerMovesThroughIt() {
        ServerLevel level = new ServerLevel();
        Block[] machines = {ModBlocks.ALLOY_FURNACE, ModBlocks.FILTER, ModBlocks.EJECTOR, ModBlocks.DEPLOYER, ModBlocks.BUFFER,
                ModBlocks.RELAY, ModBlocks.RETRIEVER, ModBlocks.REGULATOR, ModBlocks.AUTO_CRAFTING_TABLE, ModBlocks.ACT_MK2};
        for (int i = 0; i < machines.length; i++) {
            level.setBlock(new BlockPos(2 * i, 0, 0), machines[i].defaultBlockState(), 3);
            assertNotNull(ItemStorage.SIDED.find(level, new BlockPos(2 * i, 0, 0), Direction.UP), machines[i].toString());
        }
        BlockPos pos = new BlockPos(6, 0, 0);
        Container deployer = (Container) level.getBlockEntity(pos);
        Storage<ItemVariant> top = ItemStorage.SIDED.find(level, pos, Direction.UP);
        ItemVariant cobble = ItemVariant.of(new ItemStack(Items.COBBLESTONE));
        try (Transaction tx = Transaction.openOuter()) {
            assertEquals(10, top.insert(cobble, 10, tx));
        }
        assertTrue(deployer.isEmpty(), "aborted insert left the deployer as it was");
        try (Transaction tx = Transaction.openOuter()) {
            assertEquals(10, top.insert(cobble, 10, tx));
            tx.commit();
        }
        assertEquals(10, deployer.getItem(0).getCount());
        try (Transaction tx = Transaction.openOuter()) {
            assertEquals(10, top.extract(cobble, 64, tx));
            tx.commit();
        }
        assertTrue(deployer.isEmpty());
        Direction front = level.getBlockState(pos).getValue(MachineBlock.FACING);
        try (Transaction tx = Transaction.openOuter()) {
            assertEquals(0, ItemStorage.SIDED.find(level, pos, front).insert(cobble, 10, tx));
        }
    }

    @Test void insertItemTopsUpMatchingStacksBeforeEmptySlots() {
        ServerLevel level = new ServerLevel();
        Container chest = chest(level);
        chest.setItem(3, new ItemStack(Items.COBBLESTONE, 60));
        IItemHandler handler = ItemHandlerHelper.wrap(level.getBlockEntity(POS), Direction.UP);
        assertTrue(ItemHandlerHelper.insertItem(handler, new ItemStack(Items.COBBLESTONE, 64), false).isEmpty());
        assertEquals(64, chest.getItem(3).getCount());
        assertEquals(60, chest.getItem(0).getCount());
    }

    @Test void sidedWrapperOffersItsSideAndInvWrapperKeepsTheStackLimit() {
        ServerLevel level = new ServerLevel();
        level.setBlock(POS.above(), ModBlocks.ALLOY_FURNACE.defaultBlockState(), 3);
        AlloyFurnaceBlockEntity furnace = (AlloyFurnaceBlockEntity) level.getBlockEntity(POS.above());
        SidedInvWrapper side = new SidedInvWrapper(furnace, Direction.NORTH);
        assertEquals(1, side.getSlots());
        assertTrue(side.insertItem(0, new ItemStack(Items.COAL, 5), false).isEmpty());
        assertEquals(5, furnace.getItem(9).getCount());

        Container chest = chest(level);
        assertEquals(24, new InvWrapper(chest).insertItem(0, new ItemStack(Items.ENDER_PEARL, 40), false).getCount());
        assertEquals(16, chest.getItem(0).getCount());
    }
}
