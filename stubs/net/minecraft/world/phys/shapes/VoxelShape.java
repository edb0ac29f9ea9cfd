// Stand-in for Minecraft's VoxelShape: the boxes it is made of, each as minX, minY, minZ, maxX, maxY, maxZ.
package net.minecraft.world.phys.shapes;

import java.util.List;

public record VoxelShape(List<List<Double>> boxes) {
}
