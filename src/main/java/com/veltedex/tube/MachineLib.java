package com.veltedex.tube;

import com.veltedex.inventory.IItemHandler;
import com.veltedex.inventory.ItemHandlerHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.Nullable;

/** How machines and tubes hand items to the blocks around them. */
public final class MachineLib {
    private MachineLib() {}

    /** Sends a machine's item out of its face {@code out}, into a tube or an inventory there; false = blocked (the leftover stays in {@code ti.item}). */
    public static boolean handleItem(Level level, TubeItem ti, BlockPos machine, Direction out) {
        BlockPos np = machine.relative(out);
        if (TubeLib.addToTubeRoute(level, ti, machine, np, out.getOpposite())) return true;
        ti.item = insert(level, np, out.getOpposite(), ti.item, false);
        return ti.item.isEmpty();
    }

    /** Puts the stack into the inventory at pos through its face; returns the leftover. */
    public static ItemStack insert(Level level, BlockPos pos, Direction face, ItemStack stack, boolean simulate) {
        IItemHandler h = getHandler(level, pos, face);
        return h == null ? stack : ItemHandlerHelper.insertItem(h, stack, simulate);
    }

    @Nullable
    public static IItemHandler getHandler(Level level, BlockPos pos, Direction face) {
        BlockEntity be = level.getBlockEntity(pos);
        return be == null ? null : ItemHandlerHelper.wrap(be, face);
    }
}
