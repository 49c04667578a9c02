package com.veltedex.blockentity;

import com.veltedex.inventory.*;
import com.veltedex.menu.RegulatorMenu;
import com.veltedex.registry.ModBlockEntities;
import com.veltedex.tube.*;

import java.util.List;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;

/**
 * Keeps the inventory in FRONT (or the nearest one the tubes at the front reach) stocked to the amounts in its nine
 * filter slots, no more than it can take, from the inventory BEHIND, painting what it sends with its colour (0 none,
 * 1-16 dye id + 1).
 * Mode 0 checks by itself every 10 ticks, mode 1 only on a rising redstone edge.
 */
public class RegulatorBlockEntity extends EjectorBlockEntity {

    public byte color;
    public byte mode;

    public RegulatorBlockEntity(BlockPos pos, BlockState state) { super(ModBlockEntities.REGULATOR, pos, state); }

    public static void serverTick(Level level, BlockPos pos, BlockState state, RegulatorBlockEntity be) {
        EjectorBlockEntity.serverTick(level, pos, state, be);
        if (be.mode == 0 && be.tickCooldown <= 0) {
            be.tickCooldown = 10;
            if (be.handleExtract()) be.setActive(true);
        }
    }

    @Override
    protected boolean handleExtract() {
        Direction f = getFacing();
        IItemHandler from = MachineLib.getHandler(level, worldPosition.relative(f.getOpposite()), f);
        List<BlockPos> tubes = RetrieverBlockEntity.reach(level, worldPosition, f);
        IItemHandler to = tubes.isEmpty() ? MachineLib.getHandler(level, worldPosition.relative(f), f.getOpposite()) : null;
        for (BlockPos tube : tubes) for (Direction d : Direction.values()) if (to == null) to = RetrieverBlockEntity.inventory(level, worldPosition, tube, d);
        if (from == null || to == null || !buffer.isEmpty()) return false;

        // What is there already counts with what is on its way
        List<ItemStack> there = stacks(to);
        for (BlockPos tube : tubes) {
            if (level.getBlockEntity(tube) instanceof ITubeFlow flow) for (TubeItem ti : flow.getTubeFlow().contents) there.add(ti.item);
        }
        int sent = 0;
        for (int i = 0; i < items.size(); i++) {
            ItemStack s = items.get(i);
            if (s.isEmpty() || count(items.subList(0, i), s) > 0) continue;
            // No more than the inventory can take of what it lacks, less what is on its way
            int want = count(items, s) - count(there, s), lacking = count(items, s) - count(stacks(to), s);
            if (want > 0) want -= ItemHandlerHelper.insertItem(to, s.copyWithCount(lacking), true).getCount();
            if (want > 0) sent += take(from, s, want, color);
        }
        drainBuffer();
        return sent > 0;
    }

    @Override public IItemHandler getItemHandler(Direction side) { return closed; }
    @Override public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) { return new RegulatorMenu(id, inv, worldPosition); }

    @Override
    protected void saveAdditional(ValueOutput tag) {
        super.saveAdditional(tag);
        tag.putByte("Color", color);
        tag.putByte("Mode", mode);
    }

    @Override
    protected void loadAdditional(ValueInput tag) {
        super.loadAdditional(tag);
        color = tag.getByteOr("Color", (byte) 0);
        mode = tag.getByteOr("Mode", (byte) 0);
    }
}
