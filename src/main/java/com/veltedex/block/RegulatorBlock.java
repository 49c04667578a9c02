/*
 * A machine block for a RegulatorBlockEntity, ticked by its own serverTick on the server.
 */
package com.veltedex.block;

import com.veltedex.blockentity.RegulatorBlockEntity;

public class RegulatorBlock extends MachineBlock {
    public RegulatorBlock(Properties props) { super(props, RegulatorBlockEntity::new, RegulatorBlockEntity::serverTick); }
}
