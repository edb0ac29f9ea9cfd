// Stand-in for Minecraft's Shapes.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

public class Shapes {
    public static VoxelShape m_83144_() {
        return m_83048_(0, 0, 0, 1, 1, 1);
    }

    public static VoxelShape m_83048_(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new VoxelShape(List.of(List.of(minX, minY, minZ, maxX, maxY, maxZ)));
    }

    /**
     * Lists the boxes side by side, where the game merges them into one shape.
     */
    public static VoxelShape m_83124_(VoxelShape first, VoxelShape... others) {
        List<List<Double>> boxes = new ArrayList<>(first.boxes());
        for (VoxelShape other : others) {
            boxes.addAll(other.boxes());
        }
        return new VoxelShape(boxes);
    }
}
