/*
 * Registers one extended menu type for each of the twelve machines that open a screen, each under
 * the same path as its block. Each type pairs a factory with BlockPos.STREAM_CODEC. That codec
 * decodes the position sent when the menu is opened, and the factory passes it, together with the
 * container id and player inventory, to the menu constructor. Transposer, block breaker, igniter
 * and the tubes get no menu type here. Fields register in declaration order when init() first
 * runs.
 */
package com.veltedex.registry;

import com.veltedex.menu.AlloyFurnaceMenu;
import com.veltedex.menu.AutoCraftingTableMenu;
import com.veltedex.menu.AutoCraftingTableMk2Menu;
import com.veltedex.menu.BufferMenu;
import com.veltedex.menu.DeployerMenu;
import com.veltedex.menu.EjectorMenu;
import com.veltedex.menu.FilterMenu;
import com.veltedex.menu.ItemDetectorMenu;
import com.veltedex.menu.RegulatorMenu;
import com.veltedex.menu.RelayMenu;
import com.veltedex.menu.RetrieverMenu;
import com.veltedex.menu.SortingMachineMenu;

import net.fabricmc.fabric.api.menu.v1.ExtendedMenuType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/**
 * Extended menu types for all machines that take player interaction. Each one
 * carries the machine's {@link BlockPos} as opening data.
 */
public final class ModMenus {

    /**
     * The factory is invoked with data decoded by the codec, so the position format must match
     * what is written when this menu is opened.
     */
    public static final MenuType<AlloyFurnaceMenu> ALLOY_FURNACE = register("alloy_furnace",
            new ExtendedMenuType<>((containerId, playerInventory, pos) ->
                    new AlloyFurnaceMenu(containerId, playerInventory, pos),
                    BlockPos.STREAM_CODEC));

    /**
     * Filter, ejector and the following types repeat the same factory-and-codec shape with their
     * own menu class.
     */
    public static final MenuType<FilterMenu> FILTER = register("filter",
            new ExtendedMenuType<>((containerId, playerInventory, pos) ->
                    new FilterMenu(containerId, playerInventory, pos),
                    BlockPos.STREAM_CODEC));

    public static final MenuType<EjectorMenu> EJECTOR = register("ejector",
            new ExtendedMenuType<>((containerId, playerInventory, pos) ->
                    new EjectorMenu(containerId, playerInventory, pos),
                    BlockPos.STREAM_CODEC));

    /**
     * Deployer and buffer menus follow the same pattern.
     */
    public static final MenuType<DeployerMenu> DEPLOYER = register("deployer",
            new ExtendedMenuType<>((containerId, playerInventory, pos) ->
                    new DeployerMenu(containerId, playerInventory, pos),
                    BlockPos.STREAM_CODEC));

    public static final MenuType<BufferMenu> BUFFER = register("buffer",
            new ExtendedMenuType<>((containerId, playerInventory, pos) ->
                    new BufferMenu(containerId, playerInventory, pos),
                    BlockPos.STREAM_CODEC));

    /**
     * These menus also receive the machine's position as their third constructor argument.
     */
    public static final MenuType<ItemDetectorMenu> ITEM_DETECTOR = register("item_detector",
            new ExtendedMenuType<>((containerId, playerInventory, pos) ->
                    new ItemDetectorMenu(containerId, playerInventory, pos),
                    BlockPos.STREAM_CODEC));

    public static final MenuType<RelayMenu> RELAY = register("relay",
            new ExtendedMenuType<>((containerId, playerInventory, pos) ->
                    new RelayMenu(containerId, playerInventory, pos),
                    BlockPos.STREAM_CODEC));

    /**
     * Same pattern for retriever, regulator and sorting machine.
     */
    public static final MenuType<RetrieverMenu> RETRIEVER = register("retriever",
            new ExtendedMenuType<>((containerId, playerInventory, pos) ->
                    new RetrieverMenu(containerId, playerInventory, pos),
                    BlockPos.STREAM_CODEC));

    public static final MenuType<RegulatorMenu> REGULATOR = register("regulator",
            new ExtendedMenuType<>((containerId, playerInventory, pos) ->
                    new RegulatorMenu(containerId, playerInventory, pos),
                    BlockPos.STREAM_CODEC));

    public static final MenuType<SortingMachineMenu> SORTING_MACHINE = register("sorting_machine",
            new ExtendedMenuType<>((containerId, playerInventory, pos) ->
                    new SortingMachineMenu(containerId, playerInventory, pos),
                    BlockPos.STREAM_CODEC));

    /**
     * Crafting table menus use the same position-based opening data.
     */
    public static final MenuType<AutoCraftingTableMenu> AUTO_CRAFTING_TABLE = register("auto_crafting_table",
            new ExtendedMenuType<>((containerId, playerInventory, pos) ->
                    new AutoCraftingTableMenu(containerId, playerInventory, pos),
                    BlockPos.STREAM_CODEC));

    /**
     * "act_mk2" matches the block, item and block entity ids.
     */
    public static final MenuType<AutoCraftingTableMk2Menu> ACT_MK2 = register("act_mk2",
            new ExtendedMenuType<>((containerId, playerInventory, pos) ->
                    new AutoCraftingTableMk2Menu(containerId, playerInventory, pos),
                    BlockPos.STREAM_CODEC));

    /**
     * The generic return keeps each field typed to its specific menu class.
     */
    private static <T extends AbstractContainerMenu>
    MenuType<T> register(String name, MenuType<T> type) {
        // Returns the type it was given, so each field holds the registered instance.
        return Registry.register(BuiltInRegistries.MENU,
                Identifier.fromNamespaceAndPath("veltedex", name), type);
    }

    /** Touches this class to trigger static initialization. */
    public static void init() {}

    /**
     * Holder of static menu types only.
     */
    private ModMenus() {}
}
