/*
 * A furnace block with a LIT flag whose block entity does all the work. On the server it ticks
 * through AlloyFurnaceBlockEntity.serverTick, which switches LIT on while fuel burns and off when
 * it runs out. Using it with an empty hand opens the block entity's menu through
 * MachineBlock.openMenu.
 */
package com.veltedex.block;

import com.veltedex.blockentity.AlloyFurnaceBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class AlloyFurnaceBlock extends Block implements EntityBlock {
    public static final BooleanProperty LIT = BooleanProperty.create("lit");

    public AlloyFurnaceBlock(Properties props) {
        super(props);
        // A newly placed furnace starts unlit.
        registerDefaultState(defaultBlockState().setValue(LIT, false));
    }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(LIT); }
    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new AlloyFurnaceBlockEntity(pos, state); }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Clients get no ticker, so cooking and the LIT flag change only on the server and reach
        // clients as block updates.
        return level.isClientSide() ? null : (l, p, s, be) -> AlloyFurnaceBlockEntity.serverTick(l, p, s, (AlloyFurnaceBlockEntity) be);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return MachineBlock.openMenu(level, pos, player);
    }
}
