/*
 * A machine block holding a BufferBlockEntity with a null ticker, so it never ticks.
 */
package com.veltedex.block;

import com.veltedex.blockentity.BufferBlockEntity;

public class BufferBlock extends MachineBlock {
    public BufferBlock(Properties props) { super(props, BufferBlockEntity::new, null); }
}
