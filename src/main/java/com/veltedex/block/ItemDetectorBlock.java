/*
 * A detector machine that runs the ejector tick and turns its ACTIVE flag into a redstone output.
 */
package com.veltedex.block;

import com.veltedex.blockentity.*;

import net.minecraft.core.*;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

// Gives a redstone signal on every side while ACTIVE
public class ItemDetectorBlock extends MachineBlock {
    public ItemDetectorBlock(Properties props) { super(props, ItemDetectorBlockEntity::new, EjectorBlockEntity::serverTick); }
    @Override protected boolean isSignalSource(BlockState state) { return true; }
    /**
     * The signal is all or nothing: 15 while ACTIVE and 0 otherwise, the same in every direction.
     */
    @Override protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction dir) { return state.getValue(ACTIVE) ? 15 : 0; }
}
