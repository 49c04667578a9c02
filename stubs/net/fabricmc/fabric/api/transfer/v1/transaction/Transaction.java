// Stand-in for Fabric's Transaction: outer only; close callbacks run last-added first.
package net.fabricmc.fabric.api.transfer.v1.transaction;

import java.util.*;

public final class Transaction implements TransactionContext, AutoCloseable {
    private final List<CloseCallback> callbacks = new ArrayList<>();
    private boolean open = true;

    /**
     * Never checks for an already open transaction, unlike Fabric, which throws.
     */
    public static Transaction openOuter() { return new Transaction(); }
    public int nestingDepth() { return 0; }
    public Transaction getOpenTransaction(int nestingDepth) { return this; }
    public void addCloseCallback(CloseCallback callback) { callbacks.add(callback); }
    public void commit() { end(Result.COMMITTED); }
    public void close() { if (open) end(Result.ABORTED); }

    private void end(Result result) {
        open = false;
        for (int i = callbacks.size() - 1; i >= 0; i--) callbacks.get(i).onClose(this, result);
    }
}
