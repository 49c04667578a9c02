// Stand-in for Minecraft's HolderLookup: the registries a load or save may look things up in.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
