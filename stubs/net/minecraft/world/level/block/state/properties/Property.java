// Stand-in for Minecraft's block-state Property: a named value with a fixed set of possible values.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected Property(String name, Class<T> type) { this.name = name; this.type = type; }

    public String getName() { return name; }
    public Class<T> getValueClass() { return type; }
    public abstract List<T> getPossibleValues();
    public abstract String getName(T value);

    @Override public String toString() { return name; }
}
