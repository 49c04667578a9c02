/*
 * A sorting machine whose block entity runs the shared ejector serverTick.
 */
package com.veltedex.block;

import com.veltedex.blockentity.*;

public class SortingMachineBlock extends MachineBlock {
    public SortingMachineBlock(Properties props) { super(props, SortingMachineBlockEntity::new, EjectorBlockEntity::serverTick); }
}
