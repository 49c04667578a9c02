/*
 * Block entity for a pneumatic tube that holds in-flight items in an anonymous TubeFlow, picks
 * each item's exit side and keeps clients in step with the server. Each tick runs the flow's
 * update and, on the server, sends every item queued in pendingSync to clients tracking the chunk
 * in one upsert packet. Items arrive through tubeItemEnter or addTubeItem, schedule chooses their
 * exit side, and handleItem pushes them into the neighbour on that side. On the client, upsertItem
 * merges server updates by item id. lastDir is a round-robin cursor shared by all items and saved
 * with the block.
 */
package com.veltedex.blockentity;

import com.veltedex.registry.ModBlockEntities;
import com.veltedex.tube.ITubeFlow;
import com.veltedex.tube.MachineLib;
import com.veltedex.tube.TubeFlow;
import com.veltedex.tube.TubeItem;
import com.veltedex.tube.TubeLib;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class PneumaticTubeBlockEntity extends BlockEntity implements ITubeFlow {
    /**
     * Round-robin cursor over exit sides, saved under lastDir so the rotation survives reloads.
     */
    private byte lastDir = 0;

    private final TubeFlow flow = new TubeFlow() {
        @Override public BlockEntity getParent() { return PneumaticTubeBlockEntity.this; }

        @Override
        public boolean schedule(TubeItem ti, TubeScheduleContext tsc) {
            ti.scheduled = true;
            ti.progress = 0;

            // Exit mask is the connected sides minus the side the item came in on; e.g. cons
            // 0b111111 with side 2 gives 0b111011.
            int m = tsc.cons & ~(1 << ti.side);
            // No other connected side, so the item keeps its current side.
            if (m == 0) return true;
            // A single exit needs no routing, so client and server agree without a sync.
            if (Integer.bitCount(m) == 1) { ti.side = (byte) Integer.numberOfTrailingZeros(m); return true; }

            // several possible exits: the client leaves the side open and waits for the server's decision
            if (tsc.world.isClientSide()) { ti.side = -1; return true; }

            // server picks the exit and queues the item for syncing to clients
            pendingSync.add(ti);
            // Mode 3 is kept so the fallback below can retry it in mode 1; any other mode starts
            // at 1.
            if (ti.mode != 3) ti.mode = 1;
            ti.side = (byte) TubeLib.findRoute(tsc.world, tsc.wc, ti, m, ti.mode, PneumaticTubeBlockEntity.this.lastDir);
            if (ti.side >= 0) {
                // Advance the cursor to the lowest exit above lastDir, wrapping to the lowest
                // exit. E.g. m 0b101010, lastDir 3: (2<<3)-1 is 15, f is 0b100000, lastDir becomes
                // 5; next time (2<<5)-1 is 63, f is 0, so f is m and lastDir becomes 1.
                int f = m & ~((2 << PneumaticTubeBlockEntity.this.lastDir) - 1); if (f == 0) f = m; // cyclic
                PneumaticTubeBlockEntity.this.lastDir = (byte) (f == 0 ? 0 : Integer.numberOfTrailingZeros(f));
            } else {
                // no route found: try mode 2, then mode 1 for returning items, else round-robin over the exits
                ti.side = (byte) TubeLib.findRoute(tsc.world, tsc.wc, ti, tsc.cons, 2, PneumaticTubeBlockEntity.this.lastDir);
                // This search uses all connected sides, the entry side included, and a hit leaves
                // lastDir unchanged.
                if (ti.side >= 0) { ti.mode = 2; return true; }
                // A mode-3 item gets a mode-1 search over all connected sides; a hit here also
                // leaves lastDir unchanged.
                if (ti.mode == 3) ti.side = (byte) TubeLib.findRoute(tsc.world, tsc.wc, ti, tsc.cons, 1, PneumaticTubeBlockEntity.this.lastDir);
                ti.mode = 1;
                if (ti.side < 0) {
                    // Round-robin fallback: the cursor itself becomes the exit, then advances as
                    // above.
                    ti.side = PneumaticTubeBlockEntity.this.lastDir;
                    int f = m & ~((2 << PneumaticTubeBlockEntity.this.lastDir) - 1); if (f == 0) f = m;
                    PneumaticTubeBlockEntity.this.lastDir = (byte) (f == 0 ? 0 : Integer.numberOfTrailingZeros(f));
                }
            }
            return true;
        }

        @Override
        public boolean handleItem(TubeItem ti, TubeScheduleContext tsc) {
            Direction d = Direction.from3DDataValue(ti.side);
            BlockPos np = tsc.wc.relative(d);
            // insert the whole stack into the neighbour; MachineLib.insert returns the leftover
            ItemStack leftover = MachineLib.insert(tsc.world, np, d.getOpposite(), ti.item, false);
            // Fully inserted returns true; otherwise the item keeps only the leftover and false is
            // returned.
            if (leftover.isEmpty()) return true;
            ti.item = leftover;
            return false;
        }
    };

    public PneumaticTubeBlockEntity(BlockPos pos, BlockState state) {
        this(ModBlockEntities.PNEUMATIC_TUBE, pos, state);
    }

    protected PneumaticTubeBlockEntity(net.minecraft.world.level.block.entity.BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, PneumaticTubeBlockEntity be) {
        // A change reported by the flow marks the block dirty so it is saved.
        if (be.flow.update()) be.setChanged();

        // send pending items, once each, to the clients tracking this chunk
        if (!level.isClientSide() && !be.flow.pendingSync.isEmpty()) {
            net.minecraft.nbt.ListTag list = new net.minecraft.nbt.ListTag();
            java.util.Set<Integer> done = new java.util.HashSet<>();
            for (TubeItem ti : be.flow.pendingSync) {
                // An item can be queued twice in one tick, on entry and again when scheduled, so
                // the id set sends it once.
                if (!done.add(ti.id)) continue;
                CompoundTag t = new CompoundTag();
                ti.writeToNBT(t, level.registryAccess());
                list.add(t);
            }
            // Cleared before sending, so the next tick starts with an empty queue.
            be.flow.pendingSync.clear();
            com.veltedex.network.ModNetworking.sendToTracking(level, level.getChunkAt(pos).getPos(),
                    new com.veltedex.network.TubeItemUpsertPacket(pos, list));
        }
    }

    // ---- ITubeFlow ----
    @Override public int getTubeConnectableSides() { return 0x3F; }
    @Override public int getTubeConClass() { return 0; }
    @Override public boolean canRouteItems() { return true; }

    @Override
    public boolean tubeItemEnter(int side, int type, TubeItem item) {
        // Only type 0 is accepted, matching tubeItemCanEnter.
        if (type != 0) return false;
        item.side = (byte) side;
        flow.add(item);
        setChanged();
        // New items on the server are queued so clients learn of them on the next tick.
        if (level != null && !level.isClientSide()) flow.pendingSync.add(item);
        return true;
    }

    @Override
    public boolean tubeItemCanEnter(int side, int type, TubeItem item) {
        return type == 0;
    }

    @Override
    public int tubeWeight(int side, int type) { return 0; }

    @Override
    public void addTubeItem(TubeItem item) {
        if (level != null && level.isClientSide()) {
            // skip items this tube already holds (e.g. received through an upsert)
            for (TubeItem t : flow.contents) if (t.id == item.id) return;
        }
        item.side = (byte) (item.side ^ 1);   // flip to the opposite side
        item.progress = 0;
        // Movement restarts for the new tube: progress 0 and not yet scheduled.
        item.lastProgress = -16;
        item.scheduled = false;
        flow.contents.add(item);
        setChanged();
    }

    @Override public TubeFlow getTubeFlow() { return flow; }

    @Override
    protected void saveAdditional(ValueOutput tag) {
        super.saveAdditional(tag);
        // Registry access is null when no level is attached.
        flow.writeToNBT(tag, level != null ? level.registryAccess() : null);
        tag.putByte("lastDir", lastDir);
    }

    @Override
    protected void loadAdditional(ValueInput tag) {
        super.loadAdditional(tag);
        flow.readFromNBT(tag);
        // Tags without lastDir load the cursor as 0.
        lastDir = tag.getByteOr("lastDir", (byte) 0);
    }

    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The update tag is the full saved data without id or position metadata.
        return saveWithoutMetadata(registries);
    }

    @Override
    public net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket getUpdatePacket() {
        return net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket.create(this);
    }

    public void handleUpdateTag(ValueInput tag) {
        // Each received item is merged by id rather than replacing the contents, so items missing
        // from the list stay.
        for (CompoundTag t : tag.listOrEmpty("Items", CompoundTag.CODEC)) {
            upsertItem(TubeItem.newFromNBT(t, tag.lookup()));
        }
    }

    /** Client: add or update an in-flight item received from the server. */
    public void upsertItem(TubeItem inc) {
        for (TubeItem ti : flow.contents) {
            if (ti.id == inc.id) {
                ti.item = inc.item;
                ti.color = inc.color;
                ti.power = inc.power;
                ti.mode = inc.mode;
                // E.g. client progress 10 and server 8 on the same side keep 10, so the item never
                // jumps back; a changed side takes 8.
                if (ti.side != inc.side || ti.scheduled != inc.scheduled) {
                    // route changed: take the server's state as is
                    ti.side = inc.side;
                    ti.scheduled = inc.scheduled;
                    ti.progress = inc.progress;
                    ti.lastProgress = inc.lastProgress;
                } else if (inc.progress > ti.progress) {
                    // same route: only move progress forward
                    ti.progress = inc.progress;
                    ti.lastProgress = inc.lastProgress;
                }
                return;
            }
        }
        // new here: drop the same item from adjacent tubes so it isn't held twice
        if (level != null) {
            // All six neighbours are checked, but only pneumatic tubes are cleaned.
            for (Direction d : Direction.values()) {
                BlockEntity nbe = level.getBlockEntity(worldPosition.relative(d));
                if (nbe instanceof PneumaticTubeBlockEntity n) {
                    n.flow.contents.removeIf(t -> t.id == inc.id);
                }
            }
        }
        flow.contents.add(inc);
    }

    @Override
    public void setRemoved() {
        // Flow cleanup runs before the block entity is marked removed.
        flow.onRemove();
        super.setRemoved();
    }
}
