/*
 * A machine block for a RelayBlockEntity, ticked by its own serverTick on the server.
 */
package com.veltedex.block;

import com.veltedex.blockentity.RelayBlockEntity;

public class RelayBlock extends MachineBlock {
    public RelayBlock(Properties props) { super(props, RelayBlockEntity::new, RelayBlockEntity::serverTick); }
}
