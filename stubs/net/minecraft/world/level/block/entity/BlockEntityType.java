// Stand-in for Minecraft's BlockEntityType: names a kind of block entity and the blocks it belongs to.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    public final Set<Block> validBlocks;

    private BlockEntityType(Set<Block> validBlocks) {
        this.validBlocks = validBlocks;
    }

    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }

    public static class Builder<T extends BlockEntity> {
        private final Set<Block> validBlocks;

        private Builder(Set<Block> validBlocks) {
            this.validBlocks = validBlocks;
        }

        /** The game makes such entities on clients through the factory; in this stand-in the level makes them through the block. */
        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) {
            return new Builder<>(Set.of(blocks));
        }

        public BlockEntityType<T> m_58966_(Object dataType) {
            return new BlockEntityType<>(validBlocks);
        }
    }
}
