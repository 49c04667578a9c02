/*
 * Starts the mod and checks that its entrypoints registered everything. This covers every public
 * static block, item, block entity type and menu field in the registry holders, the alloy smelting
 * recipe type and serializer, the creative tab's contents, client screens, renderers, the tube
 * packet receiver and the JEI plugin.
 */
package com.veltedex;

import static org.junit.jupiter.api.Assertions.*;

import com.veltedex.compat.jei.VelteDexJeiPlugin;
import com.veltedex.network.TubeItemUpsertPacket;
import com.veltedex.registry.*;
import java.lang.reflect.*;
import java.util.List;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test void entrypointsRegisterEverything() throws Exception {
        StandInLoader.start();
        assertAllRegistered(ModBlocks.class, Block.class, BuiltInRegistries.BLOCK);
        assertAllRegistered(ModItems.class, Item.class, BuiltInRegistries.ITEM);
        assertAllRegistered(ModBlockEntities.class, BlockEntityType.class, BuiltInRegistries.BLOCK_ENTITY_TYPE);
        assertAllRegistered(ModMenus.class, MenuType.class, BuiltInRegistries.MENU);
        // The recipe type and its serializer are both registered under veltedex:alloy_smelting.
        var alloy = Identifier.fromNamespaceAndPath("veltedex", "alloy_smelting");
        assertEquals(ModRecipes.ALLOY_SMELTING, BuiltInRegistries.RECIPE_TYPE.getValue(alloy));
        assertEquals(ModRecipes.ALLOY_SMELTING_SERIALIZER, BuiltInRegistries.RECIPE_SERIALIZER.getValue(alloy));
        // The tab must list exactly 22 items, so adding an item to the tab or removing one means
        // updating this count.
        assertEquals(22, ModItems.TAB.getDisplayItems().size());

        for (var type : BuiltInRegistries.MENU)
            if (BuiltInRegistries.MENU.getKey(type).getNamespace().equals("veltedex")) assertTrue(MenuScreens.hasFactory(type));
        // Each of the three tube block entity types must have a renderer registered.
        assertTrue(BlockEntityRenderers.createEntityRenderers(null).keySet().containsAll(
                List.of(ModBlockEntities.PNEUMATIC_TUBE, ModBlockEntities.REDSTONE_TUBE, ModBlockEntities.RESTRICTION_TUBE)));
        assertTrue(ClientPlayNetworking.getGlobalReceivers().contains(TubeItemUpsertPacket.TYPE.id()));
        // The first jei_mod_plugin entrypoint must be the mod's JEI plugin.
        assertTrue(StandInLoader.entrypoints("jei_mod_plugin").get(0) instanceof VelteDexJeiPlugin);
    }

    @SuppressWarnings("unchecked")
    static <T> void assertAllRegistered(Class<?> holder, Class<?> type, Registry<T> registry) throws Exception {
        // getFields lists public fields only, inherited ones included. Each static field whose
        // type fits is looked up in the registry and must be in the veltedex namespace, and the
        // field name serves as the failure message.
        for (Field f : holder.getFields())
            if (Modifier.isStatic(f.getModifiers()) && type.isAssignableFrom(f.getType()))
                assertEquals("veltedex", registry.getKey((T) f.get(null)).getNamespace(), f.getName());
    }
}
