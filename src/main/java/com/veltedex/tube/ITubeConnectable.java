package com.veltedex.tube;

/** A block entity tubes link to: a tube, or a machine at the end of a route. Sides are Direction ordinals. */
public interface ITubeConnectable {
    /** Sides (bit 1 << side) a tube may link to. */
    int getTubeConnectableSides();
    int getTubeConClass();
    /** True for tubes, which pass items on; false for machines, where routes end. */
    boolean canRouteItems();
    /** Takes an item coming in by {@code side}: type 0 travels on in a tube, type 2 is an item sent back to a machine. */
    boolean tubeItemEnter(int side, int type, TubeItem item);
    boolean tubeItemCanEnter(int side, int type, TubeItem item);
    /** What a route through this block costs on top of its length. */
    int tubeWeight(int side, int type);
}
