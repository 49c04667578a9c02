// Stand-in for Minecraft's RegistryAccess: a level's view of the registries (the built-in ones here).
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess BUILT_IN = new RegistryAccess() { };
}
