// Stand-in for Entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;

public class Entity {
    private final Level level;
    private double x, y, z;
    public Entity(Level level) { this.level = level; }
    public Level level() { return level; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double distanceToSqr(double px, double py, double pz) { return (x - px) * (x - px) + (y - py) * (y - py) + (z - pz) * (z - pz); }
}
