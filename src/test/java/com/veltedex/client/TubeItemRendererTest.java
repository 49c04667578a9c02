package com.veltedex.client;

import static org.junit.jupiter.api.Assertions.*;

import com.veltedex.api.VelteDexApi;
import com.veltedex.blockentity.PneumaticTubeBlockEntity;
import com.veltedex.registry.ModBlocks;
import com.veltedex.tube.TubeItem;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TubeItemRendererTest {
    @BeforeAll static void boot() { StandInLoader.start(); }

    @Test void clientTubeGetsTheRoutedItemAndTheRendererPlacesIt() {
        ServerLevel level = new ServerLevel();
        new ServerPlayer(level);
        BlockPos j = new BlockPos(1, 0, 0);
        for (BlockPos p : new BlockPos[] {j, j.north(), j.south()}) level.setBlock(p, ModBlocks.PNEUMATIC_TUBE.defaultBlockState(), 3);
        level.setBlock(j.north().north(), net.minecraft.world.level.block.Blocks.CHEST.defaultBlockState(), 3);
        level.setBlock(j.south().south(), net.minecraft.world.level.block.Blocks.CHEST.defaultBlockState(), 3);
        VelteDexApi.injectItem(level, BlockPos.ZERO, Direction.EAST, new ItemStack(Items.DIRT));
        PneumaticTubeBlockEntity server = (PneumaticTubeBlockEntity) level.getBlockEntity(j);
        PneumaticTubeBlockEntity client = (PneumaticTubeBlockEntity) Minecraft.getInstance().level.getBlockEntity(j);
        for (int i = 0; i < 20 && !server.getTubeFlow().contents.get(0).scheduled; i++) level.tick();
        level.tick();
        level.tick();
        TubeItem si = server.getTubeFlow().contents.get(0), ci = client.getTubeFlow().contents.get(0);
        assertEquals(si.id, ci.id);
        assertTrue(ci.scheduled && ci.side >= 0);
        assertEquals(si.side, ci.side);   // several exits: only the server's packet gives the side

        TubeItemRenderer<PneumaticTubeBlockEntity> renderer = new TubeItemRenderer<>(null);
        TubeItemRenderer.TubeRenderState state = renderer.createRenderState();
        renderer.extractRenderState(client, state, 1f, new Vec3(0, 0, 0), null);
        Direction d = Direction.from3DDataValue(ci.side);
        double dist = ci.progress / 256.0;
        assertTrue(dist > 0 && dist < 0.5);
        TubeItemRenderer.Entry e = state.items.get(0);
        assertEquals(0.5 + d.getStepZ() * dist, e.z, 1e-6);
        assertEquals(0.5, e.x, 1e-6);
    }
}
