package com.veltedex.blockentity;

import com.veltedex.inventory.IItemHandler;
import com.veltedex.inventory.InvWrapper;
import com.veltedex.menu.FilterMenu;
import com.veltedex.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A transposer that moves only stacks matching one of its nine filter slots.
 */
public class FilterBlockEntity extends TransposerBlockEntity {

    // The filter slots can't be reached from outside
    private final IItemHandler closed = new InvWrapper(this) {
        @Override public int getSlots() { return 0; }
    };

    public FilterBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.FILTER, pos, state);
    }

    @Override
    protected boolean matches(ItemStack stack) {
        for (ItemStack filter : items) if (ItemStack.isSameItemSameComponents(filter, stack)) return true;
        return false;
    }

    @Override
    public IItemHandler getItemHandler(Direction side) {
        return closed;
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.veltedex.filter");
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
        return new FilterMenu(id, inv, this);
    }
}
