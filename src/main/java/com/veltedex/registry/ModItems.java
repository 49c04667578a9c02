/*
 * Registers the standalone items, one block item per registered block, and a creative tab that
 * lists them. Each block item reads a ModBlocks field, so ModBlocks finishes initializing before
 * the first block item is built. Items and blocks sit in separate registries, so an item may reuse
 * its block's name, for example "veltedex:filter" in both. The tab's icon and display-item
 * callbacks run only when the tab is shown, which is after every field above them has been
 * assigned.
 */
package com.veltedex.registry;

import com.veltedex.item.ScrewdriverItem;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/**
 * All VelteDex items + block-items.
 */
public final class ModItems {

    /**
     * Each call returns fresh properties carrying the item's resource key, built from the same
     * name string later passed to register.
     */
    private static Item.Properties props(String name) {
        // setId must receive the same identifier that register uses, or the item's key and
        // registry name disagree.
        return new Item.Properties()
                .setId(ResourceKey.create(Registries.ITEM,
                        Identifier.fromNamespaceAndPath("veltedex", name)));
    }

    /** Block-item helper. Uses the block description prefix so translations match the block. */
    private static Item blockItem(String name, Block block) {
        // props(name) gets the block's own name from each caller, so block and item ids match.
        return register(name, new BlockItem(block,
                props(name).useBlockDescriptionPrefix()));
    }

    // --- Materials ---
    public static final Item BRASS_INGOT = register("brass_ingot", new Item(props("brass_ingot")));

    // --- Tools ---
    public static final Item SCREWDRIVER = register("screwdriver", new ScrewdriverItem(props("screwdriver")));

    // --- Tin / alloy ---
    public static final Item TIN_INGOT = register("tin_ingot", new Item(props("tin_ingot")));
    /**
     * The ModItems and ModBlocks TIN_ORE fields are separate objects in separate registries that
     * share one id.
     */
    public static final Item TIN_ORE = blockItem("tin_ore", ModBlocks.TIN_ORE);
    /**
     * ALLOY_FURNACE's item places the block whose lit state drives its light level.
     */
    public static final Item ALLOY_FURNACE = blockItem("alloy_furnace", ModBlocks.ALLOY_FURNACE);

    // --- Machines ---
    public static final Item TRANSPOSER = blockItem("transposer", ModBlocks.TRANSPOSER);
    /**
     * Filter and ejector items follow the same pattern as the transposer.
     */
    public static final Item FILTER = blockItem("filter", ModBlocks.FILTER);
    public static final Item EJECTOR = blockItem("ejector", ModBlocks.EJECTOR);

    /**
     * Each machine item wraps the block of the same name.
     */
    public static final Item BLOCK_BREAKER = blockItem("block_breaker", ModBlocks.BLOCK_BREAKER);
    public static final Item DEPLOYER = blockItem("deployer", ModBlocks.DEPLOYER);
    public static final Item BUFFER = blockItem("buffer", ModBlocks.BUFFER);

    /**
     * Machine block items continue the same one-to-one pattern.
     */
    public static final Item ITEM_DETECTOR = blockItem("item_detector", ModBlocks.ITEM_DETECTOR);
    public static final Item RELAY = blockItem("relay", ModBlocks.RELAY);
    public static final Item RETRIEVER = blockItem("retriever", ModBlocks.RETRIEVER);
    public static final Item REGULATOR = blockItem("regulator", ModBlocks.REGULATOR);
    public static final Item SORTING_MACHINE = blockItem("sorting_machine", ModBlocks.SORTING_MACHINE);
    public static final Item IGNITER = blockItem("igniter", ModBlocks.IGNITER);
    public static final Item AUTO_CRAFTING_TABLE = blockItem("auto_crafting_table", ModBlocks.AUTO_CRAFTING_TABLE);
    public static final Item ACT_MK2 = blockItem("act_mk2", ModBlocks.ACT_MK2);

    // --- Tubes ---
    public static final Item PNEUMATIC_TUBE = blockItem("pneumatic_tube", ModBlocks.PNEUMATIC_TUBE);
    /**
     * The remaining tube items follow the pneumatic tube.
     */
    public static final Item REDSTONE_TUBE = blockItem("redstone_tube", ModBlocks.REDSTONE_TUBE);
    public static final Item RESTRICTION_TUBE = blockItem("restriction_tube", ModBlocks.RESTRICTION_TUBE);

    /** Creative tab grouping our items + block-items. */
    public static final CreativeModeTab TAB = Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB,
            Identifier.fromNamespaceAndPath("veltedex", "main"),
            FabricCreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.veltedex"))
                    .icon(() -> new ItemStack(ModItems.PNEUMATIC_TUBE))
                    .displayItems((params, output) -> {
                        // Tab order follows these accept calls, not declaration order: ingots, ore
                        // and screwdriver first, then tubes, then machines. An item left out of
                        // this list does not appear in the tab.
                        output.accept(BRASS_INGOT);
                        output.accept(TIN_INGOT);
                        output.accept(TIN_ORE);
                        output.accept(SCREWDRIVER);
                        // PNEUMATIC_TUBE is also the tab icon above.
                        output.accept(PNEUMATIC_TUBE);
                        output.accept(REDSTONE_TUBE);
                        output.accept(RESTRICTION_TUBE);
                        output.accept(ALLOY_FURNACE);
                        output.accept(TRANSPOSER);
                        output.accept(FILTER);
                        output.accept(EJECTOR);
                        output.accept(BLOCK_BREAKER);
                        output.accept(DEPLOYER);
                        output.accept(BUFFER);
                        output.accept(ITEM_DETECTOR);
                        output.accept(RELAY);
                        output.accept(RETRIEVER);
                        output.accept(REGULATOR);
                        output.accept(SORTING_MACHINE);
                        output.accept(IGNITER);
                        output.accept(AUTO_CRAFTING_TABLE);
                        output.accept(ACT_MK2);
                    })
                    .build()
    );

    /**
     * Static methods are usable while the fields above are still initializing, so this helper can
     * be declared after its callers.
     */
    private static Item register(String name, Item item) {
        // Returns the item it was given, so each field holds the registered instance.
        return Registry.register(BuiltInRegistries.ITEM,
                Identifier.fromNamespaceAndPath("veltedex", name), item);
    }

    /** Touches this class to trigger static initialization. */
    public static void init() {}

    /**
     * Holder of static registered items and the tab only.
     */
    private ModItems() {}
}
