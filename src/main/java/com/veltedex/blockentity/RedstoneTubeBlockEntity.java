/*
 * Adds a stored power level to the pneumatic tube and keeps it across saves.
 */
package com.veltedex.blockentity;

import com.veltedex.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;

// A tube that also holds the redstone power (0..15) that RedstoneTubeBlock carries along the line
public class RedstoneTubeBlockEntity extends PneumaticTubeBlockEntity {
    private int power;

    public RedstoneTubeBlockEntity(BlockPos pos, BlockState state) { super(ModBlockEntities.REDSTONE_TUBE, pos, state); }
    public int getPower() { return power; }

    /**
     * Marks the block entity changed so the new power is saved; neighbours are not updated here.
     */
    public void setPower(int power) {
        this.power = power;
        setChanged();
    }

    @Override
    protected void saveAdditional(ValueOutput tag) {
        super.saveAdditional(tag);
        // One byte holds the whole 0..15 range.
        tag.putByte("Power", (byte) power);
    }

    @Override
    protected void loadAdditional(ValueInput tag) {
        super.loadAdditional(tag);
        // A tube saved without the Power key loads with power 0.
        power = tag.getByteOr("Power", (byte) 0);
    }
}
