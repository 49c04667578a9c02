package com.veltedex.blockentity;

import com.veltedex.inventory.IItemHandler;
import com.veltedex.menu.SortingMachineMenu;
import com.veltedex.registry.ModBlockEntities;
import com.veltedex.tube.MachineLib;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;

/**
 * Eight columns of five filter slots (slot = column + row * 8), each column with a paint colour. On a rising
 * redstone edge takes items from the inventory BEHIND and sends them out of the FRONT painted with the colour of
 * their column. Modes 0-1 send the highlighted column's filter amounts (mode 1 only the whole set) and step to the
 * next column that has filter items; modes 2-4 send the first stack behind, one that matches no column being held (2),
 * sent unpainted (3) or painted with defcolor (4).
 */
public class SortingMachineBlockEntity extends EjectorBlockEntity {

    public byte[] colors = new byte[8];
    public byte column;
    public byte mode;
    public byte defcolor;

    public SortingMachineBlockEntity(BlockPos pos, BlockState state) { super(ModBlockEntities.SORTING_MACHINE, pos, state, 40); }

    @Override
    protected boolean handleExtract() {
        Direction f = getFacing();
        IItemHandler from = MachineLib.getHandler(level, worldPosition.relative(f.getOpposite()), f);
        if (from == null) return false;
        boolean sent = mode < 2 ? sendColumn(from) : sendFirst(from);
        drainBuffer();
        return sent;
    }

    private boolean sendColumn(IItemHandler from) {
        List<ItemStack> set = filters(column);
        List<ItemStack> behind = stacks(from);
        for (ItemStack s : set) if (mode == 1 && count(behind, s) < count(set, s)) return false;
        int sent = 0;
        for (ItemStack s : set) sent += take(from, s, s.getCount(), colors[column]);
        for (int i = 1; i <= 8; i++) {
            if (!filters((column + i) % 8).isEmpty()) {
                column = (byte) ((column + i) % 8);
                break;
            }
        }
        return sent > 0;
    }

    private boolean sendFirst(IItemHandler from) {
        for (int i = 0; i < from.getSlots(); i++) {
            ItemStack stack = from.getStackInSlot(i).copy();
            if (stack.isEmpty()) continue;
            int col = columnOf(stack);
            if (col < 0 && mode == 2) continue;
            int paint = col >= 0 ? colors[col] : mode == 4 ? defcolor : 0;
            return take(from, stack, stack.getCount(), paint) > 0;
        }
        return false;
    }

    private List<ItemStack> filters(int col) {
        List<ItemStack> set = new ArrayList<>();
        for (int row = 0; row < 5; row++) if (!items.get(col + row * 8).isEmpty()) set.add(items.get(col + row * 8));
        return set;
    }

    // The first column with a filter slot holding this item, or -1
    private int columnOf(ItemStack stack) {
        for (int col = 0; col < 8; col++) if (count(filters(col), stack) > 0) return col;
        return -1;
    }

    // No inventory of it is reachable from outside
    @Override public IItemHandler getItemHandler(Direction side) { return null; }
    @Override public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) { return new SortingMachineMenu(id, inv, this); }

    @Override
    protected void saveAdditional(ValueOutput tag) {
        super.saveAdditional(tag);
        for (int i = 0; i < 8; i++) tag.putByte("Color" + i, colors[i]);
        tag.putByte("Column", column);
        tag.putByte("Mode", mode);
        tag.putByte("DefColor", defcolor);
    }

    @Override
    protected void loadAdditional(ValueInput tag) {
        super.loadAdditional(tag);
        for (int i = 0; i < 8; i++) colors[i] = tag.getByteOr("Color" + i, (byte) 0);
        column = tag.getByteOr("Column", (byte) 0);
        mode = tag.getByteOr("Mode", (byte) 0);
        defcolor = tag.getByteOr("DefColor", (byte) 0);
    }
}
