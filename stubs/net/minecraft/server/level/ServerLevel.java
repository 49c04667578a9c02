// Stand-in for ServerLevel, with a client twin mirroring its blocks.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class ServerLevel extends Level {
    private final MinecraftServer server = new MinecraftServer();
    private final List<ServerPlayer> players = new ArrayList<>();
    private final ClientLevel client = new ClientLevel(this);

    public ServerLevel() { super(false); Minecraft.getInstance().level = client; }

    @Override public MinecraftServer getServer() { return server; }
    public List<ServerPlayer> players() { return players; }

    @Override public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (!super.setBlock(pos, state, flags)) return false;
        client.setBlock(pos, getBlockState(pos), flags);
        return true;
    }

    // server block entities, then the client twin's, then open menus sync to the clients
    public void tick() {
        tickBlockEntities();
        client.tick();
        for (ServerPlayer p : players) if (p.containerMenu != null) p.containerMenu.broadcastChanges();
    }
}
