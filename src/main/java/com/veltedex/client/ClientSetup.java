/*
 * Binds each of the mod's menu types to the screen constructor that opens it on the client, and
 * attaches the travelling-item renderer to the three tube block entity types; all of it happens in
 * one static call made from the client entrypoint.
 */
package com.veltedex.client;

import com.veltedex.registry.ModBlockEntities;
import com.veltedex.registry.ModMenus;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;

/**
 * Registers client-side menu screens and block entity renderers.
 */
public final class ClientSetup {

    /**
     * Private constructor: the class only holds the static init and is never instantiated.
     */
    private ClientSetup() {
    }

    public static void init() {
        // Menu screens
        MenuScreens.register(ModMenus.ALLOY_FURNACE, AlloyFurnaceScreen::new);
        MenuScreens.register(ModMenus.FILTER, FilterScreen::new);
        MenuScreens.register(ModMenus.EJECTOR, EjectorScreen::new);
        MenuScreens.register(ModMenus.DEPLOYER, DeployerScreen::new);
        MenuScreens.register(ModMenus.BUFFER, BufferScreen::new);
        MenuScreens.register(ModMenus.ITEM_DETECTOR, ItemDetectorScreen::new);
        MenuScreens.register(ModMenus.RELAY, RelayScreen::new);
        MenuScreens.register(ModMenus.RETRIEVER, RetrieverScreen::new);
        MenuScreens.register(ModMenus.REGULATOR, RegulatorScreen::new);
        MenuScreens.register(ModMenus.SORTING_MACHINE, SortingMachineScreen::new);
        MenuScreens.register(ModMenus.AUTO_CRAFTING_TABLE, AutoCraftingTableScreen::new);
        MenuScreens.register(ModMenus.ACT_MK2, AutoCraftingTableMk2Screen::new);

        // Tube travelling item renderer
        BlockEntityRenderers.register(ModBlockEntities.PNEUMATIC_TUBE, TubeItemRenderer::new);
        // The same generic renderer serves all three tube types, since it reads only the tube flow
        // contents that every PneumaticTubeBlockEntity subtype provides.
        BlockEntityRenderers.register(ModBlockEntities.REDSTONE_TUBE, TubeItemRenderer::new);
        BlockEntityRenderers.register(ModBlockEntities.RESTRICTION_TUBE, TubeItemRenderer::new);
    }
}
