/*
 * Ejects items on a redstone pulse. onNeighborChange catches a rising edge, sets ACTIVE, moves the
 * first matching stack into the TubeBuffer and tries to push it out of the front through
 * MachineLib.handleItem. Whatever cannot leave stays buffered; serverTick retries every tick while
 * items wait, and clears ACTIVE once the block is unpowered, the buffer is empty and the cooldown
 * has run out. Tube items sent back into the front join the buffer as bounces. Subclasses adjust
 * behaviour through handleExtract, extractInternal and matches, and can use the take, stacks and
 * count helpers.
 */
package com.veltedex.blockentity;

import com.veltedex.block.MachineBlock;
import com.veltedex.inventory.*;
import com.veltedex.menu.EjectorMenu;
import com.veltedex.registry.ModBlockEntities;
import com.veltedex.tube.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;

/**
 * Nine slots; a rising redstone edge sends the first stack out of the FRONT. Stacks that can't leave wait in the
 * tube buffer. Base of the machines that send items out of their front.
 */
public class EjectorBlockEntity extends ContainerBlockEntity implements ITubeConnectable {

    /**
     * Items waiting to leave through the front; drainBuffer pushes from the last entry.
     */
    protected final TubeBuffer buffer = new TubeBuffer();
    // For machines whose filter slots can't be reached from outside
    protected final IItemHandler closed = new InvWrapper(this) {
        @Override public int getSlots() { return 0; }
    };
    /**
     * The last redstone state seen, used to detect edges.
     */
    protected boolean powered;
    /**
     * Mirrors the ACTIVE block state; it is set by a pulse or by an item bouncing in.
     */
    protected boolean active;
    /**
     * The number of ticks before ACTIVE may clear, counted down once per server tick.
     */
    protected int tickCooldown;

    public EjectorBlockEntity(BlockPos pos, BlockState state) { this(ModBlockEntities.EJECTOR, pos, state); }
    protected EjectorBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this(type, pos, state, 9); }
    protected EjectorBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int size) { super(type, pos, state, size); }

    public static void serverTick(Level level, BlockPos pos, BlockState state, EjectorBlockEntity be) {
        // Example: a pulse with an empty buffer sets the cooldown to 5, so once the signal drops,
        // ACTIVE clears on the fifth tick.
        if (be.tickCooldown > 0) be.tickCooldown--;
        // While items wait, the tick drains the buffer and returns early, so ACTIVE stays set. The
        // cooldown becomes 5 once the buffer is emptied, or 10 while it is still blocked.
        if (!be.buffer.isEmpty()) {
            be.drainBuffer();
            be.tickCooldown = be.buffer.isEmpty() ? 5 : 10;
            return;
        }
        if (!be.powered && be.active && be.tickCooldown <= 0) be.setActive(false);
    }

    public void onNeighborChange() {
        // Redstone is read only on the server.
        if (level.isClientSide()) return;
        boolean signal = level.hasNeighborSignal(worldPosition);
        // Only a change of signal does anything, so repeated neighbour updates while powered have
        // no effect.
        if (signal == powered) return;
        powered = signal;
        // Only a rising edge extracts. A pulse that arrives while the block is still ACTIVE from
        // the last one is recorded but moves nothing.
        if (signal && !active) {
            setActive(true);
            // The result is ignored, so ACTIVE is set even when nothing was sent.
            handleExtract();
            tickCooldown = 5;
        }
        setChanged();
    }

    /**
     * Hooks: subclasses override handleExtract to change what a pulse does, or extractInternal to
     * change which handler it reads.
     */
    protected boolean handleExtract() { return extractInternal(); }
    protected boolean extractInternal() { return extract(handler); }

    // Sends the first stack of the handler that passes matches() and can be taken out of the front
    protected boolean extract(IItemHandler inv) {
        if (inv == null) return false;
        for (int i = 0; i < inv.getSlots(); i++) {
            ItemStack stack = inv.getStackInSlot(i);
            if (stack.isEmpty() || !matches(stack)) continue;
            // Takes the whole slot, so each pulse sends one stack of whatever size.
            ItemStack taken = inv.extractItem(i, stack.getCount(), false);
            if (taken.isEmpty()) continue;
            // The stack enters the buffer before the push, so whatever handleItem refuses stays
            // queued for serverTick.
            buffer.addAll(List.of(taken));
            drainBuffer();
            setChanged();
            return true;
        }
        return false;
    }

    /**
     * Accepts every stack; subclasses narrow this.
     */
    protected boolean matches(ItemStack stack) { return true; }

    // Takes up to n items like s out of the handler into the buffer, painted; returns how many
    protected int take(IItemHandler from, ItemStack s, int n, int color) {
        // Example: with n = 10 and matching slots of 6 and 8, it takes 6 and then 4. Each part is
        // added separately, and buffer.getLast() receives the colour, cast to a byte.
        int taken = 0;
        for (int i = 0; i < from.getSlots() && taken < n; i++) {
            // A match needs the same item and components; the count does not matter.
            if (!ItemStack.isSameItemSameComponents(from.getStackInSlot(i), s)) continue;
            ItemStack t = from.extractItem(i, n - taken, false);
            if (t.isEmpty()) continue;
            taken += t.getCount();
            buffer.addAll(List.of(t));
            buffer.getLast().color = (byte) color;
        }
        return taken;
    }

    /**
     * Each slot's stack in slot order, empty slots included.
     */
    static List<ItemStack> stacks(IItemHandler h) {
        List<ItemStack> list = new ArrayList<>();
        for (int i = 0; i < h.getSlots(); i++) list.add(h.getStackInSlot(i));
        return list;
    }

    // How many items like s the stacks hold
    static int count(List<ItemStack> stacks, ItemStack s) {
        int n = 0;
        // Example: stacks of 5 and 3 cobblestone plus 2 dirt give 8 for cobblestone.
        for (ItemStack t : stacks) if (ItemStack.isSameItemSameComponents(t, s)) n += t.getCount();
        return n;
    }

    protected void drainBuffer() {
        while (!buffer.isEmpty()) {
            // Each push starts from the last entry. A refusal marks the buffer plugged and stops
            // the loop.
            if (!MachineLib.handleItem(level, buffer.getLast(), worldPosition, getFacing())) {
                buffer.plugged = true;
                return;
            }
            buffer.pop();
            // If plugged is still set after a successful push, draining stops there and the rest
            // waits for a later call.
            if (buffer.plugged) return;
        }
    }

    public Direction getFacing() { return getBlockState().getValue(MachineBlock.FACING); }

    protected void setActive(boolean value) {
        active = value;
        BlockState state = getBlockState();
        // The block state is written only on change and with UPDATE_CLIENTS only, so neighbours
        // get no update.
        if (state.getValue(MachineBlock.ACTIVE) != value) level.setBlock(worldPosition, state.setValue(MachineBlock.ACTIVE, value), Block.UPDATE_CLIENTS);
        setChanged();
    }

    @Override public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) { return new EjectorMenu(id, inv, worldPosition); }

    // ── ITubeConnectable: items sent back enter by the front ──
    @Override public int getTubeConnectableSides() { return 1 << getFacing().ordinal(); }
    @Override public int getTubeConClass() { return 0; }
    @Override public boolean canRouteItems() { return false; }
    /**
     * Accepts only items of type 2 that arrive through the front side.
     */
    @Override public boolean tubeItemCanEnter(int side, int type, TubeItem ti) { return side == getFacing().ordinal() && type == 2; }
    /**
     * The weight at the front is the buffer's size, so a fuller buffer weighs more; every other
     * side weighs 0.
     */
    @Override public int tubeWeight(int side, int type) { return tubeItemCanEnter(side, type, null) ? buffer.size() : 0; }

    @Override
    public boolean tubeItemEnter(int side, int type, TubeItem ti) {
        if (!tubeItemCanEnter(side, type, ti)) return false;
        // A bounced item is queued and ACTIVE is set, and the cooldown of 5 keeps the block active
        // until serverTick has drained it.
        buffer.addBounce(ti);
        setActive(true);
        tickCooldown = 5;
        return true;
    }

    @Override
    protected void saveAdditional(ValueOutput tag) {
        super.saveAdditional(tag);
        // Registry access is passed when the level exists, and null otherwise.
        buffer.writeToNBT(tag, level != null ? level.registryAccess() : null);
        tag.putBoolean("Powered", powered);
        tag.putBoolean("Active", active);
    }

    @Override
    protected void loadAdditional(ValueInput tag) {
        super.loadAdditional(tag);
        buffer.readFromNBT(tag);
        // Missing keys read as false.
        powered = tag.getBooleanOr("Powered", false);
        active = tag.getBooleanOr("Active", false);
    }

    @Override
    public void setRemoved() {
        // The buffer is told before super.setRemoved marks the entity as removed.
        buffer.onRemove(this);
        super.setRemoved();
    }
}
