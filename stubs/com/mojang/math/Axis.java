// Stand-in for Minecraft's com.mojang.math.Axis: a turn in degrees about +X or +Y as a joml quaternion.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    Axis f_252529_ = radians -> new Quaternionf().rotationX(radians);
    Axis f_252436_ = radians -> new Quaternionf().rotationY(radians);

    Quaternionf rotation(float radians);

    default Quaternionf m_252977_(float degrees) {
        return rotation((float) Math.toRadians(degrees));
    }
}
