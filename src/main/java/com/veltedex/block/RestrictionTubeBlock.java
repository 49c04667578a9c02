/*
 * Pneumatic tube block whose block entity is a RestrictionTubeBlockEntity.
 */
package com.veltedex.block;

import com.veltedex.blockentity.RestrictionTubeBlockEntity;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class RestrictionTubeBlock extends PneumaticTubeBlock {
    public RestrictionTubeBlock(BlockBehaviour.Properties p){
        super(p, RestrictionTubeBlockEntity::new);
    }
}
