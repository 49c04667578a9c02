/*
 * Attaches Fabric's sided item storage lookup to ten machine block entity types. Unlike the other
 * registry classes, the work happens when register() is called, not at class load, and that call
 * reads the ModBlockEntities fields.
 */
package com.veltedex.registry;

import com.veltedex.inventory.ItemHandlerProvider;
import com.veltedex.inventory.ItemHandlerStorage;

import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.minecraft.world.Container;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Wires {@link ItemStorage#SIDED} for the machine block entities that expose
 * item handlers.
 *
 * <p>Each registration narrows to {@link ItemHandlerProvider} and bridges through
 * {@link ItemHandlerStorage}.
 */
public final class ModStorage {

    private ModStorage() {}

    /**
     * Each type listed gets the same lookup; machines not listed expose no item storage through
     * it.
     */
    public static void register() {
        register(ModBlockEntities.ALLOY_FURNACE);
        register(ModBlockEntities.FILTER);
        register(ModBlockEntities.EJECTOR);
        register(ModBlockEntities.DEPLOYER);
        register(ModBlockEntities.BUFFER);
        register(ModBlockEntities.RELAY);
        register(ModBlockEntities.RETRIEVER);
        register(ModBlockEntities.REGULATOR);
        register(ModBlockEntities.AUTO_CRAFTING_TABLE);
        register(ModBlockEntities.ACT_MK2);
    }

    /**
     * The lambda is called for each lookup with the block entity and queried side. The handler
     * comes from provider.getItemHandler(dir), so each side may expose a different handler.
     */
    private static void register(BlockEntityType<?> type) {
        ItemStorage.SIDED.registerForBlockEntity((be, dir) -> {
            // A block entity that does not implement ItemHandlerProvider yields null, meaning no
            // storage is found.
            if (be instanceof ItemHandlerProvider provider) {
                // The block entity is passed a second time as a Container next to its handler for
                // this side.
                return ItemHandlerStorage.of(provider.getItemHandler(dir), (Container) be);
            }
            return null;
        }, type);
    }
}
