// Stand-in for Mojang's Axis: rotations about an axis.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    Axis YP = angle -> new Quaternionf().rotationY(angle);

    Quaternionf rotation(float radians);
    default Quaternionf rotationDegrees(float degrees) { return rotation((float) Math.toRadians(degrees)); }
}
