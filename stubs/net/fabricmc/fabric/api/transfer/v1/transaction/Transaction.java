// Stand-in for Fabric's Transaction: an outer transaction (no nesting), closed by commit() or aborted by close(); close callbacks run last-added first.
package net.fabricmc.fabric.api.transfer.v1.transaction;

import java.util.ArrayList;
import java.util.List;

public final class Transaction implements TransactionContext, AutoCloseable {
    private final List<CloseCallback> callbacks = new ArrayList<>();
    private boolean open = true;

    public static Transaction openOuter() {
        return new Transaction();
    }

    @Override
    public int nestingDepth() {
        return 0;
    }

    @Override
    public Transaction getOpenTransaction(int nestingDepth) {
        if (nestingDepth != 0 || !open) throw new IllegalStateException("No open transaction at depth " + nestingDepth);
        return this;
    }

    @Override
    public void addCloseCallback(CloseCallback callback) {
        callbacks.add(callback);
    }

    public void commit() {
        end(Result.COMMITTED);
    }

    @Override
    public void close() {
        if (open) end(Result.ABORTED);
    }

    private void end(Result result) {
        if (!open) throw new IllegalStateException("Transaction already closed");
        open = false;
        for (int i = callbacks.size() - 1; i >= 0; i--) callbacks.get(i).onClose(this, result);
    }
}
