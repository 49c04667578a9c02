package com.veltedex.machine;

import static org.junit.jupiter.api.Assertions.*;

import com.veltedex.block.MachineBlock;
import com.veltedex.blockentity.DeployerBlockEntity;
import com.veltedex.client.DeployerScreen;
import com.veltedex.menu.DeployerMenu;
import com.veltedex.registry.ModBlocks;
import com.veltedex.registry.ModItems;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RedstoneMachinesTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);

    @BeforeAll
    static void boot() { StandInLoader.start(); }

    // A machine at POS facing north: front north, back south, power from the east
    static ServerLevel world(Block machine) {
        ServerLevel level = new ServerLevel();
        level.setBlock(POS, machine.defaultBlockState().setValue(MachineBlock.FACING, Direction.NORTH), 3);
        return level;
    }

    static void power(ServerLevel level, boolean on) {
        level.setBlock(POS.east(), (on ? Blocks.REDSTONE_BLOCK : Blocks.AIR).defaultBlockState(), 3);
        level.tick();
    }

    static BlockHitResult hit(BlockPos pos) {
        return new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
    }

    static int count(Container c) {
        int n = 0;
        for (int i = 0; i < c.getContainerSize(); i++) n += c.getItem(i).getCount();
        return n;
    }

    @Test
    void breakerBreaksOnRisingEdgeOnlyIntoChestAndSparesBedrockAndAir() {
        ServerLevel level = world(ModBlocks.BLOCK_BREAKER);
        level.setBlock(POS.north(), Blocks.CHEST.defaultBlockState(), 3);
        Container chest = (Container) level.getBlockEntity(POS.north());
        level.setBlock(POS.south(), Blocks.DIRT.defaultBlockState(), 3);
        power(level, true);
        assertTrue(level.getBlockState(POS.south()).isAir());
        assertEquals(Items.DIRT, chest.getItem(0).getItem());

        level.setBlock(POS.south(), Blocks.DIRT.defaultBlockState(), 3);
        power(level, true);
        assertTrue(level.getBlockState(POS.south()).is(Blocks.DIRT), "held power breaks again");
        power(level, false);
        power(level, true);
        assertTrue(level.getBlockState(POS.south()).isAir());
        assertEquals(2, count(chest));

        power(level, false);
        power(level, true);
        level.setBlock(POS.south(), Blocks.BEDROCK.defaultBlockState(), 3);
        power(level, false);
        power(level, true);
        assertTrue(level.getBlockState(POS.south()).is(Blocks.BEDROCK));
        assertEquals(2, count(chest));
    }

    @Test
    void breakerDropsTravelThroughTubeToChest() {
        ServerLevel level = world(ModBlocks.BLOCK_BREAKER);
        level.setBlock(POS.north(), ModBlocks.PNEUMATIC_TUBE.defaultBlockState(), 3);
        level.setBlock(POS.north().north(), Blocks.CHEST.defaultBlockState(), 3);
        level.setBlock(POS.south(), Blocks.DIRT.defaultBlockState(), 3);
        power(level, true);
        for (int i = 0; i < 100; i++) level.tick();
        assertEquals(Items.DIRT, ((Container) level.getBlockEntity(POS.north().north())).getItem(0).getItem());
    }

    @Test
    void deployerPlacesOneStoneOnRisingEdgeAndNothingWhenEmpty() {
        ServerLevel level = world(ModBlocks.DEPLOYER);
        DeployerBlockEntity deployer = (DeployerBlockEntity) level.getBlockEntity(POS);
        power(level, true);
        assertTrue(level.getBlockState(POS.north()).isAir());
        power(level, false);
        deployer.setItem(4, new ItemStack(Items.STONE, 64));
        power(level, true);
        assertTrue(level.getBlockState(POS.north()).is(Blocks.STONE));
        assertEquals(63, deployer.getItem(4).getCount());
    }

    @Test
    void igniterLightsFireWhenPoweredAndPutsItOutWhenUnpowered() {
        ServerLevel level = world(ModBlocks.IGNITER);
        power(level, true);
        assertTrue(level.getBlockState(POS.north()).is(Blocks.FIRE));
        power(level, false);
        for (int i = 0; i < 5; i++) level.tick();
        assertTrue(level.getBlockState(POS.north()).isAir());
    }

    @Test
    void usingDeployerOpensMenuAndScreenAndShiftMovesIntoIt() {
        ServerLevel level = world(ModBlocks.DEPLOYER);
        ServerPlayer player = new ServerPlayer(level);
        level.getBlockState(POS).useWithoutItem(level, player, hit(POS));
        assertInstanceOf(DeployerMenu.class, player.containerMenu);
        assertInstanceOf(DeployerMenu.class, Minecraft.getInstance().player.containerMenu);
        assertInstanceOf(DeployerScreen.class, Minecraft.getInstance().screen);

        player.getInventory().setItem(0, new ItemStack(Items.STONE, 10));
        player.containerMenu.quickMoveStack(player, 36);
        assertEquals(10, ((DeployerBlockEntity) level.getBlockEntity(POS)).getItem(0).getCount());
    }

    @Test
    void screwdriverTurnsMachineToNextFacingAndLeavesChestAlone() {
        ServerLevel level = world(ModBlocks.EJECTOR);
        level.setBlock(POS.north(), Blocks.CHEST.defaultBlockState(), 3);
        BlockState chest = level.getBlockState(POS.north());
        ItemStack driver = new ItemStack(ModItems.SCREWDRIVER);
        ModItems.SCREWDRIVER.useOn(new UseOnContext(level, null, InteractionHand.MAIN_HAND, driver, hit(POS)));
        assertEquals(Direction.SOUTH, level.getBlockState(POS).getValue(MachineBlock.FACING));
        InteractionResult result = ModItems.SCREWDRIVER.useOn(new UseOnContext(level, null, InteractionHand.MAIN_HAND, driver, hit(POS.north())));
        assertFalse(result.consumesAction());
        assertSame(chest, level.getBlockState(POS.north()));
    }
}
