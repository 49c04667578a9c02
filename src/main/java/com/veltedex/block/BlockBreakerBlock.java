/*
 * A machine block that creates a BlockBreakerBlockEntity and ticks it on the server.
 */
package com.veltedex.block;

import com.veltedex.blockentity.BlockBreakerBlockEntity;

public class BlockBreakerBlock extends MachineBlock {
    public BlockBreakerBlock(Properties props) { super(props, BlockBreakerBlockEntity::new, BlockBreakerBlockEntity::serverTick); }
}
