/*
 * Shared base for the directional machines. Each subclass passes a block entity factory and an
 * optional ticker, and getTicker hands the ticker out on the server only. Placement turns the
 * front toward the player. Neighbour changes are forwarded to the four block entity types that
 * watch redstone, and use opens the block entity's menu, sending the block position to the client.
 */
package com.veltedex.block;

import com.veltedex.blockentity.*;

import java.util.function.BiFunction;

import net.fabricmc.fabric.api.menu.v1.ExtendedMenuProvider;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.BlockHitResult;
import org.jetbrains.annotations.Nullable;

/**
 * A machine facing any of six directions, ACTIVE while working, with its block entity and server ticker (or null);
 * use opens the block entity's menu, a neighbour's change reaches the redstone machines.
 */
public abstract class MachineBlock extends Block implements EntityBlock {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.FACING;
    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");

    private final BiFunction<BlockPos, BlockState, ? extends BlockEntity> factory;
    /**
     * Stored as a wildcard and cast back in getTicker. A null value means the block entity never
     * ticks.
     */
    private final BlockEntityTicker<?> ticker;

    protected <E extends BlockEntity> MachineBlock(Properties props, BiFunction<BlockPos, BlockState, E> factory, BlockEntityTicker<E> ticker) {
        super(props);
        this.factory = factory;
        this.ticker = ticker;
        // Machines default to facing north and inactive.
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH).setValue(ACTIVE, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, ACTIVE);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // The nearest looking direction points away from the player, so its opposite turns the
        // front toward them: a player looking down places a machine facing UP.
        return defaultBlockState().setValue(FACING, ctx.getNearestLookingDirection().getOpposite());
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return factory.apply(pos, state);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // This unchecked cast holds only because the ticker was built for the type that the
        // factory creates. Clients never tick.
        return level.isClientSide() ? null : (BlockEntityTicker<T>) ticker;
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block block, @Nullable Orientation orientation, boolean moved) {
        BlockEntity be = level.getBlockEntity(pos);
        // The first matching branch wins, so a subclass of EjectorBlockEntity gets the ejector
        // handler. Any other block entity ignores neighbour changes.
        if (be instanceof EjectorBlockEntity e) e.onNeighborChange();
        else if (be instanceof BlockBreakerBlockEntity b) b.onNeighborChange();
        else if (be instanceof DeployerBlockEntity d) d.onNeighborChange();
        else if (be instanceof IgniterBlockEntity i) i.onNeighborChange();
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return openMenu(level, pos, player);
    }

    // Menu types carry the block's position to the client
    public static InteractionResult openMenu(Level level, BlockPos pos, Player player) {
        // When the block entity provides no menu, the interaction passes on to other handling.
        if (!(level.getBlockEntity(pos) instanceof MenuProvider provider)) return InteractionResult.PASS;
        // The menu opens only on the server, but both sides return SUCCESS so the click counts on
        // each.
        if (!level.isClientSide()) {
            // The wrapper adds the position as opening data so the client menu can locate the
            // block; the name and the menu come from the provider.
            player.openMenu(new ExtendedMenuProvider<BlockPos>() {
                public BlockPos getScreenOpeningData(ServerPlayer p) { return pos; }
                public Component getDisplayName() { return provider.getDisplayName(); }
                public AbstractContainerMenu createMenu(int id, Inventory inv, Player p) { return provider.createMenu(id, inv, p); }
            });
        }
        return InteractionResult.SUCCESS;
    }
}
