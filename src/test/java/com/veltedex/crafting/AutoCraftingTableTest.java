package com.veltedex.crafting;

import static org.junit.jupiter.api.Assertions.*;

import com.veltedex.blockentity.AutoCraftingTableBlockEntity;
import com.veltedex.client.AutoCraftingTableMk2Screen;
import com.veltedex.client.AutoCraftingTableScreen;
import com.veltedex.inventory.IItemHandler;
import com.veltedex.menu.AutoCraftingTableMenu;
import com.veltedex.menu.AutoCraftingTableMk2Menu;
import com.veltedex.registry.ModBlocks;
import com.veltedex.tube.MachineLib;

import java.util.stream.Stream;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

// Each test runs for the table and the Mk2
class AutoCraftingTableTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);

    @BeforeAll static void boot() { StandInLoader.start(); }

    static Stream<Arguments> tables() {
        return Stream.of(
                Arguments.of(ModBlocks.AUTO_CRAFTING_TABLE, AutoCraftingTableMenu.class, AutoCraftingTableScreen.class),
                Arguments.of(ModBlocks.ACT_MK2, AutoCraftingTableMk2Menu.class, AutoCraftingTableMk2Screen.class));
    }

    // A table with `planks` planks in grid slots 0 and 3 (one column: the stick pattern)
    static AutoCraftingTableBlockEntity table(ServerLevel level, Block block, int planks) {
        level.setBlock(POS, block.defaultBlockState(), 3);
        AutoCraftingTableBlockEntity table = (AutoCraftingTableBlockEntity) level.getBlockEntity(POS);
        table.setItem(0, new ItemStack(Items.OAK_PLANKS, planks));
        table.setItem(3, new ItemStack(Items.OAK_PLANKS, planks));
        return table;
    }

    static IItemHandler handler(ServerLevel level) { return MachineLib.getHandler(level, POS, Direction.UP); }

    static Container chestEast(ServerLevel level, int planks) {
        level.setBlock(POS.east(), Blocks.CHEST.defaultBlockState(), 3);
        Container chest = (Container) level.getBlockEntity(POS.east());
        chest.setItem(4, new ItemStack(Items.OAK_PLANKS, planks));
        return chest;
    }

    static void assertGrid(AutoCraftingTableBlockEntity table, int planks) {
        assertEquals(planks, table.getItem(0).getCount());
        assertEquals(planks, table.getItem(3).getCount());
    }

    // The first extraction leaves one plank in each slot, the next takes from the chest
    @ParameterizedTest @MethodSource("tables")
    void extractingCraftsFromTheGridThenFromAChestBeside(Block block) {
        ServerLevel level = new ServerLevel();
        AutoCraftingTableBlockEntity table = table(level, block, 2);
        Container chest = chestEast(level, 3);
        for (int chestLeft : new int[] {3, 1}) {
            ItemStack out = handler(level).extractItem(0, 64, false);
            assertEquals(Items.STICK, out.getItem());
            assertEquals(4, out.getCount());
            assertEquals(chestLeft, chest.getItem(4).getCount());
            assertGrid(table, 1);
        }
    }

    // One plank in the chest is short of the two the pattern needs: it goes back
    @ParameterizedTest @MethodSource("tables")
    void withoutPlanksNothingIsMadeAndNothingLost(Block block) {
        ServerLevel level = new ServerLevel();
        AutoCraftingTableBlockEntity table = table(level, block, 1);
        Container chest = chestEast(level, 1);
        assertTrue(handler(level).extractItem(0, 64, false).isEmpty());
        assertEquals(1, chest.getItem(4).getCount());
        assertGrid(table, 1);
        assertTrue(level.entities().isEmpty());
    }

    @ParameterizedTest @MethodSource("tables")
    void insertingSpreadsOverTheMatchingGridSlots(Block block) {
        ServerLevel level = new ServerLevel();
        AutoCraftingTableBlockEntity table = table(level, block, 1);
        assertTrue(handler(level).insertItem(0, new ItemStack(Items.OAK_PLANKS, 6), false).isEmpty());
        assertGrid(table, 4);
        assertEquals(3, handler(level).insertItem(0, new ItemStack(Items.STICK, 3), false).getCount());
    }

    @ParameterizedTest @MethodSource("tables")
    void usingTheTableShowsItsGridAndThePlayersInventory(Block block, Class<?> menu, Class<?> screen) {
        ServerLevel level = new ServerLevel();
        table(level, block, 2);
        ServerPlayer player = new ServerPlayer(level);
        level.getBlockState(POS).useWithoutItem(level, player, new BlockHitResult(Vec3.atCenterOf(POS), Direction.UP, POS, false));
        level.tick();
        AbstractContainerMenu client = Minecraft.getInstance().player.containerMenu;
        assertInstanceOf(menu, player.containerMenu);
        assertInstanceOf(menu, client);
        assertEquals(9 + 36, client.slots.size());
        assertEquals(2, client.slots.get(3).getItem().getCount());
        assertInstanceOf(Inventory.class, client.slots.get(9).container);
        assertInstanceOf(screen, Minecraft.getInstance().screen);
    }
}
