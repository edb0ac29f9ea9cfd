// Stand-in for a Minecraft Level: block states, block entities and fluids by position, with what dropped,
// which ticks were scheduled and which update packets were sent to clients.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class Level implements LevelAccessor {
    public record ScheduledTick(BlockPos pos, Fluid fluid, int delay) {
    }

    public final Map<BlockPos, BlockState> states = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final Map<BlockPos, FluidState> fluids = new HashMap<>();
    public final List<ItemStack> drops = new ArrayList<>();
    public final List<ScheduledTick> ticks = new ArrayList<>();
    public final List<Packet<?>> sent = new ArrayList<>();
    private final LevelChunk chunk = new LevelChunk(this);

    /**
     * As the game sets a block: the old block's m_6810_ runs, the new block's entity is made
     * through m_142194_ when the block changes, and each neighbour's shape is updated.
     */
    public void setBlock(BlockPos pos, BlockState state) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) {
            return;
        }
        states.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        BlockEntity entity = blockEntities.get(pos);
        if (entity != null) {
            entity.blockState = state;
        } else if (state.m_60734_() instanceof EntityBlock block) {
            entity = block.m_142194_(pos, state);
            entity.level = this;
            blockEntities.put(pos, entity);
        }
        for (Direction direction : Direction.values()) {
            BlockPos next = pos.relative(direction);
            BlockState neighbour = m_8055_(next);
            setBlock(next, neighbour.m_60734_().m_7417_(neighbour, direction.m_122424_(), state, this, next, pos));
        }
    }

    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public FluidState m_6425_(BlockPos pos) {
        return fluids.getOrDefault(pos, Fluids.EMPTY.state);
    }

    public LevelChunk m_46865_(BlockPos pos) {
        return chunk;
    }

    /** As the game's server does: the block entity's update packet goes to the clients. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity entity = blockEntities.get(pos);
        Packet<?> packet = entity == null ? null : entity.m_58483_();
        if (packet != null) {
            sent.add(packet);
        }
    }

    /** No comparators stand in this level, so there is no signal to update. */
    public void m_46717_(BlockPos pos, Block block) {
    }

    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
        ticks.add(new ScheduledTick(pos, fluid, delay));
    }
}
