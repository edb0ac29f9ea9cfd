// Stand-in for Minecraft's Property: a name and its values in the game's order.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    public final String name;
    /** The first value is a new block's default. */
    public final List<T> values;

    protected Property(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    public String toString() {
        return name;
    }
}
