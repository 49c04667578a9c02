// Stand-in for ContainerHelper.
package net.minecraft.world;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.*;

public class ContainerHelper {
    public static ItemStack removeItem(List<ItemStack> items, int slot, int amount) { return slot >= 0 && slot < items.size() && amount > 0 ? items.get(slot).split(amount) : ItemStack.EMPTY; }
    public static ItemStack takeItem(List<ItemStack> items, int slot) { return slot >= 0 && slot < items.size() ? items.set(slot, ItemStack.EMPTY) : ItemStack.EMPTY; }

    public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> items) {
        ValueOutput.TypedOutputList<CompoundTag> list = output.list("Items", CompoundTag.CODEC);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEmpty()) continue;
            CompoundTag tag = (CompoundTag) items.get(i).save(RegistryAccess.BUILT_IN);
            tag.putByte("Slot", (byte) i);
            list.add(tag);
        }
    }

    public static void loadAllItems(ValueInput input, NonNullList<ItemStack> items) {
        for (CompoundTag tag : input.listOrEmpty("Items", CompoundTag.CODEC)) {
            int slot = tag.getByteOr("Slot", (byte) 0) & 255;
            if (slot < items.size()) items.set(slot, ItemStack.parseOptional(input.lookup(), tag));
        }
    }
}
