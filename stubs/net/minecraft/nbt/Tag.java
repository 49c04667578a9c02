// Stand-in for NBT Tag, kept as a Gson tree.
package net.minecraft.nbt;

import com.google.gson.*;

public interface Tag {
    JsonElement json();
}
