// Stand-in for Minecraft's BlockEntity: a type, a position, the state there and the level it lives in.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    public final BlockEntityType<?> type;
    private final BlockPos pos;
    public BlockState blockState;
    public Level level;
    public boolean removed;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        this.type = type;
        this.pos = pos;
        this.blockState = blockState;
    }

    public void m_142466_(CompoundTag tag) {
    }

    protected void m_183515_(CompoundTag tag) {
    }

    public final CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    public CompoundTag m_5995_() {
        return new CompoundTag();
    }

    public Packet<?> m_58483_() {
        return null;
    }

    /**
     * With no level this throws NullPointerException, where the game does nothing. It only marks
     * the chunk unsaved, without the game's comparator update.
     */
    public void m_6596_() {
        level.m_46865_(pos).unsaved = true;
    }

    public void m_7651_() {
        removed = true;
    }

    public Level m_58904_() {
        return level;
    }

    public BlockPos m_58899_() {
        return pos;
    }

    public BlockState m_58900_() {
        return blockState;
    }
}
