/*
 * Places fire in the space the block faces when its redstone input turns on, and clears fire or a
 * nether portal there when the input turns off. onNeighborChange acts on an edge at once and then
 * opens a five-tick window in which later edges only update powered. serverTick counts that window
 * down and, at zero, applies the latest powered level if it differs from active. setActive mirrors
 * active into the block state's ACTIVE property, and all four fields persist across saves.
 */
package com.veltedex.blockentity;

import com.veltedex.block.MachineBlock;
import com.veltedex.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class IgniterBlockEntity extends BlockEntity {
    private boolean powered;
    private boolean active;
    /**
     * True while a cooldown window is open; edges arriving then are deferred to serverTick.
     */
    private boolean delay;
    // Ticks left before a pending redstone change is applied
    private int tickCooldown;

    public IgniterBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.IGNITER, pos, state);
    }

    /**
     * Example: power on at tick 0 places fire, and power off at tick 2 only clears powered. At
     * tick 5 the cooldown hits 0, active (true) differs from powered (false), so the fire is
     * removed.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, IgniterBlockEntity be) {
        if (be.tickCooldown > 0) {
            be.tickCooldown--;
            if (be.tickCooldown == 0) {
                be.delay = false;
                if (be.active != be.powered) {
                    be.setActive(be.powered);
                    be.fireAction();
                }
            }
        }
    }

    public void onNeighborChange() {
        if (level == null || level.isClientSide()) return;
        boolean signal = level.hasNeighborSignal(worldPosition);
        if (signal) {
            if (powered) return;
            powered = true;
            // A rising edge inside the window, or while already active, just records the new
            // level.
            if (delay || active) {
                setChanged();
                return;
            }
            setActive(true);
            delay = true;
            fireAction();
        } else {
            if (!powered) return;
            powered = false;
            if (delay) {
                setChanged();
                return;
            }
            setActive(false);
            delay = true;
            fireAction();
        }
        // Reached only after an immediate action, so each action starts a fresh window.
        tickCooldown = 5;
        setChanged();
    }

    private void fireAction() {
        if (level == null) return;
        BlockPos target = worldPosition.relative(getFacing());
        BlockState targetState = level.getBlockState(target);
        if (active) {
            if (targetState.isAir()) {
                level.setBlock(target, Blocks.FIRE.defaultBlockState(), Block.UPDATE_ALL);
            }
        } else {
            if (targetState.is(Blocks.FIRE) || targetState.is(Blocks.NETHER_PORTAL)) {
                level.removeBlock(target, false);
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
                // Writes the block state only when ACTIVE actually changes, avoiding redundant
                // updates.
                level.setBlock(worldPosition, state.setValue(MachineBlock.ACTIVE, value), Block.UPDATE_CLIENTS);
            }
        }
        setChanged();
    }

    @Override
    protected void saveAdditional(ValueOutput tag) {
        super.saveAdditional(tag);
        tag.putBoolean("Powered", powered);
        tag.putBoolean("Active", active);
        tag.putBoolean("Delay", delay);
        tag.putInt("Cooldown", tickCooldown);
    }

    @Override
    protected void loadAdditional(ValueInput tag) {
        super.loadAdditional(tag);
        // Missing keys load as an unpowered, idle igniter with no pending cooldown.
        powered = tag.getBooleanOr("Powered", false);
        active = tag.getBooleanOr("Active", false);
        delay = tag.getBooleanOr("Delay", false);
        tickCooldown = tag.getIntOr("Cooldown", 0);
    }
}
