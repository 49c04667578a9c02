package com.veltedex;

import com.veltedex.network.ModNetworking;
import com.veltedex.registry.ModBlockEntities;
import com.veltedex.registry.ModBlocks;
import com.veltedex.registry.ModItems;
import com.veltedex.registry.ModMenus;
import com.veltedex.registry.ModRecipes;
import com.veltedex.registry.ModStorage;

import net.fabricmc.api.ModInitializer;

/**
 * Main entrypoint. Registers blocks, items, block entities, menus, recipes,
 * item storage and the tube payload.
 */
public class VelteDex implements ModInitializer {

    @Override
    public void onInitialize() {
        ModBlocks.init();
        ModItems.init();
        ModBlockEntities.init();
        ModMenus.init();
        ModRecipes.init();
        ModStorage.register();
        ModNetworking.register();
    }
}
