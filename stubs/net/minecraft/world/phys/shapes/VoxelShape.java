// Stand-in for VoxelShape: a block's outline as a union of boxes, in block units (0-1).
package net.minecraft.world.phys.shapes;

import java.util.List;

public record VoxelShape(List<double[]> boxes) {
}
