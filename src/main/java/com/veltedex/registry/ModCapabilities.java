/*
 * Exposes ten block entity types through NeoForge's item block capability, so any code that
 * queries Capabilities.Item.BLOCK at one of these blocks receives that block entity's own handler.
 * NeoForge calls register once, when RegisterCapabilitiesEvent fires. Each call pairs a type from
 * ModBlockEntities with a lambda that casts the block entity and delegates to its
 * getItemHandler(side).
 */
package com.veltedex.registry;

import com.veltedex.blockentity.AlloyFurnaceBlockEntity;
import com.veltedex.blockentity.AutoCraftingTableBlockEntity;
import com.veltedex.blockentity.AutoCraftingTableMk2BlockEntity;
import com.veltedex.blockentity.BufferBlockEntity;
import com.veltedex.blockentity.DeployerBlockEntity;
import com.veltedex.blockentity.EjectorBlockEntity;
import com.veltedex.blockentity.FilterBlockEntity;
import com.veltedex.blockentity.RegulatorBlockEntity;
import com.veltedex.blockentity.RelayBlockEntity;
import com.veltedex.blockentity.RetrieverBlockEntity;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

/**
 * The annotation lets NeoForge find and attach the static subscriber below under the veltedex mod
 * id, without creating an instance of this class.
 */
@EventBusSubscriber(modid = "veltedex")
public final class ModCapabilities {
    /**
     * A private constructor keeps the class static-only.
     */
    private ModCapabilities() {}

    @SubscribeEvent
    public static void register(RegisterCapabilitiesEvent event) {
        // The cast relies on ModBlockEntities.ALLOY_FURNACE producing AlloyFurnaceBlockEntity
        // instances, and a mismatch would throw ClassCastException on the first lookup. The
        // queried side is passed through unchanged, so each block entity chooses per face what it
        // exposes.
        event.registerBlockEntity(Capabilities.Item.BLOCK,
                ModBlockEntities.ALLOY_FURNACE.get(),
                (be, side) -> ((AlloyFurnaceBlockEntity) be).getItemHandler(side));
        event.registerBlockEntity(Capabilities.Item.BLOCK,
                ModBlockEntities.AUTO_CRAFTING_TABLE.get(),
                (be, side) -> ((AutoCraftingTableBlockEntity) be).getItemHandler(side));
        event.registerBlockEntity(Capabilities.Item.BLOCK,
                ModBlockEntities.ACT_MK2.get(),
                (be, side) -> ((AutoCraftingTableMk2BlockEntity) be).getItemHandler(side));
        event.registerBlockEntity(Capabilities.Item.BLOCK,
                ModBlockEntities.EJECTOR.get(),
                (be, side) -> ((EjectorBlockEntity) be).getItemHandler(side));
        event.registerBlockEntity(Capabilities.Item.BLOCK,
                ModBlockEntities.RELAY.get(),
                (be, side) -> ((RelayBlockEntity) be).getItemHandler(side));
        event.registerBlockEntity(Capabilities.Item.BLOCK,
                ModBlockEntities.REGULATOR.get(),
                (be, side) -> ((RegulatorBlockEntity) be).getItemHandler(side));
        event.registerBlockEntity(Capabilities.Item.BLOCK,
                ModBlockEntities.FILTER.get(),
                (be, side) -> ((FilterBlockEntity) be).getItemHandler(side));
        event.registerBlockEntity(Capabilities.Item.BLOCK,
                ModBlockEntities.RETRIEVER.get(),
                (be, side) -> ((RetrieverBlockEntity) be).getItemHandler(side));
        event.registerBlockEntity(Capabilities.Item.BLOCK,
                ModBlockEntities.DEPLOYER.get(),
                (be, side) -> ((DeployerBlockEntity) be).getItemHandler(side));
        // Any new block entity with an inventory needs its own registration here, or capability
        // queries at that block find no handler.
        event.registerBlockEntity(Capabilities.Item.BLOCK,
                ModBlockEntities.BUFFER.get(),
                (be, side) -> ((BufferBlockEntity) be).getItemHandler(side));
    }
}
