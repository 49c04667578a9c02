/*
 * Checks that an item routed at a tube junction reaches the client copy of the tube with the
 * server's id and exit side, and that TubeItemRenderer draws it along that exit. Three tubes run
 * north–south through (1,0,0), with a chest at each end. Dirt is injected at the origin heading
 * east into the middle tube.
 */
package com.veltedex.client;

import static com.veltedex.registry.ModBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.veltedex.StandInTest;
import com.veltedex.api.VelteDexApi;
import com.veltedex.blockentity.PneumaticTubeBlockEntity;
import com.veltedex.tube.TubeItem;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class TubeItemRendererTest extends StandInTest {
    @Test void clientTubeGetsTheRoutedItemAndTheRendererPlacesIt() {
        new ServerPlayer(level);
        var j = new BlockPos(1, 0, 0);
        for (BlockPos p : new BlockPos[] {j, j.north(), j.south()}) set(p, PNEUMATIC_TUBE);
        set(j.north().north(), Blocks.CHEST);
        set(j.south().south(), Blocks.CHEST);
        VelteDexApi.injectItem(level, BlockPos.ZERO, Direction.EAST, new ItemStack(Items.DIRT));
        var server = (PneumaticTubeBlockEntity) level.getBlockEntity(j);
        var client = (PneumaticTubeBlockEntity) Minecraft.getInstance().level.getBlockEntity(j);
        // Ticks the server at most 20 times, until the first item has a scheduled route. Then two
        // more ticks let the client copy catch up.
        for (int i = 0; i < 20 && !server.getTubeFlow().contents.get(0).scheduled; i++) level.tick();
        tick(2);
        TubeItem si = server.getTubeFlow().contents.get(0), ci = client.getTubeFlow().contents.get(0);
        assertEquals(si.id, ci.id);
        assertTrue(ci.scheduled && ci.side >= 0);
        assertEquals(si.side, ci.side);   // several exits: only the server's packet gives the side

        var renderer = new TubeItemRenderer<PneumaticTubeBlockEntity>(null);
        var state = renderer.createRenderState();
        // Extracts with partial tick 1 and the camera at the origin, reading only from the client
        // block entity.
        renderer.extractRenderState(client, state, 1f, new Vec3(0, 0, 0), null);
        // The progress divided by 256 is the item's distance from the tube centre in blocks. While
        // the item is still inside this tube, that distance must lie between 0 and half a block.
        double dist = ci.progress / 256.0;
        assertTrue(dist > 0 && dist < 0.5);
        assertEquals(0.5 + Direction.from3DDataValue(ci.side).getStepZ() * dist, state.items.get(0).z, 1e-6);
        // The exit is north or south, so x stays at the centre.
        assertEquals(0.5, state.items.get(0).x, 1e-6);
    }
}
