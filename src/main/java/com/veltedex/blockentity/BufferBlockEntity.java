/*
 * A 27-slot storage block entity that adds only its menu to the shared container behaviour; items
 * reach it from any side through the common item handler.
 */
package com.veltedex.blockentity;

import com.veltedex.menu.BufferMenu;
import com.veltedex.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

// Plain storage
public class BufferBlockEntity extends ContainerBlockEntity {
    /**
     * 27 slots, the same size as a single chest.
     */
    public BufferBlockEntity(BlockPos pos, BlockState state) { super(ModBlockEntities.BUFFER, pos, state, 27); }
    @Override public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) { return new BufferMenu(id, inv, worldPosition); }
}
