package com.veltedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.veltedex.compat.jei.VelteDexJeiPlugin;
import com.veltedex.network.TubeItemUpsertPacket;
import com.veltedex.registry.ModBlockEntities;
import com.veltedex.registry.ModBlocks;
import com.veltedex.registry.ModItems;
import com.veltedex.registry.ModMenus;
import com.veltedex.registry.ModRecipes;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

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

    @Test
    void entrypointsRegisterEverything() throws Exception {
        StandInLoader.start();

        assertAllRegistered(ModBlocks.class, Block.class, BuiltInRegistries.BLOCK);
        assertAllRegistered(ModItems.class, Item.class, BuiltInRegistries.ITEM);
        assertAllRegistered(ModBlockEntities.class, BlockEntityType.class, BuiltInRegistries.BLOCK_ENTITY_TYPE);
        assertAllRegistered(ModMenus.class, MenuType.class, BuiltInRegistries.MENU);
        Identifier alloy = Identifier.fromNamespaceAndPath("veltedex", "alloy_smelting");
        assertEquals(ModRecipes.ALLOY_SMELTING, BuiltInRegistries.RECIPE_TYPE.getValue(alloy));
        assertEquals(ModRecipes.ALLOY_SMELTING_SERIALIZER, BuiltInRegistries.RECIPE_SERIALIZER.getValue(alloy));
        assertEquals(22, ModItems.TAB.getDisplayItems().size());

        for (var type : BuiltInRegistries.MENU)
            if (BuiltInRegistries.MENU.getKey(type).getNamespace().equals("veltedex"))
                assertTrue(MenuScreens.hasFactory(type), "no screen for " + BuiltInRegistries.MENU.getKey(type));
        var renderers = BlockEntityRenderers.createEntityRenderers(null).keySet();
        assertTrue(renderers.contains(ModBlockEntities.PNEUMATIC_TUBE));
        assertTrue(renderers.contains(ModBlockEntities.REDSTONE_TUBE));
        assertTrue(renderers.contains(ModBlockEntities.RESTRICTION_TUBE));
        assertTrue(ClientPlayNetworking.getGlobalReceivers().contains(TubeItemUpsertPacket.TYPE.id()));
        assertTrue(StandInLoader.entrypoints("jei").get(0) instanceof VelteDexJeiPlugin);
    }

    /** Every public constant of the given type in the registry class is registered under veltedex:. */
    @SuppressWarnings("unchecked")
    private static <T> void assertAllRegistered(Class<?> holder, Class<?> type, Registry<T> registry) throws Exception {
        for (Field f : holder.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) || !type.isAssignableFrom(f.getType())) continue;
            Identifier id = registry.getKey((T) f.get(null));
            assertTrue(id != null && id.getNamespace().equals("veltedex"), holder.getSimpleName() + "." + f.getName());
        }
    }
}
