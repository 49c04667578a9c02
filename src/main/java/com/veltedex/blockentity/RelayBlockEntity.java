/*
 * Runs a server-side ejector variant that ignores neighbor updates and instead tries extraction on
 * its own repeating timer. Each tick it first drains any buffered items; only with an empty buffer
 * does it clear the active flag and attempt a new extraction. Two counters are shared across
 * ticks: tickCooldown, from the parent class, sets how long active stays on and the spacing after
 * a drain, while autoCooldown spaces extraction attempts.
 */
package com.veltedex.blockentity;

import com.veltedex.menu.RelayMenu;
import com.veltedex.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class RelayBlockEntity extends EjectorBlockEntity {

    private int autoCooldown = 0;

    public RelayBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.RELAY, pos, state);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, RelayBlockEntity be) {
        if (be.tickCooldown > 0) be.tickCooldown--;
        if (be.autoCooldown > 0) be.autoCooldown--;
        if (!be.buffer.isEmpty()) {
            be.drainBuffer();
            // The return skips extraction so buffered items leave before new ones are pulled; the
            // next wait is 5 ticks if the buffer emptied, otherwise 10.
            be.tickCooldown = be.buffer.isEmpty() ? 5 : 10;
            return;
        }
        if (be.active && be.tickCooldown <= 0) {
            be.setActive(false);
        }
        // manually handle auto-extract with cooldown
        if (be.autoCooldown <= 0 && !be.active) {
            // Resetting before the attempt means a failed extraction also waits 10 ticks.
            be.autoCooldown = 10;
            if (be.handleExtract()) {
                be.setActive(true);
                // Active then stays on for 5 ticks until the check above clears it.
                be.tickCooldown = 5;
            }
        }
    }

    // Ignore neighbor changes; extraction runs on a cooldown instead
    @Override
    public void onNeighborChange() {
        // no-op: auto-extract handled in serverTick
    }

    // Same extraction as ejector
    @Override protected boolean handleExtract() { return extractInternal(); }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.veltedex.relay");
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
        return new RelayMenu(id, inv, this);
    }
}
