// Stand-in for AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    public final int containerId;
    private final MenuType<?> menuType;
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private AbstractContainerMenu remote;
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }
    public MenuType<?> getType() { return menuType; }
    public abstract boolean stillValid(Player player);
    public abstract ItemStack quickMoveStack(Player player, int index);
    public boolean clickMenuButton(Player player, int id) { return false; }
    protected Slot addSlot(Slot slot) { slot.index = slots.size(); slots.add(slot); return slot; }
    protected DataSlot addDataSlot(DataSlot dataSlot) { dataSlots.add(dataSlot); return dataSlot; }

    protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).is(block)
                && player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0, true);
    }

    // host: the client twin from ServerPlayer.openMenu gets what differs on link and broadcast
    public void linkClient(AbstractContainerMenu client) { remote = client; broadcastChanges(); }

    /**
     * Copies each differing slot and data value straight into the linked twin menu and does
     * nothing until one is linked; Minecraft instead sends changes through the menu's
     * synchronizer.
     */
    public void broadcastChanges() {
        if (remote == null) return;
        for (int i = 0; i < slots.size(); i++) {
            ItemStack stack = slots.get(i).getItem();
            if (!ItemStack.matches(stack, remote.slots.get(i).getItem())) remote.slots.get(i).set(stack.copy());
        }
        for (int i = 0; i < dataSlots.size(); i++) {
            int value = dataSlots.get(i).get();
            if (value != remote.dataSlots.get(i).get()) remote.dataSlots.get(i).set(value);
        }
    }

    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int n = start; n < end && stack.isStackable() && !stack.isEmpty(); n++) {
            Slot slot = slots.get(reverse ? end - 1 - n + start : n);
            ItemStack there = slot.getItem();
            int max = slot.getMaxStackSize(there);
            if (!there.isEmpty() && ItemStack.isSameItemSameComponents(stack, there) && there.getCount() < max) {
                int move = Math.min(stack.getCount(), max - there.getCount());
                stack.shrink(move);
                there.grow(move);
                slot.setChanged();
                moved = true;
            }
        }
        for (int n = start; n < end && !stack.isEmpty(); n++) {
            Slot slot = slots.get(reverse ? end - 1 - n + start : n);
            if (slot.getItem().isEmpty() && slot.mayPlace(stack)) {
                slot.set(stack.split(slot.getMaxStackSize(stack)));
                return true;
            }
        }
        return moved;
    }
}
