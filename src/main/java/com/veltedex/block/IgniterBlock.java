/*
 * A machine block for an IgniterBlockEntity, ticked by its own serverTick on the server.
 */
package com.veltedex.block;

import com.veltedex.blockentity.IgniterBlockEntity;

public class IgniterBlock extends MachineBlock {
    public IgniterBlock(Properties props) { super(props, IgniterBlockEntity::new, IgniterBlockEntity::serverTick); }
}
