/*
 * Base for tests that place blocks in a ServerLevel, tick it and inspect containers. The mod is
 * started once per test class before any test, while the level field is created anew with each
 * test instance.
 */
package com.veltedex;

import com.veltedex.block.MachineBlock;
import java.util.stream.IntStream;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.Container;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.BeforeAll;

// The mod started once as Fabric would; each test gets a fresh stand-in world
public abstract class StandInTest {
    /**
     * JUnit by default makes a new instance for each test method, so each test gets its own level.
     */
    protected ServerLevel level = new ServerLevel();

    @BeforeAll protected static void boot() { StandInLoader.start(); }
    protected void set(BlockPos pos, Block block) { level.setBlock(pos, block.defaultBlockState(), Block.UPDATE_ALL); }
    protected void machine(BlockPos pos, Block block, Direction facing) { level.setBlock(pos, block.defaultBlockState().setValue(MachineBlock.FACING, facing), Block.UPDATE_ALL); }
    protected void tick(int n) { for (int i = 0; i < n; i++) level.tick(); }
    /**
     * Sums item counts over all slots regardless of item type, so an empty container gives 0.
     */
    protected static int count(Container c) { return IntStream.range(0, c.getContainerSize()).map(i -> c.getItem(i).getCount()).sum(); }

    protected Container chest(BlockPos pos) {
        set(pos, Blocks.CHEST);
        return (Container) level.getBlockEntity(pos);
    }

    protected ServerPlayer use(BlockPos pos) {
        var player = new ServerPlayer(level);
        // Right-clicks the block with an empty hand, hitting its top face at the block centre, and
        // returns the player for the test to inspect.
        level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
        return player;
    }
}
