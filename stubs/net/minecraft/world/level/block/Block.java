// Stand-in for Minecraft's Block: builds its StateDefinition through m_7926_ and keeps a default state.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;

public class Block extends BlockBehaviour {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
        m_7926_(builder);
        Map<Property<?>, Comparable<?>> values = new HashMap<>();
        for (Property<?> property : builder.properties) {
            values.put(property, property.values.get(0));
        }
        // Builds only this one state, where the game builds one for every combination of values.
        f_49792_ = new StateDefinition<>(new BlockState(this, values));
        m_49959_(f_49792_.m_61090_());
    }

    protected final void m_49959_(BlockState state) {
        defaultState = state;
    }

    public final BlockState m_49966_() {
        return defaultState;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_();
    }

    public Item m_5456_() {
        // A block with no item gives null here, where the game gives air.
        return Item.BY_BLOCK.get(this);
    }
}
