// Stand-in for Minecraft's NBT Tag: here every tag is kept as a Gson tree.
package net.minecraft.nbt;

import com.google.gson.JsonElement;

public interface Tag {
    JsonElement json();
}
