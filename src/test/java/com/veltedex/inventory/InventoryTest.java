/*
 * Tests how machines are exposed as Fabric item storage and how that storage behaves in
 * transactions, plus the ItemHandlerHelper, InvWrapper and SidedInvWrapper adapters. move runs one
 * cobblestone insert or extract inside its own outer transaction. It commits only if asked;
 * otherwise closing the transaction aborts it. It returns the amount the storage reported, which
 * is still reported even when the change is undone.
 */
package com.veltedex.inventory;

import static com.veltedex.registry.ModBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.veltedex.StandInTest;
import com.veltedex.block.MachineBlock;
import com.veltedex.blockentity.AlloyFurnaceBlockEntity;
import net.fabricmc.fabric.api.transfer.v1.item.*;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.core.*;
import net.minecraft.world.Container;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;

class InventoryTest extends StandInTest {
    static final BlockPos POS = BlockPos.ZERO;

    // Cobblestone in or out in a transaction, committed or aborted
    static long move(Storage<ItemVariant> storage, boolean insert, int amount, boolean commit) {
        try (Transaction tx = Transaction.openOuter()) {
            ItemVariant cobble = ItemVariant.of(new ItemStack(Items.COBBLESTONE));
            // The amount is taken before the commit decision, so an aborted call still reports
            // what would have moved.
            long moved = insert ? storage.insert(cobble, amount, tx) : storage.extract(cobble, amount, tx);
            if (commit) tx.commit();
            return moved;
        }
    }

    @Test void machinesHaveSidedStoragesAndTheDeployerMovesThroughIt() {
        Block[] machines = {ALLOY_FURNACE, FILTER, EJECTOR, DEPLOYER, BUFFER, RELAY, RETRIEVER, REGULATOR, AUTO_CRAFTING_TABLE, ACT_MK2};
        for (int i = 0; i < machines.length; i++) {
            var p = new BlockPos(2 * i, 0, 0);
            set(p, machines[i]);
            // The machine's name is the failure message.
            assertNotNull(ItemStorage.SIDED.find(level, p, Direction.UP), machines[i].toString());
        }
        // x = 6 is index 3 of the array, the deployer.
        var pos = new BlockPos(6, 0, 0);
        var deployer = (Container) level.getBlockEntity(pos);
        Storage<ItemVariant> top = ItemStorage.SIDED.find(level, pos, Direction.UP);
        assertEquals(10, move(top, true, 10, false));
        // The uncommitted insert reported 10 but left the deployer empty.
        assertTrue(deployer.isEmpty());
        assertEquals(10, move(top, true, 10, true));
        assertEquals(10, deployer.getItem(0).getCount());
        // Asking for 64 returns only the 10 that are there.
        assertEquals(10, move(top, false, 64, true));
        assertTrue(deployer.isEmpty());
        // The face the deployer points at offers no room.
        assertEquals(0, move(ItemStorage.SIDED.find(level, pos, level.getBlockState(pos).getValue(MachineBlock.FACING)), true, 10, false));
        machine(pos, DEPLOYER, Direction.DOWN);
        // With the front turned down, the top still takes items.
        assertEquals(10, move(ItemStorage.SIDED.find(level, pos, Direction.UP), true, 10, false));
    }

    // Room for 64 dirt and a slot of 10 coal: each operation sees those before it in its transaction
    @Test void operationsInOneTransactionSeeEachOtherAndAnAbortUndoesThem() {
        set(POS, BUFFER);
        Container buffer = (Container) level.getBlockEntity(POS);
        // Slot 0 is left empty, slot 1 holds 10 coal, and slots 2 to 26 are full of stone. So dirt
        // fits only in slot 0, and all the coal is in one slot.
        for (int i = 1; i < 27; i++) buffer.setItem(i, new ItemStack(i == 1 ? Items.COAL : Items.STONE, i == 1 ? 10 : 64));
        Storage<ItemVariant> storage = ItemStorage.SIDED.find(level, POS, Direction.UP);
        ItemVariant dirt = ItemVariant.of(new ItemStack(Items.DIRT)), coal = ItemVariant.of(new ItemStack(Items.COAL));
        for (boolean commit : new boolean[] {false, true}) {
            try (Transaction tx = Transaction.openOuter()) {
                // The first insert fills slot 0 with 64, so the second one, inside the same
                // transaction, gets 0.
                assertEquals(64, storage.insert(dirt, 64, tx) + storage.insert(dirt, 64, tx));
                // Likewise the first extract takes all 10 coal and the second finds none.
                assertEquals(10, storage.extract(coal, 10, tx) + storage.extract(coal, 10, tx));
                if (commit) tx.commit();
            }
            // After the abort, slot 0 is empty again and the coal is back at 10.
            assertEquals(commit ? 64 : 0, buffer.getItem(0).getCount());
            assertEquals(commit ? 0 : 10, buffer.getItem(1).getCount());
        }
    }

    @Test void insertItemTopsUpMatchingStacksBeforeEmptySlots() {
        Container chest = chest(POS);
        chest.setItem(3, new ItemStack(Items.COBBLESTONE, 60));
        assertTrue(ItemHandlerHelper.insertItem(ItemHandlerHelper.wrap(level.getBlockEntity(POS), Direction.UP), new ItemStack(Items.COBBLESTONE, 64), false).isEmpty());
        assertEquals(64, chest.getItem(3).getCount());
        // Slot 3 is topped up from 60 to 64 first. The other 60 go to the empty slot 0.
        assertEquals(60, chest.getItem(0).getCount());
    }

    @Test void sidedWrapperOffersItsSideAndInvWrapperKeepsTheStackLimit() {
        set(POS.above(), ALLOY_FURNACE);
        var furnace = (AlloyFurnaceBlockEntity) level.getBlockEntity(POS.above());
        var side = new SidedInvWrapper(furnace, Direction.NORTH);
        // The north face offers one slot, which maps to fuel slot 9.
        assertEquals(1, side.getSlots());
        assertTrue(side.insertItem(0, new ItemStack(Items.COAL, 5), false).isEmpty());
        assertEquals(5, furnace.getItem(9).getCount());

        Container chest = chest(POS);
        // Ender pearls stack to 16, so 24 of the 40 come back.
        assertEquals(24, new InvWrapper(chest).insertItem(0, new ItemStack(Items.ENDER_PEARL, 40), false).getCount());
        assertEquals(16, chest.getItem(0).getCount());
    }
}
