package com.veltedex.tube;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/** Tube links and routing. */
public final class TubeLib {
    private TubeLib() {}

    /** Does the tube-connectable block at pos link on its face {@code side}? */
    public static boolean canConnect(Level level, BlockPos pos, Direction side) {
        return level.getBlockEntity(pos) instanceof ITubeConnectable c && (c.getTubeConnectableSides() >> side.ordinal() & 1) != 0;
    }

    /** Sides of the tube at pos that link to a tube-connectable block or an inventory. */
    public static int getConnectionMask(Level level, BlockPos pos) {
        int mask = 0;
        for (Direction d : Direction.values()) {
            BlockPos np = pos.relative(d);
            if (canConnect(level, np, d.getOpposite()) || MachineLib.getHandler(level, np, d.getOpposite()) != null)
                mask |= 1 << d.ordinal();
        }
        return mask;
    }

    /** Puts the item into the tube at {@code tube} by its side {@code enterSide}, as the machine at source would. */
    public static boolean addToTubeRoute(Level level, TubeItem ti, BlockPos source, BlockPos tube, Direction enterSide) {
        return level.getBlockEntity(tube) instanceof ITubeConnectable c && c.tubeItemEnter(enterSide.ordinal(), 0, ti);
    }

    /**
     * The exit (a side in mask) of the cheapest route from the tube at wc to where the item goes in this mode:
     * 1 an inventory that takes (some of) it, 2 and 3 a machine that takes it back. A route costs one a tube plus
     * the weights of the blocks it enters; equal exits take turns after lastDir. -1: no route.
     */
    public static int findRoute(Level level, BlockPos wc, TubeItem ti, int mask, int mode, int lastDir) {
        int best = -1, bestCost = Integer.MAX_VALUE;
        for (int i = 1; i <= 6; i++) {
            int side = (lastDir + i) % 6;
            if ((mask >> side & 1) == 0) continue;
            int cost = routeCost(level, wc, side, ti, Math.min(mode, 2));
            if (cost >= 0 && cost < bestCost) { best = side; bestCost = cost; }
        }
        return best;
    }

    private record Step(BlockPos pos, int face, int cost) {}

    private static int routeCost(Level level, BlockPos wc, int side, TubeItem ti, int mode) {
        PriorityQueue<Step> queue = new PriorityQueue<>(Comparator.comparingInt(Step::cost));
        Set<BlockPos> seen = new HashSet<>();
        seen.add(wc);
        step(level, queue, wc, side, 0, mode);
        while (!queue.isEmpty()) {
            Step s = queue.poll();
            BlockEntity be = level.getBlockEntity(s.pos);
            if (be instanceof ITubeConnectable c && c.canRouteItems()) {
                if (!seen.add(s.pos)) continue;
                int cons = getConnectionMask(level, s.pos);
                for (int d = 0; d < 6; d++) if ((cons >> d & 1) != 0) step(level, queue, s.pos, d, s.cost + 1, mode);
            } else if (mode == 1 ? MachineLib.insert(level, s.pos, Direction.from3DDataValue(s.face), ti.item, true).getCount() < ti.item.getCount()
                    : be instanceof ITubeConnectable m && m.tubeItemCanEnter(s.face, 2, ti)) {
                return s.cost;
            }
        }
        return -1;
    }

    private static void step(Level level, PriorityQueue<Step> queue, BlockPos from, int side, int cost, int mode) {
        BlockPos np = from.relative(Direction.from3DDataValue(side));
        if (level.getBlockEntity(np) instanceof ITubeConnectable c) cost += c.tubeWeight(side ^ 1, c.canRouteItems() ? 0 : mode);
        queue.add(new Step(np, side ^ 1, cost));
    }
}
