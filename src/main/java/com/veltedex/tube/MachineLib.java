package com.veltedex.tube;

import com.veltedex.inventory.*;

import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** How machines and tubes hand items to the blocks around them. */
public final class MachineLib {
    private MachineLib() {}

    /** Sends a machine's item out of its face {@code out}, into a tube or an inventory there; false = blocked, the leftover in {@code ti.item}. */
    public static boolean handleItem(Level level, TubeItem ti, BlockPos machine, Direction out) {
        BlockPos np = machine.relative(out);
        if (TubeLib.addToTubeRoute(level, ti, machine, np, out.getOpposite())) return true;
        ti.item = insert(level, np, out.getOpposite(), ti.item, false);
        return ti.item.isEmpty();
    }

    // Returns the leftover
    public static ItemStack insert(Level level, BlockPos pos, Direction face, ItemStack stack, boolean simulate) {
        IItemHandler h = getHandler(level, pos, face);
        return h == null ? stack : ItemHandlerHelper.insertItem(h, stack, simulate);
    }

    public static IItemHandler getHandler(Level level, BlockPos pos, Direction face) { return ItemHandlerHelper.wrap(level.getBlockEntity(pos), face); }
}
