/*
 * A plain block that creates an AutoCraftingTableBlockEntity and, when used with an empty hand,
 * opens that entity's menu through MachineBlock.openMenu. It has no facing or ACTIVE state and
 * registers no ticker.
 */
package com.veltedex.block;

import com.veltedex.blockentity.AutoCraftingTableBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class AutoCraftingTableBlock extends Block implements EntityBlock {
    public AutoCraftingTableBlock(Properties properties) { super(properties); }
    /**
     * Subclasses override this to supply their own block entity and keep the rest.
     */
    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new AutoCraftingTableBlockEntity(pos, state); }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return MachineBlock.openMenu(level, pos, player);
    }
}
