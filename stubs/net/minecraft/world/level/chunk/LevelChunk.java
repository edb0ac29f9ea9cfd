// Stand-in for Minecraft's LevelChunk: answers the block entities of its level, and whether it needs saving.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class LevelChunk {
    private final Level level;
    public boolean unsaved;

    public LevelChunk(Level level) {
        this.level = level;
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return level.blockEntities.get(pos);
    }
}
