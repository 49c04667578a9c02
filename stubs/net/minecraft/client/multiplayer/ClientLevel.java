// Stand-in for Minecraft's ClientLevel: the client twin of a ServerLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final ServerLevel server;

    public ClientLevel(ServerLevel server) {
        super(true);
        this.server = server;
    }

    // the recipes the server sent: all of them
    public RecipeManager getRecipeManager() { return server.getServer().getRecipeManager(); }
    public void tick() { tickBlockEntities(); }
}
