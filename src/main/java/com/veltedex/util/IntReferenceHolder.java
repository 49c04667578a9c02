package com.veltedex.util;

/**
 * Slot in a synced int-pack. Subclasses supply the getter and setter for
 * the value the slot tracks.
 *
 * <p>Sync flow: the {@link SyncedContainer} walks its holder list on
 * every detectAndSendChanges tick, fires the change packet for any slot
 * whose value moved, and replays the latest value to freshly-attached
 * listeners in {@link SyncedContainer#addListener}.</p>
 */
public abstract class IntReferenceHolder {

    public abstract int get();

    public abstract void set(int value);

    private int prev = Integer.MIN_VALUE;

    /** Compare against the value seen on the last call and remember it for next time. */
    public boolean checkAndClearUpdateFlag() {
        int value = get();
        boolean changed = value != prev;
        prev = value;
        return changed;
    }
}
