// Stand-in for Minecraft's BlockState: a block with a value for each property it declared.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.Shapes;

public record BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        return (T) values.get(declared(property));
    }

    /**
     * A value outside the property's list is stored as given, where the game throws
     * IllegalArgumentException.
     */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(declared(property), value);
        return new BlockState(block, changed);
    }

    private Property<?> declared(Property<?> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot use property " + property.name + " as it does not exist in " + block);
        }
        return property;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public Block m_60734_() {
        return block;
    }

    /** A full cube hides what is behind it. */
    public boolean m_60838_(BlockGetter level, BlockPos pos) {
        return block.m_5940_(this, level, pos, null).equals(Shapes.m_83144_());
    }
}
