package com.veltedex.tube;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.*;

/**
 * A stack travelling in a tube. Until {@link #scheduled} (at the centre) {@link #side} is the side it came in by,
 * after it the side it leaves by (-1: not known yet on the client). {@link #progress} runs 0..128 over half a block.
 */
public class TubeItem {
    public int id = ThreadLocalRandom.current().nextInt();
    public byte side;
    public ItemStack item;
    /** 0 none, else DyeColor id + 1. */
    public byte color;
    /** 1 to a destination, 2 (none found) to a machine that takes items back, 3 returning to such a machine first. */
    public byte mode = 1;
    public boolean scheduled;
    public int progress;
    public int lastProgress;
    public short power;

    public TubeItem(int side, ItemStack item) {
        this.side = (byte) side;
        this.item = item;
    }

    public void writeToNBT(CompoundTag tag, HolderLookup.Provider registries) {
        tag.putInt("Id", id);
        tag.putByte("Side", side);
        tag.store("Item", ItemStack.CODEC, item);
        tag.putByte("Color", color);
        tag.putByte("Mode", mode);
        tag.putBoolean("Scheduled", scheduled);
        tag.putInt("Progress", progress);
        tag.putInt("LastProgress", lastProgress);
        tag.putShort("Power", power);
    }

    public static TubeItem newFromNBT(CompoundTag tag, HolderLookup.Provider registries) {
        TubeItem ti = new TubeItem(tag.getByteOr("Side", (byte) 0), tag.read("Item", ItemStack.CODEC).orElse(ItemStack.EMPTY));
        ti.id = tag.getIntOr("Id", ti.id);
        ti.color = tag.getByteOr("Color", (byte) 0);
        ti.mode = tag.getByteOr("Mode", (byte) 1);
        ti.scheduled = tag.getBooleanOr("Scheduled", false);
        ti.progress = tag.getIntOr("Progress", 0);
        ti.lastProgress = tag.getIntOr("LastProgress", 0);
        ti.power = tag.getShortOr("Power", (short) 0);
        return ti;
    }

    static void save(ValueOutput out, String key, List<TubeItem> items, HolderLookup.Provider registries) {
        ValueOutput.TypedOutputList<CompoundTag> list = out.list(key, CompoundTag.CODEC);
        for (TubeItem ti : items) {
            CompoundTag t = new CompoundTag();
            ti.writeToNBT(t, registries);
            list.add(t);
        }
    }

    static void load(ValueInput in, String key, List<TubeItem> items) {
        items.clear();
        for (CompoundTag t : in.listOrEmpty(key, CompoundTag.CODEC)) items.add(newFromNBT(t, in.lookup()));
    }
}
