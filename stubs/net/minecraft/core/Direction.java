// Stand-in for Minecraft's Direction: the six block faces, in 3D data-value order (down, up, north, south, west, east).
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int x, y, z;

    Direction(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public int getStepX() { return x; }
    public int getStepY() { return y; }
    public int getStepZ() { return z; }
    public int get3DDataValue() { return ordinal(); }
    public Direction getOpposite() { return values()[ordinal() ^ 1]; }
    public String getSerializedName() { return name().toLowerCase(); }

    public static Direction from3DDataValue(int value) { return values()[Math.abs(value % 6)]; }

    /** The direction whose axis a view vector points along most. */
    public static Direction getApproximateNearest(double dx, double dy, double dz) {
        Direction best = NORTH;
        double bestDot = Double.NEGATIVE_INFINITY;
        for (Direction d : values()) {
            double dot = d.x * dx + d.y * dy + d.z * dz;
            if (dot > bestDot) { bestDot = dot; best = d; }
        }
        return best;
    }
}
