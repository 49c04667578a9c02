// Stand-in for BooleanProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public final class BooleanProperty extends Property<Boolean> {
    private BooleanProperty() { super(List.of(false, true)); }
    /**
     * The name is dropped, unlike in Minecraft.
     */
    public static BooleanProperty create(String name) { return new BooleanProperty(); }
}
