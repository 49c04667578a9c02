// Stand-in for IntegerProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.stream.*;

public final class IntegerProperty extends Property<Integer> {
    private IntegerProperty(int min, int max) { super(IntStream.rangeClosed(min, max).boxed().toList()); }
    /**
     * The name is ignored and the bounds are unchecked, unlike in Minecraft.
     */
    public static IntegerProperty create(String name, int min, int max) { return new IntegerProperty(min, max); }
}
