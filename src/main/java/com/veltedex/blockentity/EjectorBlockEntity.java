package com.veltedex.blockentity;

import com.veltedex.block.MachineBlock;
import com.veltedex.inventory.IItemHandler;
import com.veltedex.inventory.InvWrapper;
import com.veltedex.inventory.ItemHandlerProvider;
import com.veltedex.menu.EjectorMenu;
import com.veltedex.registry.ModBlockEntities;
import com.veltedex.tube.ITubeConnectable;
import com.veltedex.tube.MachineLib;
import com.veltedex.tube.TubeBuffer;
import com.veltedex.tube.TubeItem;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Nine slots; a rising redstone edge sends the first stack out of the FRONT.
 * Stacks that can't leave wait in the tube buffer. Base of the relay, transposer and filter.
 */
public class EjectorBlockEntity extends BlockEntity implements Container, ItemHandlerProvider, MenuProvider, ITubeConnectable {

    protected NonNullList<ItemStack> items;
    protected final TubeBuffer buffer = new TubeBuffer();
    private final IItemHandler handler = new InvWrapper(this);
    protected boolean powered;
    protected boolean active;
    protected int tickCooldown;

    public EjectorBlockEntity(BlockPos pos, BlockState state) {
        this(ModBlockEntities.EJECTOR, pos, state);
    }

    protected EjectorBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this(type, pos, state, 9);
    }

    protected EjectorBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int size) {
        super(type, pos, state);
        items = NonNullList.withSize(size, ItemStack.EMPTY);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, EjectorBlockEntity be) {
        if (be.tickCooldown > 0) be.tickCooldown--;
        if (!be.buffer.isEmpty()) {
            be.drainBuffer();
            be.tickCooldown = be.buffer.isEmpty() ? 5 : 10;
            return;
        }
        if (!be.powered && be.active && be.tickCooldown <= 0) be.setActive(false);
    }

    public void onNeighborChange() {
        if (level == null || level.isClientSide()) return;
        boolean signal = level.hasNeighborSignal(worldPosition);
        if (signal == powered) return;
        powered = signal;
        if (signal && !active) {
            setActive(true);
            handleExtract();
            tickCooldown = 5;
        }
        setChanged();
    }

    protected boolean handleExtract() {
        return extractInternal();
    }

    protected boolean extractInternal() {
        return extract(handler);
    }

    // Sends the first stack of the handler that passes matches() out of the front
    protected boolean extract(IItemHandler inv) {
        if (inv == null) return false;
        for (int i = 0; i < inv.getSlots(); i++) {
            ItemStack stack = inv.getStackInSlot(i);
            if (stack.isEmpty() || !matches(stack)) continue;
            buffer.addAll(List.of(inv.extractItem(i, stack.getCount(), false)));
            drainBuffer();
            setChanged();
            return true;
        }
        return false;
    }

    protected boolean matches(ItemStack stack) {
        return true;
    }

    protected void drainBuffer() {
        while (!buffer.isEmpty()) {
            TubeItem ti = buffer.getLast();
            if (!MachineLib.handleItem(level, ti, worldPosition, getFacing())) {
                buffer.plugged = true;
                break;
            } else {
                buffer.pop();
                if (buffer.plugged) break;
            }
        }
    }

    public Direction getFacing() {
        return getBlockState().getValue(MachineBlock.FACING);
    }

    protected void setActive(boolean value) {
        active = value;
        if (level != null) {
            BlockState state = getBlockState();
            if (state.getValue(MachineBlock.ACTIVE) != value) {
                level.setBlock(worldPosition, state.setValue(MachineBlock.ACTIVE, value), 2);
            }
        }
        setChanged();
    }

    @Override
    public IItemHandler getItemHandler(Direction side) {
        return handler;
    }

    // ── MenuProvider ──
    @Override
    public Component getDisplayName() {
        return Component.translatable("block.veltedex.ejector");
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
        return new EjectorMenu(id, inv, this);
    }

    // ── Container ──
    @Override public int getContainerSize() { return items.size(); }
    @Override
    public boolean isEmpty() {
        for (ItemStack stack : items) if (!stack.isEmpty()) return false;
        return true;
    }
    @Override public ItemStack getItem(int slot) { return items.get(slot); }
    @Override public ItemStack removeItem(int slot, int amount) { return ContainerHelper.removeItem(items, slot, amount); }
    @Override public ItemStack removeItemNoUpdate(int slot) { return ContainerHelper.takeItem(items, slot); }
    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
        setChanged();
    }
    @Override
    public boolean stillValid(Player player) {
        return level != null && level.getBlockEntity(worldPosition) == this
            && player.distanceToSqr(worldPosition.getX() + 0.5, worldPosition.getY() + 0.5, worldPosition.getZ() + 0.5) <= 64;
    }
    @Override public void clearContent() { items.clear(); }

    // ── ITubeConnectable ──
    @Override public int getTubeConnectableSides() { return 1 << getFacing().ordinal(); }
    @Override public int getTubeConClass() { return 0; }
    @Override public boolean canRouteItems() { return false; }

    @Override
    public boolean tubeItemEnter(int side, int state, TubeItem ti) {
        if (side != getFacing().ordinal() || state != 2) return false;
        buffer.addBounce(ti);
        setActive(true);
        tickCooldown = 5;
        return true;
    }
    @Override
    public boolean tubeItemCanEnter(int side, int state, TubeItem ti) {
        return side == getFacing().ordinal() && state == 2;
    }
    @Override public int tubeWeight(int side, int state) {
        return side == getFacing().ordinal() && state == 2 ? buffer.size() : 0;
    }

    @Override
    protected void saveAdditional(ValueOutput tag) {
        super.saveAdditional(tag);
        ContainerHelper.saveAllItems(tag, items);
        buffer.writeToNBT(tag, level != null ? level.registryAccess() : null);
        tag.putBoolean("Powered", powered);
        tag.putBoolean("Active", active);
    }

    @Override
    protected void loadAdditional(ValueInput tag) {
        super.loadAdditional(tag);
        items = NonNullList.withSize(items.size(), ItemStack.EMPTY);
        ContainerHelper.loadAllItems(tag, items);
        buffer.readFromNBT(tag);
        this.powered = tag.getBooleanOr("Powered", false);
        this.active = tag.getBooleanOr("Active", false);
    }

    @Override
    public void setRemoved() {
        buffer.onRemove(this);
        super.setRemoved();
    }
}
