package com.veltedex.machine;

import static org.junit.jupiter.api.Assertions.*;

import com.veltedex.api.VelteDexApi;
import com.veltedex.block.MachineBlock;
import com.veltedex.client.BufferScreen;
import com.veltedex.client.EjectorScreen;
import com.veltedex.client.FilterScreen;
import com.veltedex.client.RelayScreen;
import com.veltedex.registry.ModBlocks;
import com.veltedex.tube.MachineLib;

import java.util.Map;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemMachinesTest {
    // The machine at POS faces north: a chest behind (south), a tube then a chest in front, power from the east
    static final BlockPos POS = new BlockPos(0, 64, 0);

    @BeforeAll
    static void boot() { StandInLoader.start(); }

    static ServerLevel world(Block machine) {
        ServerLevel level = new ServerLevel();
        level.setBlock(POS, machine.defaultBlockState().setValue(MachineBlock.FACING, Direction.NORTH), 3);
        level.setBlock(POS.north(), ModBlocks.PNEUMATIC_TUBE.defaultBlockState(), 3);
        level.setBlock(POS.north().north(), Blocks.CHEST.defaultBlockState(), 3);
        level.setBlock(POS.south(), Blocks.CHEST.defaultBlockState(), 3);
        return level;
    }

    static Container at(ServerLevel level, BlockPos pos) { return (Container) level.getBlockEntity(pos); }

    static void pulse(ServerLevel level) {
        level.setBlock(POS.east(), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
        level.setBlock(POS.east(), Blocks.AIR.defaultBlockState(), 3);
        for (int i = 0; i < 60; i++) level.tick();
    }

    static int count(Container c) {
        int n = 0;
        for (int i = 0; i < c.getContainerSize(); i++) n += c.getItem(i).getCount();
        return n;
    }

    @Test
    void ejectorSendsItsFirstStackOnAPulseOnly() {
        ServerLevel level = world(ModBlocks.EJECTOR);
        Container ejector = at(level, POS), front = at(level, POS.north().north());
        ejector.setItem(3, new ItemStack(Items.STICK, 5));
        ejector.setItem(7, new ItemStack(Items.COAL, 2));
        for (int i = 0; i < 60; i++) level.tick();
        assertTrue(front.isEmpty());
        pulse(level);
        assertEquals(5, front.getItem(0).getCount());
        assertEquals(Items.STICK, front.getItem(0).getItem());
        assertEquals(2, count(ejector));
    }

    @Test
    void transposerMovesAStackFromTheChestBehindOutOfItsFront() {
        ServerLevel level = world(ModBlocks.TRANSPOSER);
        Container back = at(level, POS.south()), front = at(level, POS.north().north());
        back.setItem(0, new ItemStack(Items.COBBLESTONE, 10));
        back.setItem(1, new ItemStack(Items.DIRT, 4));
        pulse(level);
        assertEquals(10, count(front));
        assertEquals(4, count(back));
    }

    @Test
    void filterMovesCobblestoneAndLeavesDirt() {
        ServerLevel level = world(ModBlocks.FILTER);
        Container back = at(level, POS.south()), front = at(level, POS.north().north());
        at(level, POS).setItem(4, new ItemStack(Items.COBBLESTONE));
        back.setItem(0, new ItemStack(Items.DIRT, 4));
        back.setItem(1, new ItemStack(Items.COBBLESTONE, 10));
        pulse(level);
        pulse(level);
        assertEquals(10, count(front));
        assertEquals(Items.COBBLESTONE, front.getItem(0).getItem());
        assertEquals(4, back.getItem(0).getCount());
    }

    @Test
    void relayFedByATubePassesTheStackOnWithoutPower() {
        ServerLevel level = world(ModBlocks.RELAY);
        level.setBlock(POS.south(), ModBlocks.PNEUMATIC_TUBE.defaultBlockState(), 3);
        assertTrue(VelteDexApi.injectItem(level, POS.south().south(), Direction.NORTH, new ItemStack(Items.OAK_PLANKS, 8)));
        for (int i = 0; i < 120; i++) level.tick();
        assertEquals(8, count(at(level, POS.north().north())));
        assertTrue(at(level, POS).isEmpty());
    }

    @Test
    void bufferTakesItemsFromEverySide() {
        ServerLevel level = new ServerLevel();
        level.setBlock(POS, ModBlocks.BUFFER.defaultBlockState(), 3);
        for (Direction d : Direction.values())
            assertTrue(MachineLib.insert(level, POS, d, new ItemStack(Items.STONE, 10), false).isEmpty());
        assertEquals(60, count(at(level, POS)));
    }

    @Test
    void eachMenuOpensFromItsBlockWithItsScreen() {
        Map<Block, Class<?>> screens = Map.of(ModBlocks.EJECTOR, EjectorScreen.class, ModBlocks.RELAY, RelayScreen.class,
                ModBlocks.BUFFER, BufferScreen.class, ModBlocks.FILTER, FilterScreen.class);
        screens.forEach((block, screen) -> {
            ServerLevel level = world(block);
            ServerPlayer player = new ServerPlayer(level);
            level.getBlockState(POS).useWithoutItem(level, player, new BlockHitResult(Vec3.atCenterOf(POS), Direction.UP, POS, false));
            assertInstanceOf(screen, Minecraft.getInstance().screen);
            assertEquals(player.containerMenu.getClass(), Minecraft.getInstance().player.containerMenu.getClass());
            player.getInventory().setItem(0, new ItemStack(Items.STICK));
            player.containerMenu.quickMoveStack(player, player.containerMenu.slots.size() - 9);
            assertEquals(1, count(at(level, POS)));
        });
    }
}
