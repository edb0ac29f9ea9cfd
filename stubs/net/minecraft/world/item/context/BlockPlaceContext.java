// Stand-in for Minecraft's BlockPlaceContext: where a block is placed, in which level, by a player facing which way.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public class BlockPlaceContext {
    private final Level level;
    private final BlockPos pos;
    private final Direction playerFacing;

    public BlockPlaceContext(Level level, BlockPos pos, Direction playerFacing) {
        this.level = level;
        this.pos = pos;
        this.playerFacing = playerFacing;
    }

    public BlockPos m_8083_() {
        return pos;
    }

    public Level m_43725_() {
        return level;
    }

    public Direction m_8125_() {
        return playerFacing;
    }
}
