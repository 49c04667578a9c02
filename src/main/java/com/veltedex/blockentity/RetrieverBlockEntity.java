package com.veltedex.blockentity;

import com.veltedex.inventory.IItemHandler;
import com.veltedex.menu.RetrieverMenu;
import com.veltedex.registry.ModBlockEntities;
import com.veltedex.tube.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * On a rising redstone edge draws a stack matching its nine filter slots (any stack when they are empty) out of an
 * inventory that the tubes at the FRONT reach; the stack comes back through the tubes and leaves by the BACK.
 */
public class RetrieverBlockEntity extends EjectorBlockEntity {

    public RetrieverBlockEntity(BlockPos pos, BlockState state) { super(ModBlockEntities.RETRIEVER, pos, state); }

    @Override
    protected boolean handleExtract() {
        for (BlockPos tube : reach(level, worldPosition, getFacing())) {
            for (Direction d : Direction.values()) {
                IItemHandler inv = inventory(level, worldPosition, tube, d);
                for (int i = 0; inv != null && i < inv.getSlots(); i++) {
                    ItemStack stack = inv.getStackInSlot(i);
                    if (stack.isEmpty() || !matches(stack)) continue;
                    TubeItem ti = new TubeItem(0, inv.extractItem(i, stack.getCount(), false));
                    if (ti.item.isEmpty()) continue;
                    // A returning item goes to a machine that takes items back: this one
                    ti.mode = 3;
                    return TubeLib.addToTubeRoute(level, ti, tube.relative(d), tube, d);
                }
            }
        }
        return false;
    }

    // What came back leaves by the back
    @Override
    protected void drainBuffer() {
        while (!buffer.isEmpty() && MachineLib.handleItem(level, buffer.getLast(), worldPosition, getFacing().getOpposite())) buffer.pop();
    }

    @Override protected boolean matches(ItemStack stack) { return isEmpty() || count(items, stack) > 0; }

    // The tubes linked to a machine's front, nearest first
    static List<BlockPos> reach(Level level, BlockPos pos, Direction front) {
        BlockPos first = pos.relative(front);
        List<BlockPos> tubes = new ArrayList<>();
        Set<BlockPos> seen = new HashSet<>(List.of(first));
        if (isTube(level, first)) tubes.add(first);
        for (int i = 0; i < tubes.size(); i++) {
            for (Direction d : Direction.values()) {
                BlockPos np = tubes.get(i).relative(d);
                if (isTube(level, np) && seen.add(np)) tubes.add(np);
            }
        }
        return tubes;
    }

    // The inventory beside the tube on side d, if it is neither a tube nor the machine itself
    static IItemHandler inventory(Level level, BlockPos machine, BlockPos tube, Direction d) {
        BlockPos np = tube.relative(d);
        return np.equals(machine) || isTube(level, np) ? null : MachineLib.getHandler(level, np, d.getOpposite());
    }

    private static boolean isTube(Level level, BlockPos pos) { return level.getBlockEntity(pos) instanceof ITubeConnectable c && c.canRouteItems(); }

    @Override public IItemHandler getItemHandler(Direction side) { return closed; }
    @Override public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) { return new RetrieverMenu(id, inv, worldPosition); }
}
