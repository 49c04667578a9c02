package com.veltedex.network;

import com.veltedex.blockentity.PneumaticTubeBlockEntity;
import com.veltedex.tube.TubeItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.block.entity.BlockEntity;

/** Client-side packet handling. Must only be referenced from client-only code paths. */
public class ClientPacketHandler {

    /** Insert or replace tube items on a PneumaticTubeBlockEntity. Ignores updates if not loaded. */
    public static void handleTubeUpsert(TubeItemUpsertPacket msg) {
        ClientLevel level = Minecraft.getInstance().level;
        if (level == null) return;

        BlockEntity be = level.getBlockEntity(msg.getPos());
        if (!(be instanceof PneumaticTubeBlockEntity tube)) return;

        for (int i = 0; i < msg.getItems().size(); i++) {
            tube.upsertItem(TubeItem.newFromNBT(msg.getItems().getCompoundOrEmpty(i), level.registryAccess()));
        }
    }
}
