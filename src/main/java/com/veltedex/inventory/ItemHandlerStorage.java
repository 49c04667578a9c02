/*
 * Adapts an IItemHandler to Fabric's Storage so transfer code can move items into and out of a
 * machine. insert goes through ItemHandlerHelper.insertItem, extract walks the slots in order, and
 * both act for real rather than simulating. Each change is preceded by a copy of every container
 * slot, and restoring that copy is hooked to the transaction's close. The iterator offers one
 * SlotView per slot, whose extract reuses the per-slot path.
 */
package com.veltedex.inventory;

import java.util.*;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.*;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/**
 * Fabric's transfer view of an {@link IItemHandler}. Each operation changes the machine at once; when its
 * transaction, or the outer one a committed nested one hands it on to, aborts, the machine's container is put back
 * as it was before that operation.
 */
public final class ItemHandlerStorage implements Storage<ItemVariant> {

    private final IItemHandler handler;
    private final Container container;

    private ItemHandlerStorage(IItemHandler handler, Container container) { this.handler = handler; this.container = container; }
    public static Storage<ItemVariant> of(IItemHandler handler, Container container) { return new ItemHandlerStorage(handler, container); }

    @Override
    public long insert(ItemVariant resource, long maxAmount, TransactionContext transaction) {
        // Amounts above Integer.MAX_VALUE are clamped, since stacks count in ints.
        ItemStack stack = resource.toStack((int) Math.min(maxAmount, Integer.MAX_VALUE));
        // Taken before the real insert, because nothing is simulated here and an abort must
        // restore this state.
        Runnable undo = snapshot();
        // Moved is requested minus leftover: offering 64 with 10 left over reports 54.
        int moved = stack.getCount() - ItemHandlerHelper.insertItem(handler, stack, false).getCount();
        // With nothing moved no undo is registered, so an abort then leaves the container alone.
        if (moved > 0) onAbort(transaction, undo);
        return moved;
    }

    @Override
    public long extract(ItemVariant resource, long maxAmount, TransactionContext transaction) {
        long total = 0;
        // Each slot is offered only what is still owed, and the loop stops once maxAmount is
        // reached.
        for (int slot = 0; slot < handler.getSlots() && total < maxAmount; slot++)
            total += extract(slot, resource, maxAmount - total, transaction);
        return total;
    }

    private long extract(int slot, ItemVariant resource, long maxAmount, TransactionContext transaction) {
        if (!resource.matches(handler.getStackInSlot(slot))) return 0;
        Runnable undo = snapshot();
        int taken = handler.extractItem(slot, (int) Math.min(maxAmount, Integer.MAX_VALUE), false).getCount();
        if (taken > 0) onAbort(transaction, undo);
        return taken;
    }

    private Runnable snapshot() {
        List<ItemStack> before = new ArrayList<>();
        // Each stack is copied, so later changes to the container's stacks cannot alter the saved
        // state.
        for (int i = 0; i < container.getContainerSize(); i++) before.add(container.getItem(i).copy());
        return () -> { for (int i = 0; i < before.size(); i++) container.setItem(i, before.get(i)); };
    }

    // A committed nested transaction hands the undo on to its parent.
    private static void onAbort(TransactionContext transaction, Runnable undo) {
        transaction.addCloseCallback((tx, result) -> {
            // Aborting restores the copy; a commit of the outermost transaction drops it, as the
            // change is then final.
            if (!result.wasCommitted()) undo.run();
            else if (tx.nestingDepth() > 0) onAbort(tx.getOpenTransaction(tx.nestingDepth() - 1), undo);
        });
    }

    @Override
    public Iterator<StorageView<ItemVariant>> iterator() {
        List<StorageView<ItemVariant>> views = new ArrayList<>();
        // Views are built when iteration starts, one per slot including empty ones, each reading
        // its slot live.
        for (int slot = 0; slot < handler.getSlots(); slot++) views.add(new SlotView(slot));
        return views.iterator();
    }

    private final class SlotView implements StorageView<ItemVariant> {
        private final int slot;

        SlotView(int slot) { this.slot = slot; }

        @Override
        public long extract(ItemVariant resource, long maxAmount, TransactionContext transaction) {
            return ItemHandlerStorage.this.extract(slot, resource, maxAmount, transaction);
        }
        @Override public boolean isResourceBlank() { return handler.getStackInSlot(slot).isEmpty(); }
        @Override public ItemVariant getResource() { return ItemVariant.of(handler.getStackInSlot(slot)); }
        @Override public long getAmount() { return handler.getStackInSlot(slot).getCount(); }
        @Override public long getCapacity() { return handler.getSlotLimit(slot); }
    }
}
