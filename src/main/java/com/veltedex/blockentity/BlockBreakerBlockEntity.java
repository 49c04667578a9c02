/*
 * Turns a rising redstone edge into a single break of the block behind the machine. It collects
 * that block's drops into a tube buffer and pushes them out of the facing side through
 * MachineLib.handleItem. Tube items of type 2 arriving on the facing side join the same buffer as
 * bounces. serverTick keeps draining whatever is left and clears the ACTIVE block-state once the
 * buffer is empty and power is gone, so the redstone path, the tube callbacks and the tick all
 * share the buffer and the powered and active flags.
 */
package com.veltedex.blockentity;

import com.veltedex.block.MachineBlock;
import com.veltedex.registry.ModBlockEntities;
import com.veltedex.tube.ITubeConnectable;
import com.veltedex.tube.MachineLib;
import com.veltedex.tube.TubeBuffer;
import com.veltedex.tube.TubeItem;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Breaks the block in front (through the BACK of the machine) and bounces
 * the drops from the FRONT via the tube engine.
 */
public class BlockBreakerBlockEntity extends BlockEntity implements ITubeConnectable {

    /**
     * Holds drops and bounced items waiting to leave; it is saved with the block entity and its
     * removal hook runs when the entity is removed.
     */
    private final TubeBuffer buffer = new TubeBuffer();
    /**
     * Last seen redstone level, kept so that only the off-to-on edge triggers a break.
     */
    private boolean powered;
    private boolean active;
    /**
     * Set to 5 or 10 after drains and counted down once per tick.
     */
    private int tickCooldown;

    public BlockBreakerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.BLOCK_BREAKER, pos, state);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, BlockBreakerBlockEntity be) {
        if (be.tickCooldown > 0) be.tickCooldown--;
        if (!be.buffer.isEmpty()) {
            be.drainBuffer();
            // 5 when the drain emptied the buffer, 10 when items are still waiting.
            be.tickCooldown = be.buffer.isEmpty() ? 5 : 10;
            return;
        }
        // The machine stays active until the buffer is empty and the signal is off.
        if (!be.powered && be.active) be.setActive(false);
    }

    public void onNeighborChange() {
        if (level == null || level.isClientSide()) return;
        boolean signal = level.hasNeighborSignal(worldPosition);
        if (signal) {
            // A signal that stays on does nothing more; only a new rising edge can break again.
            if (powered) return;
            powered = true;
            // While the machine is still active from an earlier break or a pending buffer, a new
            // edge does not break.
            if (!active) {
                setActive(true);
                breakFront();
            }
        } else {
            if (active && tickCooldown <= 0) tickCooldown = 5;
            powered = false;
        }
        setChanged();
    }

    private void breakFront() {
        Direction breakDir = getFacing().getOpposite();
        BlockPos breakPos = worldPosition.relative(breakDir);
        BlockState state = level.getBlockState(breakPos);
        // Air, bedrock and blocks with negative hardness are skipped without a break, although the
        // caller has already set active.
        if (state.isAir() || state.is(Blocks.BEDROCK) || state.getDestroySpeed(level, breakPos) < 0) return;

        BlockEntity brokenBe = level.getBlockEntity(breakPos);
        // Drops are computed before the block is removed so its block entity can still be read;
        // destroyBlock with false then spawns nothing in the world, so the buffer holds the only
        // copy.
        List<ItemStack> drops = Block.getDrops(state, (ServerLevel) level, breakPos, brokenBe, null, ItemStack.EMPTY);
        level.destroyBlock(breakPos, false);

        buffer.addAll(drops);
        // Tries to eject at once; leftovers wait for serverTick.
        drainBuffer();
        if (!buffer.isEmpty()) tickCooldown = 5;
        setChanged();
    }

    private void drainBuffer() {
        while (!buffer.isEmpty()) {
            // Items leave from the end of the buffer; when handleItem refuses one, plugged is set
            // and the rest wait for a later tick.
            TubeItem ti = buffer.getLast();
            if (!MachineLib.handleItem(level, ti, worldPosition, getFacing())) {
                buffer.plugged = true;
                break;
            } else {
                buffer.pop();
                // While the buffer is flagged plugged, at most one item leaves per call.
                if (buffer.plugged) break;
            }
        }
    }

    public Direction getFacing() {
        return getBlockState().getValue(MachineBlock.FACING);
    }

    private void setActive(boolean value) {
        active = value;
        if (level != null) {
            BlockState state = getBlockState();
            if (state.getValue(MachineBlock.ACTIVE) != value) {
                // The block-state is written only when ACTIVE differs, which avoids a redundant
                // client update.
                level.setBlock(worldPosition, state.setValue(MachineBlock.ACTIVE, value), Block.UPDATE_CLIENTS);
            }
        }
        setChanged();
    }

    // ── ITubeConnectable ──
    @Override public int getTubeConnectableSides() { return 1 << getFacing().ordinal(); }
    @Override public int getTubeConClass() { return 0; }
    @Override public boolean canRouteItems() { return false; }

    @Override
    public boolean tubeItemEnter(int side, int type, TubeItem ti) {
        // Only the facing side accepts tube items, and only of type 2; they are queued as bounces,
        // and the cooldown is reset to 5.
        if (side != getFacing().ordinal() || type != 2) return false;
        buffer.addBounce(ti);
        setActive(true);
        tickCooldown = 5;
        return true;
    }
    @Override
    public boolean tubeItemCanEnter(int side, int type, TubeItem ti) {
        return side == getFacing().ordinal() && type == 2;
    }
    @Override public int tubeWeight(int side, int type) {
        // Tubes see the number of queued items as this side's weight, so a fuller buffer reports
        // more; every other side reports 0.
        return side == getFacing().ordinal() && type == 2 ? buffer.size() : 0;
    }

    @Override
    protected void saveAdditional(ValueOutput tag) {
        super.saveAdditional(tag);
        // Without a level, null is passed as the registry access.
        buffer.writeToNBT(tag, level != null ? level.registryAccess() : null);
        tag.putBoolean("Powered", powered);
        tag.putBoolean("Active", active);
    }

    @Override
    protected void loadAdditional(ValueInput tag) {
        super.loadAdditional(tag);
        buffer.readFromNBT(tag);
        this.powered = tag.getBooleanOr("Powered", false);
        this.active = tag.getBooleanOr("Active", false);
    }

    @Override
    public void setRemoved() {
        // The buffer's removal hook runs before super marks this entity removed.
        buffer.onRemove(this);
        super.setRemoved();
    }
}
