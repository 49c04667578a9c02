/*
 * A machine block for an EjectorBlockEntity, ticked by its serverTick on the server.
 */
package com.veltedex.block;

import com.veltedex.blockentity.EjectorBlockEntity;

public class EjectorBlock extends MachineBlock {
    public EjectorBlock(Properties props) { super(props, EjectorBlockEntity::new, EjectorBlockEntity::serverTick); }
}
