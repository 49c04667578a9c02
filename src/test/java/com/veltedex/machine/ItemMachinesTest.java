/*
 * Tests machines that move item stacks between inventories on a redstone pulse or when fed by a
 * tube: ejector, transposer, filter, relay and buffer, and also their menus. world builds the
 * layout. pulse sets and clears a redstone block east of the machine, then runs 60 ticks so moved
 * items can cross the tube. FurnaceLike is a chest whose faces give out only slot 1, so the
 * transposer must skip what it cannot take.
 */
package com.veltedex.machine;

import static com.veltedex.registry.ModBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.veltedex.StandInTest;
import com.veltedex.api.VelteDexApi;
import com.veltedex.client.*;
import com.veltedex.tube.MachineLib;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import org.junit.jupiter.api.Test;

// The machine at POS faces north: a chest behind, a tube then a chest in front, power from the east
class ItemMachinesTest extends StandInTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);

    /**
     * Casts the block entity at pos. This fails if it is not a Container.
     */
    Container at(BlockPos pos) { return (Container) level.getBlockEntity(pos); }

    void world(Block machine) {
        machine(POS, machine, Direction.NORTH);
        set(POS.north(), PNEUMATIC_TUBE);
        chest(POS.north().north());
        chest(POS.south());
    }

    void pulse() {
        set(POS.east(), Blocks.REDSTONE_BLOCK);
        set(POS.east(), Blocks.AIR);
        // 60 ticks give the moved stack time to cross the tube into the chest in front.
        tick(60);
    }

    @Test void ejectorSendsItsFirstStackOnAPulseOnly() {
        world(EJECTOR);
        Container ejector = at(POS), front = at(POS.north().north());
        ejector.setItem(3, new ItemStack(Items.STICK, 5));
        ejector.setItem(7, new ItemStack(Items.COAL, 2));
        // Unpowered for 60 ticks, the ejector sends nothing.
        tick(60);
        assertTrue(front.isEmpty());
        pulse();
        assertTrue(ItemStack.matches(new ItemStack(Items.STICK, 5), front.getItem(0)));
        // The first stack, 5 sticks in slot 3, was sent; the 2 coal in slot 7 stay behind.
        assertEquals(2, count(ejector));
    }

    @Test void transposerMovesAStackFromTheChestBehindOutOfItsFront() {
        world(TRANSPOSER);
        Container back = at(POS.south());
        back.setItem(0, new ItemStack(Items.COBBLESTONE, 10));
        back.setItem(1, new ItemStack(Items.DIRT, 4));
        pulse();
        assertEquals(10, count(at(POS.north().north())));
        // One pulse moves only the first stack, the 10 cobblestone; the 4 dirt stay.
        assertEquals(4, count(back));
    }

    // Furnace-like: the face it is pulled from lists fuel, which it keeps, before stone
    static class FurnaceLike extends ChestBlockEntity implements WorldlyContainer {
        FurnaceLike(BlockPos pos, BlockState state) { super(pos, state); }
        /**
         * Both slots on every face, with fuel in slot 0 listed first.
         */
        public int[] getSlotsForFace(Direction side) { return new int[] {0, 1}; }
        public boolean canPlaceItemThroughFace(int slot, ItemStack stack, Direction side) { return true; }
        /**
         * Only slot 1 can be taken out, so slot 0 is kept.
         */
        public boolean canTakeItemThroughFace(int slot, ItemStack stack, Direction side) { return slot == 1; }
    }

    static class FurnaceLikeBlock extends Block implements EntityBlock {
        FurnaceLikeBlock() { super(BlockBehaviour.Properties.of()); }
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new FurnaceLike(pos, state); }
    }

    @Test void transposerSkipsAStackTheInventoryBehindKeeps() {
        world(TRANSPOSER);
        set(POS.south(), new FurnaceLikeBlock());
        Container back = at(POS.south());
        back.setItem(0, new ItemStack(Items.COAL, 8));
        back.setItem(1, new ItemStack(Items.STONE, 5));
        pulse();
        assertEquals(5, count(at(POS.north().north())));
        // The 8 coal stay behind and only the 5 stone arrive.
        assertEquals(8, count(back));
    }

    @Test void filterMovesCobblestoneAndLeavesDirt() {
        world(FILTER);
        Container back = at(POS.south()), front = at(POS.north().north());
        // Cobblestone in filter slot 4 is the item the filter lets through.
        at(POS).setItem(4, new ItemStack(Items.COBBLESTONE));
        back.setItem(0, new ItemStack(Items.DIRT, 4));
        back.setItem(1, new ItemStack(Items.COBBLESTONE, 10));
        pulse();
        pulse();
        // After two pulses all 10 cobblestone are in front, starting in slot 0, and the 4 dirt are
        // still behind.
        assertEquals(10, count(front));
        assertEquals(Items.COBBLESTONE, front.getItem(0).getItem());
        assertEquals(4, back.getItem(0).getCount());
    }

    @Test void relayFedByATubePassesTheStackOnWithoutPower() {
        world(RELAY);
        set(POS.south(), PNEUMATIC_TUBE);
        // Injected two blocks south, heading north into the tube behind the relay.
        assertTrue(VelteDexApi.injectItem(level, POS.south().south(), Direction.NORTH, new ItemStack(Items.OAK_PLANKS, 8)));
        tick(120);
        assertEquals(8, count(at(POS.north().north())));
        // The stack passed through with no pulse, leaving the relay empty.
        assertTrue(at(POS).isEmpty());
    }

    @Test void bufferTakesItemsFromEverySide() {
        set(POS, BUFFER);
        // One 10-stone insert through each of the six faces, so 6 × 10 = 60.
        for (Direction d : Direction.values()) assertTrue(MachineLib.insert(level, POS, d, new ItemStack(Items.STONE, 10), false).isEmpty());
        assertEquals(60, count(at(POS)));
    }

    @Test void eachMenuOpensFromItsBlockWithItsScreen() {
        Map.of(EJECTOR, EjectorScreen.class, RELAY, RelayScreen.class,
                BUFFER, BufferScreen.class, FILTER, FilterScreen.class).forEach((block, screen) -> {
            // A fresh level for each block, so the order in which Map.of yields entries does not
            // matter.
            level = new ServerLevel();
            world(block);
            ServerPlayer player = use(POS);
            assertInstanceOf(screen, Minecraft.getInstance().screen);
            // The client's menu has the same class as the server's.
            assertEquals(player.containerMenu.getClass(), Minecraft.getInstance().player.containerMenu.getClass());
        });
    }
}
