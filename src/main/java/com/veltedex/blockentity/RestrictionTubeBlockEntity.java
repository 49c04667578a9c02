/*
 * Pneumatic tube variant that overrides tubeWeight to report a fixed 1,000,000.
 */
package com.veltedex.blockentity;

import com.veltedex.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class RestrictionTubeBlockEntity extends PneumaticTubeBlockEntity {

    public RestrictionTubeBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.RESTRICTION_TUBE, pos, state);
    }

    @Override
    public int tubeWeight(int side, int type) {
        // The same value is returned for every side and type argument.
        return 1_000_000;
    }
}
