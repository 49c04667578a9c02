/*
 * Creates one block entity type for each machine and tube block and registers it under "veltedex"
 * with the same path string as its hosting block. Every field is assigned, in declaration order,
 * when the class is first initialized, which init() forces. Each field reads a ModBlocks field, so
 * ModBlocks is initialized first if it has not been already. register pairs a constructor
 * reference with the one block allowed to host that entity, builds the type, and returns the
 * registered instance. ModStorage later reads several of these fields to attach item storage.
 */
package com.veltedex.registry;

import com.veltedex.blockentity.AlloyFurnaceBlockEntity;
import com.veltedex.blockentity.AutoCraftingTableBlockEntity;
import com.veltedex.blockentity.AutoCraftingTableMk2BlockEntity;
import com.veltedex.blockentity.BlockBreakerBlockEntity;
import com.veltedex.blockentity.BufferBlockEntity;
import com.veltedex.blockentity.DeployerBlockEntity;
import com.veltedex.blockentity.EjectorBlockEntity;
import com.veltedex.blockentity.FilterBlockEntity;
import com.veltedex.blockentity.IgniterBlockEntity;
import com.veltedex.blockentity.ItemDetectorBlockEntity;
import com.veltedex.blockentity.PneumaticTubeBlockEntity;
import com.veltedex.blockentity.RedstoneTubeBlockEntity;
import com.veltedex.blockentity.RegulatorBlockEntity;
import com.veltedex.blockentity.RelayBlockEntity;
import com.veltedex.blockentity.RestrictionTubeBlockEntity;
import com.veltedex.blockentity.RetrieverBlockEntity;
import com.veltedex.blockentity.SortingMachineBlockEntity;
import com.veltedex.blockentity.TransposerBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * All machine + tube block entity types.
 *
 * <p>Each one wires a block entity factory to the block that hosts it.
 */
public final class ModBlockEntities {

    // --- Machines ---
    public static final BlockEntityType<AlloyFurnaceBlockEntity> ALLOY_FURNACE = register(
            "alloy_furnace", AlloyFurnaceBlockEntity::new, ModBlocks.ALLOY_FURNACE);
    /**
     * The remaining machine types follow the same pattern: the id path matches the ModBlocks
     * field's block id, so "transposer" here pairs with the block registered as
     * "veltedex:transposer".
     */
    public static final BlockEntityType<TransposerBlockEntity> TRANSPOSER = register(
            "transposer", TransposerBlockEntity::new, ModBlocks.TRANSPOSER);
    public static final BlockEntityType<FilterBlockEntity> FILTER = register(
            "filter", FilterBlockEntity::new, ModBlocks.FILTER);
    public static final BlockEntityType<EjectorBlockEntity> EJECTOR = register(
            "ejector", EjectorBlockEntity::new, ModBlocks.EJECTOR);
    public static final BlockEntityType<BlockBreakerBlockEntity> BLOCK_BREAKER = register(
            "block_breaker", BlockBreakerBlockEntity::new, ModBlocks.BLOCK_BREAKER);
    public static final BlockEntityType<DeployerBlockEntity> DEPLOYER = register(
            "deployer", DeployerBlockEntity::new, ModBlocks.DEPLOYER);
    public static final BlockEntityType<BufferBlockEntity> BUFFER = register(
            "buffer", BufferBlockEntity::new, ModBlocks.BUFFER);
    public static final BlockEntityType<ItemDetectorBlockEntity> ITEM_DETECTOR = register(
            "item_detector", ItemDetectorBlockEntity::new, ModBlocks.ITEM_DETECTOR);
    public static final BlockEntityType<RelayBlockEntity> RELAY = register(
            "relay", RelayBlockEntity::new, ModBlocks.RELAY);
    public static final BlockEntityType<RetrieverBlockEntity> RETRIEVER = register(
            "retriever", RetrieverBlockEntity::new, ModBlocks.RETRIEVER);
    public static final BlockEntityType<RegulatorBlockEntity> REGULATOR = register(
            "regulator", RegulatorBlockEntity::new, ModBlocks.REGULATOR);
    public static final BlockEntityType<SortingMachineBlockEntity> SORTING_MACHINE = register(
            "sorting_machine", SortingMachineBlockEntity::new, ModBlocks.SORTING_MACHINE);
    public static final BlockEntityType<IgniterBlockEntity> IGNITER = register(
            "igniter", IgniterBlockEntity::new, ModBlocks.IGNITER);
    public static final BlockEntityType<AutoCraftingTableBlockEntity> AUTO_CRAFTING_TABLE = register(
            "auto_crafting_table", AutoCraftingTableBlockEntity::new, ModBlocks.AUTO_CRAFTING_TABLE);
    /**
     * The short path "act_mk2" matches the id used for this block in ModBlocks and for its item
     * and menu, even though the entity class name is longer.
     */
    public static final BlockEntityType<AutoCraftingTableMk2BlockEntity> ACT_MK2 = register(
            "act_mk2", AutoCraftingTableMk2BlockEntity::new, ModBlocks.ACT_MK2);

    // --- Tubes ---
    public static final BlockEntityType<PneumaticTubeBlockEntity> PNEUMATIC_TUBE = register(
            "pneumatic_tube", PneumaticTubeBlockEntity::new, ModBlocks.PNEUMATIC_TUBE);
    /**
     * Tube types use the same helper. Only the block passed decides where the entity may exist, so
     * these must reference the tube blocks and not machine blocks.
     */
    public static final BlockEntityType<RedstoneTubeBlockEntity> REDSTONE_TUBE = register(
            "redstone_tube", RedstoneTubeBlockEntity::new, ModBlocks.REDSTONE_TUBE);
    public static final BlockEntityType<RestrictionTubeBlockEntity> RESTRICTION_TUBE = register(
            "restriction_tube", RestrictionTubeBlockEntity::new, ModBlocks.RESTRICTION_TUBE);

    /**
     * T is the registered type's parameter. The factory may build any subtype of T, which lets a
     * constructor reference such as FilterBlockEntity::new satisfy the bound directly.
     */
    private static <T extends BlockEntity> BlockEntityType<T> register(
            String name,
            FabricBlockEntityTypeBuilder.Factory<? extends T> factory,
            Block block
    ) {
        // Registry.register returns the value it stores, so each public field holds the very type
        // instance in the registry. Registration has to run while Minecraft's registries still
        // accept entries, so init() must be called during mod initialization. A repeated name
        // would clash with an existing key.
        return Registry.register(
                BuiltInRegistries.BLOCK_ENTITY_TYPE,
                Identifier.fromNamespaceAndPath("veltedex", name),
                FabricBlockEntityTypeBuilder.<T>create(factory, block).build());
    }

    /** Touches this class to trigger static initialization. */
    public static void init() {}

    /**
     * There are no instances; the class only holds static registered types.
     */
    private ModBlockEntities() {}
}
