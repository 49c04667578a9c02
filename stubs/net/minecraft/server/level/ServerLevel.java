// Stand-in for Minecraft's ServerLevel: a server world with its server, players and a client twin that mirrors its blocks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final MinecraftServer server = new MinecraftServer();
    private final List<ServerPlayer> players = new ArrayList<>();
    private final ClientLevel client;

    /** A new empty world; its client twin becomes Minecraft.getInstance().level. */
    public ServerLevel() {
        super(false);
        client = new ClientLevel(this);
        Minecraft.getInstance().level = client;
    }

    @Override public MinecraftServer getServer() { return server; }
    public List<ServerPlayer> players() { return players; }
    public ClientLevel client() { return client; }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (!super.setBlock(pos, state, flags)) return false;
        client.setBlock(pos, getBlockState(pos), flags);
        return true;
    }

    /** One game tick: server block entities, then the client twin's, then open menus sync to their clients. */
    public void tick() {
        tickBlockEntities();
        client.tick();
        for (ServerPlayer p : new ArrayList<>(players)) if (p.containerMenu != null) p.containerMenu.broadcastChanges();
    }
}
