/*
 * A filter machine ticked by the ejector's serverTick, which requires FilterBlockEntity to be an
 * EjectorBlockEntity.
 */
package com.veltedex.block;

import com.veltedex.blockentity.*;

public class FilterBlock extends MachineBlock {
    public FilterBlock(Properties props) { super(props, FilterBlockEntity::new, EjectorBlockEntity::serverTick); }
}
