// Stands in for Minecraft's ServerPlayer: joins a ServerLevel and opens menus on the server and on its client twin.
package net.minecraft.server.level;

import java.util.OptionalInt;

import net.fabricmc.fabric.api.menu.v1.ExtendedMenuProvider;
import net.fabricmc.fabric.api.menu.v1.ExtendedMenuType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    private final LocalPlayer client;
    private int containerCounter;

    public ServerPlayer(ServerLevel level) {
        super(level);
        level.players().add(this);
        Minecraft minecraft = Minecraft.getInstance();
        client = new LocalPlayer(minecraft.level);
        minecraft.player = client;
        minecraft.gameMode = new MultiPlayerGameMode(this);
    }

    @Override
    public OptionalInt openMenu(MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        if (menu.getType() instanceof ExtendedMenuType<?, ?> type) {
            if (!(provider instanceof ExtendedMenuProvider<?> extended))
                throw new IllegalArgumentException("An extended menu type must be opened with an ExtendedMenuProvider");
            AbstractContainerMenu clientMenu = openOnClient(type, extended.getScreenOpeningData(this), menu.containerId);
            client.containerMenu = clientMenu;
            menu.linkClient(clientMenu);
            Minecraft.getInstance().setScreen(MenuScreens.create(clientMenu, client.getInventory(), provider.getDisplayName()));
        }
        containerMenu = menu;
        return OptionalInt.of(containerCounter);
    }

    @SuppressWarnings("unchecked")
    private <T extends AbstractContainerMenu, D> T openOnClient(ExtendedMenuType<T, D> type, Object data, int containerId) {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        type.getStreamCodec().encode(buf, (D) data);
        Inventory inventory = client.getInventory();
        return type.create(containerId, inventory, type.getStreamCodec().decode(buf));
    }
}
