// Stand-in for ServerPlayer, with a client twin.
package net.minecraft.server.level;

import java.util.*;
import net.fabricmc.fabric.api.menu.v1.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.network.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;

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

    // an extended menu's data goes through its type's stream codec to the client twin
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public OptionalInt openMenu(MenuProvider provider) {
        containerCounter = containerCounter % 100 + 1;
        // A null menu throws here; the game returns OptionalInt.empty().
        containerMenu = provider.createMenu(containerCounter, getInventory(), this);
        // Only extended menus reach the client twin; the game opens every menu there.
        if (containerMenu.getType() instanceof ExtendedMenuType type && provider instanceof ExtendedMenuProvider extended) {
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
            type.getStreamCodec().encode(buf, extended.getScreenOpeningData(this));
            client.containerMenu = type.create(containerCounter, client.getInventory(), type.getStreamCodec().decode(buf));
            containerMenu.linkClient(client.containerMenu);
            Minecraft.getInstance().setScreen(MenuScreens.create(client.containerMenu, client.getInventory(), provider.getDisplayName()));
        }
        return OptionalInt.of(containerCounter);
    }
}
