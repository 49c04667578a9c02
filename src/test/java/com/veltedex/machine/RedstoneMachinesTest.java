/*
 * Tests machines that act on a redstone rising edge: block breaker, deployer and igniter, plus the
 * deployer's menu and the screwdriver's rotation. power sets or clears a redstone block east of
 * POS and ticks once. repower turns it off and on for a fresh rising edge. screw uses the
 * screwdriver on the top face of a block with no player.
 */
package com.veltedex.machine;

import static com.veltedex.registry.ModBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.veltedex.StandInTest;
import com.veltedex.block.MachineBlock;
import com.veltedex.blockentity.DeployerBlockEntity;
import com.veltedex.client.DeployerScreen;
import com.veltedex.menu.DeployerMenu;
import com.veltedex.registry.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

// A machine at POS facing north: front north, back south, power from the east
class RedstoneMachinesTest extends StandInTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);

    void place(Block machine) { machine(POS, machine, Direction.NORTH); }
    boolean front(Block block) { return level.getBlockState(POS.north()).is(block); }
    boolean back(Block block) { return level.getBlockState(POS.south()).is(block); }
    void power(boolean on) { set(POS.east(), on ? Blocks.REDSTONE_BLOCK : Blocks.AIR); level.tick(); }
    /**
     * Off then on, giving a new rising edge even if the machine was already powered.
     */
    void repower() { power(false); power(true); }

    InteractionResult screw(BlockPos pos) {
        // The context has a null player and a hit on the top face at the block's centre.
        return ModItems.SCREWDRIVER.useOn(new UseOnContext(level, null, InteractionHand.MAIN_HAND, new ItemStack(ModItems.SCREWDRIVER),
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false)));
    }

    @Test void breakerBreaksOnRisingEdgeOnlyIntoChestAndSparesBedrockAndAir() {
        place(BLOCK_BREAKER);
        Container chest = chest(POS.north());
        set(POS.south(), Blocks.DIRT);
        power(true);
        assertTrue(back(Blocks.AIR));
        // The broken dirt from behind lands in the chest in front.
        assertEquals(Items.DIRT, chest.getItem(0).getItem());

        set(POS.south(), Blocks.DIRT);
        // Already powered, so there is no new edge and the new dirt stays.
        power(true);
        assertTrue(back(Blocks.DIRT));
        repower();
        assertTrue(back(Blocks.AIR));
        // After the fresh edge the dirt is broken, so the chest holds 2.
        assertEquals(2, count(chest));

        repower();
        set(POS.south(), Blocks.BEDROCK);
        repower();
        assertTrue(back(Blocks.BEDROCK));
        // Neither the repower with air behind nor the one with bedrock added to the chest.
        assertEquals(2, count(chest));
    }

    @Test void deployerPlacesOneStoneOnRisingEdgeAndNothingWhenEmpty() {
        place(DEPLOYER);
        var deployer = (DeployerBlockEntity) level.getBlockEntity(POS);
        power(true);
        assertTrue(front(Blocks.AIR));
        // Turning power off gives the next power(true) a new edge.
        power(false);
        deployer.setItem(4, new ItemStack(Items.STONE, 64));
        power(true);
        assertTrue(front(Blocks.STONE));
        // One stone from slot 4 was placed, leaving 63.
        assertEquals(63, deployer.getItem(4).getCount());
    }

    @Test void igniterLightsFireWhenPoweredAndPutsItOutWhenUnpoweredAfterReload() {
        place(IGNITER);
        power(true);
        assertTrue(front(Blocks.FIRE));
        // The block entity's data is saved, the block is replaced and the data is loaded back. So
        // putting out the fire depends on the reloaded state.
        CompoundTag saved = level.getBlockEntity(POS).saveWithoutMetadata(level.registryAccess());
        set(POS, Blocks.AIR);
        place(IGNITER);
        level.getBlockEntity(POS).loadWithComponents(ValueInput.of(saved, level.registryAccess()));
        power(false);
        tick(5);
        // Five ticks after power is removed, the fire in front is gone.
        assertTrue(front(Blocks.AIR));
    }

    @Test void usingDeployerOpensMenuAndScreenAndShiftMovesIntoIt() {
        place(DEPLOYER);
        ServerPlayer player = use(POS);
        assertInstanceOf(DeployerMenu.class, player.containerMenu);
        assertInstanceOf(DeployerMenu.class, Minecraft.getInstance().player.containerMenu);
        assertInstanceOf(DeployerScreen.class, Minecraft.getInstance().screen);
        player.getInventory().setItem(0, new ItemStack(Items.STONE, 10));
        // Here menu slot 36 holds the player's inventory slot 0. Its 10 stone go to deployer slot
        // 0.
        player.containerMenu.quickMoveStack(player, 36);
        assertEquals(10, ((DeployerBlockEntity) level.getBlockEntity(POS)).getItem(0).getCount());
    }

    @Test void screwdriverTurnsMachineToNextFacingAndLeavesChestAlone() {
        place(EJECTOR);
        set(POS.north(), Blocks.CHEST);
        BlockState chest = level.getBlockState(POS.north());
        screw(POS);
        // From north, the next facing is south.
        assertEquals(Direction.SOUTH, level.getBlockState(POS).getValue(MachineBlock.FACING));
        // The chest does not consume the action, and its state object stays the same instance.
        assertFalse(screw(POS.north()).consumesAction());
        assertSame(chest, level.getBlockState(POS.north()));
    }
}
