/*
 * Keeps nine item slots and, on each rising redstone edge, tries them in order. It uses or places
 * the first stack that succeeds against the block in front, with no player in the context. The
 * same slot list backs the WorldlyContainer methods, the menu from createMenu and the sided item
 * handler, so a menu, automation on non-front faces and the deploy step all read and change one
 * shared list. powered and active track the redstone edge and mirror ACTIVE into the block-state,
 * and both are saved with the items.
 */
package com.veltedex.blockentity;

import com.veltedex.block.MachineBlock;
import com.veltedex.inventory.IItemHandler;
import com.veltedex.inventory.ItemHandlerProvider;
import com.veltedex.inventory.SidedInvWrapper;
import com.veltedex.menu.DeployerMenu;
import com.veltedex.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A 3 x 3 inventory that deploys / places / uses items on the block in
 * front when redstone-powered. Slots are exposed through an item handler.
 */
public class DeployerBlockEntity extends BlockEntity implements ItemHandlerProvider,WorldlyContainer, MenuProvider {

    /**
     * Fixed at nine slots; getItem hands out the live stack, so changing it changes the slot, and
     * loadAdditional replaces the whole list.
     */
    private NonNullList<ItemStack> items = NonNullList.withSize(9, ItemStack.EMPTY);
    private boolean powered;
    private boolean active;

    @Override
    public IItemHandler getItemHandler(Direction side) {
        // A new wrapper is built on each call over this container, so face access follows
        // getSlotsForFace and the canPlace and canTake checks.
        return new SidedInvWrapper(this, side);
    }

    public DeployerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.DEPLOYER, pos, state);
    }

    public void onNeighborChange() {
        if (level == null || level.isClientSide()) return;
        boolean signal = level.hasNeighborSignal(worldPosition);
        if (signal) {
            // Only the off-to-on edge deploys; a held signal does nothing more.
            if (powered) return;
            powered = true;
            if (!active) {
                setActive(true);
                tryDeploy();
            }
        } else {
            powered = false;
            // Unlike the breaker, this clears active as soon as the signal drops, with no tick
            // delay.
            if (active) setActive(false);
        }
        setChanged();
    }

    private void tryDeploy() {
        Direction facing = getFacing();
        // Slots are tried from 0 to 8, and only the first successful use counts, so one pulse
        // spends at most one action.
        for (int i = 0; i < items.size(); i++) {
            ItemStack stack = items.get(i);
            if (stack.isEmpty()) continue;
            if (useStack(stack, facing)) {
                // A stack that the use shrank to zero is replaced with the shared EMPTY constant.
                if (stack.isEmpty()) items.set(i, ItemStack.EMPTY);
                setChanged();
                return;
            }
        }
    }

    private boolean useStack(ItemStack stack, Direction facing) {
        BlockPos front = worldPosition.relative(facing);
        BlockState frontState = level.getBlockState(front);
        if (stack.getItem() instanceof net.minecraft.world.item.BlockItem) {
            // The hit is the machine's own center on its facing face, so the placement context
            // aims at the neighbour across that face, which is the front block.
            BlockHitResult hit = new BlockHitResult(
                net.minecraft.world.phys.Vec3.atCenterOf(worldPosition),
                facing, worldPosition, false);
            BlockPlaceContext ctx = new BlockPlaceContext(level, null,
                net.minecraft.world.InteractionHand.MAIN_HAND, stack, hit);
            // Success means the place call returned an action-consuming result.
            return ((net.minecraft.world.item.BlockItem) stack.getItem()).place(ctx).consumesAction();
        }
        // Other items click the front block on the face toward the machine, or, when the front is
        // air, the machine's own front face; for example, facing EAST with stone ahead clicks the
        // stone at x+1 on its WEST face.
        BlockPos clickPos = frontState.isAir() ? worldPosition : front;
        Direction clickFace = frontState.isAir() ? facing : facing.getOpposite();
        BlockHitResult hit = new BlockHitResult(
            net.minecraft.world.phys.Vec3.atCenterOf(clickPos),
            clickFace, clickPos, false);
        UseOnContext ctx = new UseOnContext(level, null,
            net.minecraft.world.InteractionHand.MAIN_HAND, stack, hit);
        return stack.getItem().useOn(ctx).consumesAction();
    }

    public Direction getFacing() {
        return getBlockState().getValue(MachineBlock.FACING);
    }

    private void setActive(boolean value) {
        active = value;
        if (level != null) {
            BlockState state = getBlockState();
            if (state.getValue(MachineBlock.ACTIVE) != value) {
                // Changing the block-state only on a real difference avoids extra client updates.
                level.setBlock(worldPosition, state.setValue(MachineBlock.ACTIVE, value), Block.UPDATE_CLIENTS);
            }
        }
        setChanged();
    }

    // ── MenuProvider ──
    @Override
    public Component getDisplayName() {
        return Component.translatable("block.veltedex.deployer");
    }
    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
        // The menu gets this container, so it edits the same slot list the deploy step uses.
        return new DeployerMenu(id, inv, this);
    }

    // ── WorldlyContainer ──
    @Override
    public int getContainerSize() { return 9; }
    public boolean isEmpty() {
        for (ItemStack stack : items) if (!stack.isEmpty()) return false;
        return true;
    }
    @Override
    public ItemStack getItem(int slot) { return items.get(slot); }
    public ItemStack removeItem(int slot, int amount) {
        return ContainerHelper.removeItem(items, slot, amount);
    }
    public ItemStack removeItemNoUpdate(int slot) {
        return ContainerHelper.takeItem(items, slot);
    }
    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
        setChanged();
    }
    public boolean stillValid(Player player) {
        // Valid only while this entity is still the one at its position and the player is within 8
        // blocks of its center (a squared distance of 64).
        return level != null && level.getBlockEntity(worldPosition) == this
            && player.distanceToSqr(worldPosition.getX() + 0.5, worldPosition.getY() + 0.5, worldPosition.getZ() + 0.5) <= 64;
    }
    /**
     * NonNullList.clear resets every slot to EMPTY in place, so the size stays nine.
     */
    public void clearContent() { items.clear(); }

    @Override
    public int[] getSlotsForFace(Direction side) {
        // The front face exposes no slots, so automation cannot reach the inventory from the side
        // it deploys toward; every other face exposes all nine.
        if (side == getFacing()) return new int[]{};
        return new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8};
    }

    @Override
    public boolean canPlaceItemThroughFace(int index, ItemStack stack, Direction direction) {
        // Repeats the front-face ban per slot for callers that check insertion directly.
        return direction != getFacing();
    }

    @Override
    public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
        // Extraction is likewise refused only through the front face.
        return direction != getFacing();
    }

    @Override
    protected void saveAdditional(ValueOutput tag) {
        super.saveAdditional(tag);
        ContainerHelper.saveAllItems(tag, items);
        
        tag.putBoolean("Powered", powered);
        tag.putBoolean("Active", active);
    }

    @Override
    protected void loadAdditional(ValueInput tag) {
        super.loadAdditional(tag);
        // The list is reset first so that slots missing from the saved data load as empty rather
        // than keeping old stacks.
        this.items = NonNullList.withSize(9, ItemStack.EMPTY);
        ContainerHelper.loadAllItems(tag, items);
        this.powered = tag.getBooleanOr("Powered", false);
        this.active = tag.getBooleanOr("Active", false);
    }

    @Override
    public void setRemoved() {
        super.setRemoved();
    }
}
