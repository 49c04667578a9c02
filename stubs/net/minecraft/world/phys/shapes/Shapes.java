// Stand-in for Shapes: the full block and unions of shapes.
package net.minecraft.world.phys.shapes;

import java.util.*;

public final class Shapes {
    private Shapes() {}
    public static VoxelShape block() { return new VoxelShape(List.of(new double[] {0, 0, 0, 1, 1, 1})); }

    public static VoxelShape or(VoxelShape first, VoxelShape... others) {
        List<double[]> boxes = new ArrayList<>(first.boxes());
        for (VoxelShape s : others) boxes.addAll(s.boxes());
        return new VoxelShape(boxes);
    }
}
