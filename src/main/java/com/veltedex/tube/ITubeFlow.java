package com.veltedex.tube;

/** A tube: holds the items travelling through it. */
public interface ITubeFlow extends ITubeConnectable {
    /** Takes an item leaving a neighbour tube by the item's side. */
    void addTubeItem(TubeItem item);
    TubeFlow getTubeFlow();
}
