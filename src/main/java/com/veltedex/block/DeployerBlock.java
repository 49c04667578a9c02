/*
 * A deployer machine with no ticker; it acts only when a neighbour changes.
 */
package com.veltedex.block;

import com.veltedex.blockentity.DeployerBlockEntity;

public class DeployerBlock extends MachineBlock {
    public DeployerBlock(Properties props) { super(props, DeployerBlockEntity::new, null); }
}
