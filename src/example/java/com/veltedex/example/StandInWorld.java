// The host's part, played by the stand-in: load the mod as Fabric Loader would, build a small world, tick it, print.
package com.veltedex.example;

import com.veltedex.api.VelteDexApi;
import com.veltedex.block.MachineBlock;
import com.veltedex.registry.ModBlocks;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public final class StandInWorld {
    private StandInWorld() {}

    public static void main(String[] args) {
        StandInLoader.start();
        ServerLevel level = new ServerLevel();

        // Three tubes from x=1 to x=3 lead into a chest at x=4; a stack is put into the first tube through the API.
        BlockPos chest = new BlockPos(4, 0, 0);
        level.setBlockAndUpdate(chest, Blocks.CHEST.defaultBlockState());
        for (int x = 1; x <= 3; x++) level.setBlockAndUpdate(new BlockPos(x, 0, 0), ModBlocks.PNEUMATIC_TUBE.defaultBlockState());
        VelteDexApi.injectItem(level, BlockPos.ZERO, Direction.EAST, new ItemStack(Items.COBBLESTONE, 16));
        System.out.println("Placed 3 pneumatic tubes and a chest; injected 16 cobblestone.");

        // A block breaker facing west breaks the stone east of it when powered; its drops go west into a chest.
        BlockPos breaker = new BlockPos(1, 0, 3);
        level.setBlockAndUpdate(breaker, ModBlocks.BLOCK_BREAKER.defaultBlockState().setValue(MachineBlock.FACING, Direction.WEST));
        level.setBlockAndUpdate(breaker.east(), Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(breaker.west(), Blocks.CHEST.defaultBlockState());
        level.setBlockAndUpdate(breaker.above(), Blocks.REDSTONE_BLOCK.defaultBlockState());
        System.out.println("Placed a block breaker with stone behind it and powered it.");

        for (int tick = 1; tick <= 60; tick++) {
            level.tick();
            if (tick % 20 == 0) {
                System.out.println("tick " + tick + ": tube chest holds " + contents((Container) level.getBlockEntity(chest))
                        + ", breaker chest holds " + contents((Container) level.getBlockEntity(breaker.west()))
                        + ", block behind the breaker: " + level.getBlockState(breaker.east()).getBlock());
            }
        }
    }

    private static String contents(Container c) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < c.getContainerSize(); i++)
            if (!c.getItem(i).isEmpty()) sb.append(sb.length() > 1 ? ", " : "").append(c.getItem(i).getCount()).append(" ").append(c.getItem(i).getItem());
        return sb.append("]").toString();
    }
}
