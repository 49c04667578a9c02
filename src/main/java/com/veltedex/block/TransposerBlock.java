/*
 * A transposer machine with the ejector tick and neighbour handling, whose use does nothing.
 */
package com.veltedex.block;

import com.veltedex.blockentity.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class TransposerBlock extends MachineBlock {
    public TransposerBlock(Properties props) { super(props, TransposerBlockEntity::new, EjectorBlockEntity::serverTick); }

    // The transposer has no menu
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // PASS hands the interaction on, so no menu opens even though the block entity, being an
        // EjectorBlockEntity, is a MenuProvider.
        return InteractionResult.PASS;
    }
}
