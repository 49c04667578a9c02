package com.veltedex.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Container base class that syncs a flat list of {@link IntReferenceHolder}
 * slots to all listening clients. Subclasses add slots in their
 * constructor via {@link #addDataSlot(IntReferenceHolder)} or wire an
 * {@link IIntArray} in via {@link #addDataSlots(IIntArray)}.
 *
 * <p>Values travel as vanilla window-property updates, one
 * {@code sendWindowProperty(container, slotId, value)} per slot.</p>
 */
public abstract class SyncedContainer extends Container {

    private final List<IntReferenceHolder> dataSlots = new ArrayList<>();

    protected IntReferenceHolder addDataSlot(IntReferenceHolder holder) {
        dataSlots.add(holder);
        return holder;
    }

    protected void addDataSlots(final IIntArray array) {
        for (int i = 0; i < array.getCount(); i++) {
            final int idx = i;
            addDataSlot(new IntReferenceHolder() {
                @Override public int get() { return array.get(idx); }
                @Override public void set(int value) { array.set(idx, value); }
            });
        }
    }

    @Override
    public void detectAndSendChanges() {
        super.detectAndSendChanges();
        for (int i = 0; i < dataSlots.size(); i++) {
            IntReferenceHolder holder = dataSlots.get(i);
            if (holder.checkAndClearUpdateFlag()) {
                for (IContainerListener listener : this.listeners) {
                    listener.sendWindowProperty(this, i, holder.get());
                }
            }
        }
    }

    @Override
    public void addListener(IContainerListener listener) {
        super.addListener(listener);
        for (int i = 0; i < dataSlots.size(); i++) {
            listener.sendWindowProperty(this, i, dataSlots.get(i).get());
        }
    }

    /**
     * Receives a window-property update and routes the (id, data) pair into
     * the matching {@link IntReferenceHolder}; unknown ids are ignored.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void updateProgressBar(int id, int data) {
        if (id >= 0 && id < dataSlots.size()) {
            dataSlots.get(id).set(data);
        }
    }
}
