/*
 * Keeps the slots in a fixed-size NonNullList that the Container methods read and write directly.
 * A single InvWrapper over this container is given to every side. setItem marks the entity
 * changed, saving writes every slot, and loading refills a fresh list of the same size. The menu
 * title is a translation key built from the block's registry id.
 */
package com.veltedex.blockentity;

import com.veltedex.inventory.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;

/** A machine whose slots are a saved Container, reachable from every side through its item handler, with a menu. */
public abstract class ContainerBlockEntity extends BlockEntity implements Container, ItemHandlerProvider, MenuProvider {

    protected NonNullList<ItemStack> items;
    /**
     * It wraps the container rather than the list, so it still sees the current slots after
     * loadAdditional replaces the list.
     */
    protected final IItemHandler handler = new InvWrapper(this);

    protected ContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int size) {
        super(type, pos, state);
        items = NonNullList.withSize(size, ItemStack.EMPTY);
    }

    @Override public IItemHandler getItemHandler(Direction side) { return handler; }
    @Override public int getContainerSize() { return items.size(); }
    /**
     * True when every slot is empty, which includes a container with no slots.
     */
    @Override public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty); }
    @Override public ItemStack getItem(int slot) { return items.get(slot); }
    @Override public ItemStack removeItem(int slot, int amount) { return ContainerHelper.removeItem(items, slot, amount); }
    @Override public ItemStack removeItemNoUpdate(int slot) { return ContainerHelper.takeItem(items, slot); }
    /**
     * NonNullList.clear resets each slot to EMPTY and keeps the size.
     */
    @Override public void clearContent() { items.clear(); }

    // The block's name
    @Override
    public Component getDisplayName() {
        Identifier id = BuiltInRegistries.BLOCK.getKey(getBlockState().getBlock());
        // An id ns:name gives the key block.ns.name.
        return Component.translatable("block." + id.getNamespace() + "." + id.getPath());
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
        setChanged();
    }

    @Override
    public boolean stillValid(Player player) {
        // Valid only while this entity is still the one at its position and the player is within 8
        // blocks of the block's centre (64 is 8 squared).
        return level != null && level.getBlockEntity(worldPosition) == this
            && player.distanceToSqr(worldPosition.getX() + 0.5, worldPosition.getY() + 0.5, worldPosition.getZ() + 0.5) <= 64;
    }

    @Override
    protected void saveAdditional(ValueOutput tag) {
        super.saveAdditional(tag);
        ContainerHelper.saveAllItems(tag, items);
    }

    @Override
    protected void loadAdditional(ValueInput tag) {
        super.loadAdditional(tag);
        // A new empty list drops the old contents, so slots absent from the tag end up empty
        // instead of keeping stale stacks.
        items = NonNullList.withSize(items.size(), ItemStack.EMPTY);
        ContainerHelper.loadAllItems(tag, items);
    }
}
