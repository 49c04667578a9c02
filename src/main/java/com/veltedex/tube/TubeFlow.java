package com.veltedex.tube;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.Containers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.*;

/** The items in one tube: moves them each tick (on both sides), schedules them at the centre and passes them on. */
public abstract class TubeFlow {
    public final List<TubeItem> contents = new ArrayList<>();
    /** Items to send to the clients (server only). */
    public final List<TubeItem> pendingSync = new ArrayList<>();

    public abstract BlockEntity getParent();

    /** At the centre: sets {@code ti.side} to the side it leaves by. */
    public abstract boolean schedule(TubeItem ti, TubeScheduleContext tsc);

    /** At an exit into a block that is no tube: true when all went in, else the leftover stays in {@code ti.item}. */
    public abstract boolean handleItem(TubeItem ti, TubeScheduleContext tsc);

    public static class TubeScheduleContext {
        public final Level world;
        public final BlockPos wc;
        /** Sides the tube links to. */
        public final int cons;

        public TubeScheduleContext(Level world, BlockPos wc) {
            this.world = world;
            this.wc = wc;
            this.cons = TubeLib.getConnectionMask(world, wc);
        }
    }

    /** Takes an item coming in by its side. */
    public void add(TubeItem ti) {
        ti.scheduled = false;
        ti.progress = 0;
        ti.lastProgress = 0;
        contents.add(ti);
    }

    public boolean update() {
        Level level = getParent().getLevel();
        if (level == null || contents.isEmpty()) return false;
        TubeScheduleContext tsc = new TubeScheduleContext(level, getParent().getBlockPos());
        for (TubeItem ti : new ArrayList<>(contents)) {
            ti.lastProgress = ti.progress;
            if (ti.scheduled && ti.side < 0) continue; // client: waits for the server's exit
            ti.progress += 16;
            if (ti.progress < 128) continue;
            if (!ti.scheduled) {
                schedule(ti, tsc);
                ti.lastProgress = ti.progress;
                continue;
            }
            contents.remove(ti);
            if (!pass(ti, tsc)) {
                // no way on at this exit: turn back and return
                add(ti);
                ti.mode = 3;
                if (!level.isClientSide()) pendingSync.add(ti);
            }
        }
        return true;
    }

    private boolean pass(TubeItem ti, TubeScheduleContext tsc) {
        if ((tsc.cons >> ti.side & 1) == 0) return false;
        BlockEntity next = tsc.world.getBlockEntity(tsc.wc.relative(Direction.from3DDataValue(ti.side)));
        if (next instanceof ITubeFlow tube) {
            tube.addTubeItem(ti);
            return true;
        }
        if (tsc.world.isClientSide()) return true; // the server hands it over
        if (ti.mode > 1 && next instanceof ITubeConnectable c && c.tubeItemCanEnter(ti.side ^ 1, 2, ti))
            return c.tubeItemEnter(ti.side ^ 1, 2, ti);
        return handleItem(ti, tsc);
    }

    public void writeToNBT(ValueOutput tag, HolderLookup.Provider registries) { TubeItem.save(tag, "Items", contents, registries); }
    public void readFromNBT(ValueInput tag) { TubeItem.load(tag, "Items", contents); }

    // The tube is gone: its items drop
    public void onRemove() { drop(getParent(), contents); }

    static void drop(BlockEntity be, List<TubeItem> items) {
        Level level = be.getLevel();
        if (level == null || level.isClientSide()) return;
        BlockPos p = be.getBlockPos();
        for (TubeItem ti : items) Containers.dropItemStack(level, p.getX(), p.getY(), p.getZ(), ti.item);
        items.clear();
    }
}
