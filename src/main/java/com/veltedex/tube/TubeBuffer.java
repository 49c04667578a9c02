package com.veltedex.tube;

import java.util.*;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.*;

/** A machine's items waiting to go out, last in first out. {@link #plugged}: the output was blocked or sent items back. */
public class TubeBuffer {
    private final List<TubeItem> items = new ArrayList<>();
    public boolean plugged;

    public boolean isEmpty() { return items.isEmpty(); }
    public int size() { return items.size(); }
    public TubeItem getLast() { return items.get(items.size() - 1); }

    public void addAll(List<ItemStack> stacks) {
        for (ItemStack s : stacks) if (!s.isEmpty()) items.add(new TubeItem(0, s));
    }

    /** Takes an item sent back; it goes out again as a new one. */
    public void addBounce(TubeItem ti) {
        ti.mode = 1;
        items.add(ti);
        plugged = true;
    }

    public void pop() {
        items.remove(items.size() - 1);
        if (items.isEmpty()) plugged = false;
    }

    public void writeToNBT(ValueOutput tag, HolderLookup.Provider registries) {
        TubeItem.save(tag, "Buffer", items, registries);
        tag.putBoolean("Plugged", plugged);
    }

    public void readFromNBT(ValueInput tag) {
        TubeItem.load(tag, "Buffer", items);
        plugged = tag.getBooleanOr("Plugged", false);
    }

    // The machine is gone: its buffer drops
    public void onRemove(BlockEntity be) { TubeFlow.drop(be, items); }
}
