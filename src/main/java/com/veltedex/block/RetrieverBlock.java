/*
 * A retriever machine whose block entity runs the shared ejector serverTick.
 */
package com.veltedex.block;

import com.veltedex.blockentity.*;

public class RetrieverBlock extends MachineBlock {
    public RetrieverBlock(Properties props) { super(props, RetrieverBlockEntity::new, EjectorBlockEntity::serverTick); }
}
