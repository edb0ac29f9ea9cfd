/*
 * The mod's shared content. The two shelf blocks, an item for each and their block entity types
 * are declared on Architectury DeferredRegisters and created when initializeServer registers them;
 * initializeClient adds the renderers that draw what each shelf holds.
 */
package com.daldavex;

import com.daldavex.blocks.FloorShelf;
import com.daldavex.blocks.FloorShelfBlockEntity;
import com.daldavex.blocks.Shelf;
import com.daldavex.blocks.ShelfBlockEntity;
import com.daldavex.client.ber.FloorShelfBER;
import com.daldavex.client.ber.ShelfBER;

import dev.architectury.event.events.client.ClientLifecycleEvent;
import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class ShelfModCommon {
    public static final String MOD_ID = "shelfmod";

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(MOD_ID, Registries.f_256747_);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(MOD_ID, Registries.f_256913_);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(MOD_ID, Registries.f_256922_);

    public static final RegistrySupplier<Block> SHELF = BLOCKS.register("shelf",
            () -> new Shelf(BlockBehaviour.Properties.m_60939_(Material.f_76320_)));
    public static final RegistrySupplier<Block> FLOOR_SHELF = BLOCKS.register("floor_shelf",
            () -> new FloorShelf(BlockBehaviour.Properties.m_60939_(Material.f_76320_)));

    public static final RegistrySupplier<Item> SHELF_ITEM = ITEMS.register("shelf",
            () -> new BlockItem(SHELF.get(), new Item.Properties()));
    public static final RegistrySupplier<Item> FLOOR_SHELF_ITEM = ITEMS.register("floor_shelf",
            () -> new BlockItem(FLOOR_SHELF.get(), new Item.Properties()));

    public static final RegistrySupplier<BlockEntityType<ShelfBlockEntity>> SHELF_BLOCK_ENTITY = BLOCK_ENTITIES.register("shelf",
            () -> BlockEntityType.Builder.m_155273_(ShelfBlockEntity::new, SHELF.get()).m_58966_(null));
    public static final RegistrySupplier<BlockEntityType<FloorShelfBlockEntity>> FLOOR_SHELF_BLOCK_ENTITY = BLOCK_ENTITIES.register("floor_shelf",
            () -> BlockEntityType.Builder.m_155273_(FloorShelfBlockEntity::new, FLOOR_SHELF.get()).m_58966_(null));

    /**
     * Blocks first, as the items and block entity types are built from them.
     */
    public static void initializeServer() {
        BLOCKS.register();
        ITEMS.register();
        BLOCK_ENTITIES.register();
    }

    /**
     * The block entity types exist only once registration has run, so the renderers are
     * registered at client setup.
     */
    public static void initializeClient() {
        ClientLifecycleEvent.CLIENT_SETUP.register(minecraft -> {
            BlockEntityRendererRegistry.register(SHELF_BLOCK_ENTITY.get(), ShelfBER::new);
            BlockEntityRendererRegistry.register(FLOOR_SHELF_BLOCK_ENTITY.get(), FloorShelfBER::new);
        });
    }

    /**
     * True for the two shelf items, which the shelves refuse to hold.
     */
    public static boolean isShelf(Item item) {
        return item == SHELF_ITEM.get() || item == FLOOR_SHELF_ITEM.get();
    }
}
