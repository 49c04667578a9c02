// Stand-in for Fabric's ExtendedMenuType: client menus built from opening data.
package net.fabricmc.fabric.api.menu.v1;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public class ExtendedMenuType<T extends AbstractContainerMenu, D> extends MenuType<T> {
    private final ExtendedFactory<T, D> factory;
    private final StreamCodec<? super RegistryFriendlyByteBuf, D> streamCodec;

    public ExtendedMenuType(ExtendedFactory<T, D> factory, StreamCodec<? super RegistryFriendlyByteBuf, D> streamCodec) {
        this.factory = factory;
        this.streamCodec = streamCodec;
    }

    public T create(int containerId, Inventory inventory, D data) { return factory.create(containerId, inventory, data); }
    public StreamCodec<? super RegistryFriendlyByteBuf, D> getStreamCodec() { return streamCodec; }

    public interface ExtendedFactory<T extends AbstractContainerMenu, D> {
        T create(int containerId, Inventory inventory, D data);
    }
}
