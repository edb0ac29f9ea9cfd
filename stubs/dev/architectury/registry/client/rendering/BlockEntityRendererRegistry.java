// Stand-in for Architectury API's BlockEntityRendererRegistry: keeps the renderer provider for each block entity type.
package dev.architectury.registry.client.rendering;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BlockEntityRendererRegistry {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    public static <T extends BlockEntity> void register(BlockEntityType<T> type, BlockEntityRendererProvider<? super T> provider) {
        PROVIDERS.put(type, provider);
    }

    /** The game's part: builds the renderer registered for a type, as the game does when it loads. */
    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> BlockEntityRenderer<T> create(BlockEntityType<T> type) {
        return ((BlockEntityRendererProvider<T>) PROVIDERS.get(type)).create(new BlockEntityRendererProvider.Context());
    }
}
