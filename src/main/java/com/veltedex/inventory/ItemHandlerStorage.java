package com.veltedex.inventory;

import java.util.*;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.*;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.world.item.ItemStack;

/**
 * Fabric's transfer view of an {@link IItemHandler}. Each operation asks the handler with
 * simulate set and applies the change only when the outermost transaction commits, so an
 * aborted transaction leaves the machine as it was.
 */
public final class ItemHandlerStorage implements Storage<ItemVariant> {

    private final IItemHandler handler;

    private ItemHandlerStorage(IItemHandler handler) { this.handler = handler; }
    public static Storage<ItemVariant> of(IItemHandler handler) { return new ItemHandlerStorage(handler); }

    @Override
    public long insert(ItemVariant resource, long maxAmount, TransactionContext transaction) {
        ItemStack stack = resource.toStack((int) Math.min(maxAmount, Integer.MAX_VALUE));
        int moved = stack.getCount() - ItemHandlerHelper.insertItem(handler, stack, true).getCount();
        if (moved > 0) onCommit(transaction, () -> ItemHandlerHelper.insertItem(handler, resource.toStack(moved), false));
        return moved;
    }

    @Override
    public long extract(ItemVariant resource, long maxAmount, TransactionContext transaction) {
        long total = 0;
        for (int slot = 0; slot < handler.getSlots() && total < maxAmount; slot++)
            total += extract(slot, resource, maxAmount - total, transaction);
        return total;
    }

    private long extract(int slot, ItemVariant resource, long maxAmount, TransactionContext transaction) {
        if (!resource.matches(handler.getStackInSlot(slot))) return 0;
        int taken = handler.extractItem(slot, (int) Math.min(maxAmount, Integer.MAX_VALUE), true).getCount();
        if (taken > 0) onCommit(transaction, () -> handler.extractItem(slot, taken, false));
        return taken;
    }

    // A committed nested transaction hands the change on to its parent.
    private static void onCommit(TransactionContext transaction, Runnable apply) {
        transaction.addCloseCallback((tx, result) -> {
            if (!result.wasCommitted()) return;
            if (tx.nestingDepth() == 0) apply.run();
            else onCommit(tx.getOpenTransaction(tx.nestingDepth() - 1), apply);
        });
    }

    @Override
    public Iterator<StorageView<ItemVariant>> iterator() {
        List<StorageView<ItemVariant>> views = new ArrayList<>();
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
