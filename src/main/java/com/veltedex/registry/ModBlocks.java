/*
 * Builds and registers every block under "veltedex", each from a shared property preset. props
 * puts the block's resource key into its properties, and register files the block under an
 * identifier built from the same string. Each field therefore passes one name to both calls, and a
 * mismatch would give a block whose key disagrees with its registry name. Fields initialize top to
 * bottom when init() or any field is first touched. ModBlockEntities and ModItems read these
 * fields, which pulls this class in first.
 */
package com.veltedex.registry;

import com.veltedex.block.AlloyFurnaceBlock;
import com.veltedex.block.AutoCraftingTableBlock;
import com.veltedex.block.AutoCraftingTableMk2Block;
import com.veltedex.block.BlockBreakerBlock;
import com.veltedex.block.BufferBlock;
import com.veltedex.block.DeployerBlock;
import com.veltedex.block.EjectorBlock;
import com.veltedex.block.FilterBlock;
import com.veltedex.block.IgniterBlock;
import com.veltedex.block.ItemDetectorBlock;
import com.veltedex.block.PneumaticTubeBlock;
import com.veltedex.block.RedstoneTubeBlock;
import com.veltedex.block.RegulatorBlock;
import com.veltedex.block.RelayBlock;
import com.veltedex.block.RestrictionTubeBlock;
import com.veltedex.block.RetrieverBlock;
import com.veltedex.block.SortingMachineBlock;
import com.veltedex.block.TransposerBlock;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * All VelteDex blocks registered under {@code veltedex:<name>}.
 */
public final class ModBlocks {

    /**
     * Returns a new mutable Properties each call, so presets can keep chaining settings without
     * one block's settings leaking into another's.
     */
    private static BlockBehaviour.Properties props(String name) {
        return BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK,
                        Identifier.fromNamespaceAndPath("veltedex", name)));
    }

    /**
     * Machine preset: stone map colour and strength 2.0, where the single-argument form uses the
     * value for both break time and blast resistance. Drops require the correct tool.
     */
    private static BlockBehaviour.Properties machine(String name) {
        return props(name).mapColor(MapColor.STONE).strength(2.0f).requiresCorrectToolForDrops();
    }

    /**
     * Tube preset: metal map colour, strength 0.5 so tubes break about four times faster than 2.0
     * machines, and stone sounds. noOcclusion stops tubes from hiding neighbouring faces, since
     * they are not full cubes.
     */
    private static BlockBehaviour.Properties tube(String name) {
        return props(name).mapColor(MapColor.METAL).strength(0.5f).sound(SoundType.STONE).noOcclusion();
    }

    /**
     * Returns the block it was given, so each field holds the registered instance.
     */
    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK,
                Identifier.fromNamespaceAndPath("veltedex", name), block);
    }

    // --- Tin and alloy furnace ---
    public static final Block TIN_ORE = register("tin_ore",
            new Block(props("tin_ore").mapColor(MapColor.STONE).strength(3.0f, 5.0f).requiresCorrectToolForDrops()));

    // Lit furnaces emit light level 13.
    public static final Block ALLOY_FURNACE = register("alloy_furnace", new AlloyFurnaceBlock(
            props("alloy_furnace").mapColor(MapColor.STONE).strength(3.5f).requiresCorrectToolForDrops()
                    .lightLevel(state -> state.getValue(AlloyFurnaceBlock.LIT) ? 13 : 0)));

    // --- Machines ---
    public static final Block TRANSPOSER = register("transposer", new TransposerBlock(machine("transposer")));
    /**
     * FILTER and EJECTOR, like TRANSPOSER, take the shared machine preset unchanged.
     */
    public static final Block FILTER = register("filter", new FilterBlock(machine("filter")));
    public static final Block EJECTOR = register("ejector", new EjectorBlock(machine("ejector")));

    /**
     * These three also use the plain machine preset.
     */
    public static final Block BLOCK_BREAKER = register("block_breaker", new BlockBreakerBlock(machine("block_breaker")));
    public static final Block DEPLOYER = register("deployer", new DeployerBlock(machine("deployer")));
    public static final Block BUFFER = register("buffer", new BufferBlock(machine("buffer")));

    /**
     * Six more plain machine-preset blocks follow.
     */
    public static final Block ITEM_DETECTOR = register("item_detector", new ItemDetectorBlock(machine("item_detector")));
    public static final Block RELAY = register("relay", new RelayBlock(machine("relay")));
    public static final Block RETRIEVER = register("retriever", new RetrieverBlock(machine("retriever")));
    public static final Block REGULATOR = register("regulator", new RegulatorBlock(machine("regulator")));
    public static final Block SORTING_MACHINE = register("sorting_machine", new SortingMachineBlock(machine("sorting_machine")));
    public static final Block IGNITER = register("igniter", new IgniterBlock(machine("igniter")));
    /**
     * Unlike machine(), this uses wood colour and sounds, strength 1.0 and lava ignition, and sets
     * no correct-tool requirement, so it drops when broken by hand.
     */
    public static final Block AUTO_CRAFTING_TABLE = register("auto_crafting_table", new AutoCraftingTableBlock(
            props("auto_crafting_table").mapColor(MapColor.WOOD).ignitedByLava().strength(1.0f).sound(SoundType.WOOD)));
    /**
     * Metal colour and sound at machine strength 2.0, but without requiresCorrectToolForDrops, so
     * it also drops without a tool.
     */
    public static final Block ACT_MK2 = register("act_mk2", new AutoCraftingTableMk2Block(
            props("act_mk2").mapColor(MapColor.METAL).strength(2.0f).sound(SoundType.METAL)));

    // --- Tubes ---
    public static final Block PNEUMATIC_TUBE = register("pneumatic_tube", new PneumaticTubeBlock(tube("pneumatic_tube")));
    /**
     * Redstone and restriction tubes share the plain tube preset.
     */
    public static final Block REDSTONE_TUBE = register("redstone_tube", new RedstoneTubeBlock(tube("redstone_tube")));
    public static final Block RESTRICTION_TUBE = register("restriction_tube", new RestrictionTubeBlock(tube("restriction_tube")));

    /** Touches this class to trigger static initialization. */
    public static void init() {}

    /**
     * Holder of static registered blocks only.
     */
    private ModBlocks() {}
}
