/*
 * Drives the shelf mod the way the game would and checks the results. The static block starts the
 * mod, fires client setup and adds two plain items; each test then places a shelf at one fixed
 * position, clicks it with a held stack at a point inside the block, and reads the block entity's
 * slots, the level's drops, sent packets or the item renderer's recorded draws. The helpers share
 * the instance's level, player and pos, so placing twice in one test replaces the first shelf at
 * the same spot. JUnit builds a fresh instance for each test, but the static registrations and the
 * client's single item renderer, with its drawn list, carry over between tests.
 */
package com.daldavex;

import static com.daldavex.ShelfModCommon.*;
import static org.junit.jupiter.api.Assertions.*;

import com.daldavex.blocks.FloorShelf;
import com.daldavex.blocks.FloorShelfBlockEntity;
import com.daldavex.blocks.Shelf;
import com.daldavex.blocks.ShelfBlockEntity;
import com.daldavex.forge.ShelfModForge;
import com.mojang.blaze3d.vertex.PoseStack;
import dev.architectury.event.events.client.ClientLifecycleEvent;
import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry;
import dev.architectury.registry.registries.RegistrySupplier;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class ShelfModTest {
    /**
     * Items made outside the mod. The static block enters the two items in the item registry under
     * minecraft ids; STONE itself never goes into the block registry.
     */
    static final Item STICK = new Item(new Item.Properties());
    static final Block STONE = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76320_));
    static final Item STONE_ITEM = new BlockItem(STONE, new Item.Properties());

    static {
        // As Forge starts the mod, then the game's client setup; the game registers its own items.
        new ShelfModForge();
        // Runs every client setup listener registered so far, which includes the mod's renderer
        // registration; that listener calls get() on the block entity types, which throws unless
        // the line above has already registered them.
        ClientLifecycleEvent.CLIENT_SETUP.listeners.forEach(listener -> listener.stateChanged(Minecraft.m_91087_()));
        Registry.get(Registries.f_256913_).entries.put("minecraft:stick", STICK);
        Registry.get(Registries.f_256913_).entries.put("minecraft:stone", STONE_ITEM);
    }

    /**
     * Not final, because the waterlogging test swaps in a fresh level for each round.
     */
    Level level = new Level();
    final Player player = new Player();
    final BlockPos pos = new BlockPos(10, 64, 5);

    /**
     * Asks the block for its placement state given the player's facing, then stores it at pos. The
     * return value is read back from the level, so it is what setBlock actually kept. Placing over
     * an existing shelf replaces it, which the breaking test uses to trigger drops.
     */
    BlockState place(RegistrySupplier<Block> block, Direction playerFacing) {
        level.setBlock(pos, block.get().m_5573_(new BlockPlaceContext(level, pos, playerFacing)));
        return level.m_8055_(pos);
    }

    /**
     * The offsets are block-relative, from 0 to 1 on each axis. The held stack goes into the hand
     * as the same object, so tests can use assertSame to tell whether the shelf took it, swapped
     * it or left it alone.
     */
    InteractionResult click(ItemStack held, double x, double y, double z) {
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        BlockState state = level.m_8055_(pos);
        Vec3 hit = new Vec3(pos.x() + x, pos.y() + y, pos.z() + z);
        return state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(hit, pos));
    }

    /**
     * Any entity that is not a ShelfBlockEntity is cast to FloorShelfBlockEntity, so another type
     * fails with a ClassCastException.
     */
    static NonNullList<ItemStack> inv(BlockEntity entity) {
        return entity instanceof ShelfBlockEntity shelf ? shelf.inv : ((FloorShelfBlockEntity) entity).inv;
    }

    NonNullList<ItemStack> inv() {
        return inv(level.blockEntities.get(pos));
    }

    /**
     * Gives one "item xcount" string per slot, empty slots included, so inventories held by
     * different entities can be compared by value rather than by stack identity.
     */
    static List<String> contents(BlockEntity entity) {
        return inv(entity).stream().map(stack -> stack.m_41720_() + " x" + stack.count).toList();
    }

    @Test
    void loadingRegistersBothShelvesTheirItemsAndEntityTypes() {
        // Each id is MOD_ID, a colon and the name given to register, so "shelf" becomes
        // "shelfmod:shelf".
        assertSame(SHELF.get(), Registry.get(Registries.f_256747_).entries.get("shelfmod:shelf"));
        assertSame(FLOOR_SHELF.get(), Registry.get(Registries.f_256747_).entries.get("shelfmod:floor_shelf"));
        assertSame(SHELF.get(), ((BlockItem) Registry.get(Registries.f_256913_).entries.get("shelfmod:shelf")).m_40614_());
        assertSame(FLOOR_SHELF.get(), ((BlockItem) Registry.get(Registries.f_256913_).entries.get("shelfmod:floor_shelf")).m_40614_());
        assertTrue(isShelf(SHELF_ITEM.get()) && isShelf(FLOOR_SHELF_ITEM.get()));
        assertFalse(isShelf(STICK));

        // Placing is what creates the block entity, so this checks its type against the registered
        // one and that each type accepts only its own block.
        place(SHELF, Direction.NORTH);
        assertSame(Registry.get(Registries.f_256922_).entries.get("shelfmod:shelf"), level.blockEntities.get(pos).type);
        assertEquals(java.util.Set.of(SHELF.get()), SHELF_BLOCK_ENTITY.get().validBlocks);
        place(FLOOR_SHELF, Direction.NORTH);
        assertSame(Registry.get(Registries.f_256922_).entries.get("shelfmod:floor_shelf"), level.blockEntities.get(pos).type);
        assertEquals(java.util.Set.of(FLOOR_SHELF.get()), FLOOR_SHELF_BLOCK_ENTITY.get().validBlocks);
    }

    @Test
    void placingTurnsTheShelfToThePlacerAndTakesWaterFromItsPosition() {
        // player's facing -> the wall shelf's half of the block
        Map<Direction, List<Double>> halves = Map.of(
                Direction.NORTH, List.of(0.0, 0.0, 0.0, 1.0, 1.0, 0.5),
                Direction.SOUTH, List.of(0.0, 0.0, 0.5, 1.0, 1.0, 1.0),
                Direction.WEST, List.of(0.0, 0.0, 0.0, 0.5, 1.0, 1.0),
                Direction.EAST, List.of(0.5, 0.0, 0.0, 1.0, 1.0, 1.0));
        halves.forEach((playerFacing, box) -> {
            BlockState wall = place(SHELF, playerFacing);
            // The shelf faces opposite to the player: facing NORTH when placing gives a
            // SOUTH-facing shelf.
            assertEquals(playerFacing.m_122424_(), wall.m_61143_(Shelf.FACING));
            assertFalse(wall.m_61143_(Shelf.WATERLOGGED));
            assertEquals(List.of(box), wall.m_60734_().m_5940_(wall, level, pos, null).boxes());
        });

        // Water already at pos before placing must come through as WATERLOGGED true.
        level.fluids.put(pos, Fluids.f_76193_.m_76068_(false));
        BlockState floor = place(FLOOR_SHELF, Direction.EAST);
        assertEquals(Direction.WEST, floor.m_61143_(FloorShelf.FACING));
        assertTrue(floor.m_61143_(FloorShelf.WATERLOGGED));
        // facing west, the raised pieces stand on the Z edges
        assertEquals(Shapes.m_83124_(Shapes.m_83048_(0, 0, 0, 1, 0.3125, 1),
                Shapes.m_83048_(0.3125, 0.3125, 0, 0.6875, 0.5, 0.0625),
                Shapes.m_83048_(0.3125, 0.3125, 0.9375, 0.6875, 0.5, 1)), floor.m_60734_().m_5940_(floor, level, pos, null));
    }

    @Test
    void wallShelfPutsSwapsAndTakesButRefusesShelves() {
        // With a player facing south, a hit at x 0.8, y 0.3 lands in slot 1.
        place(SHELF, Direction.SOUTH);
        ItemStack sticks = new ItemStack(STICK, 3);
        // The whole stack moves into the slot as the same object, and the hand is left empty.
        assertEquals(InteractionResult.SUCCESS, click(sticks, 0.8, 0.3, 0.5));
        assertSame(sticks, inv().get(1));
        assertTrue(player.m_21205_().m_41619_());

        // A click on a full slot swaps: the stone stack goes in and the three sticks come back to
        // the hand.
        click(new ItemStack(STONE_ITEM, 2), 0.8, 0.3, 0.5);
        assertSame(sticks, player.m_21205_());
        assertEquals(STONE_ITEM + " x2", contents(level.blockEntities.get(pos)).get(1));

        // An empty hand takes the slot's stack back.
        click(ItemStack.f_41583_, 0.8, 0.3, 0.5);
        assertSame(STONE_ITEM, player.m_21205_().m_41720_());
        assertTrue(inv().get(1).m_41619_());

        ItemStack shelf = new ItemStack(SHELF_ITEM.get());
        // A shelf item is refused with FAIL even on an empty slot. The hand keeps it and every
        // slot stays empty.
        assertEquals(InteractionResult.FAIL, click(shelf, 0.2, 0.7, 0.5));
        assertSame(shelf, player.m_21205_());
        assertTrue(inv().stream().allMatch(ItemStack::m_41619_));
    }

    @Test
    void wallShelfSlotIsTheQuarterSeenFromItsFront() {
        // player's facing -> a hit on the shelf's front, in the right upper quarter seen from there
        Map<Direction, Vec3> rightUpper = Map.of(
                Direction.SOUTH, new Vec3(0.8, 0.7, 0.5),
                Direction.NORTH, new Vec3(0.2, 0.7, 0.5),
                Direction.WEST, new Vec3(0.5, 0.7, 0.8),
                Direction.EAST, new Vec3(0.5, 0.7, 0.2));
        rightUpper.forEach((playerFacing, hit) -> {
            // Clearing to air first gives each direction an empty shelf. A shelf that is only
            // turned keeps its entity and its stacks, as the breaking test checks.
            level.setBlock(pos, Blocks.f_50016_.m_49966_());
            place(SHELF, playerFacing);
            click(new ItemStack(STICK), hit.f_82479_, hit.f_82480_, hit.f_82481_);
            assertSame(STICK, inv().get(3).m_41720_(), "placed facing " + playerFacing);
        });
    }

    @Test
    void floorShelfPutsAndTakesByQuarterAndLeavesAHeldStackOnAFullSlot() {
        place(FLOOR_SHELF, Direction.NORTH);
        // Pairs of x and z for slots 0 to 3, with NORTH placement. The click height 0.3125 is the
        // top of the base slab in the floor shape.
        double[][] quarters = {{0.2, 0.2}, {0.7, 0.2}, {0.2, 0.7}, {0.7, 0.7}};
        for (int slot = 0; slot < 4; slot++) {
            // Sizes of 1 to 4 let the later lines identify slots by count: slot 3 holds 4 and slot
            // 2 holds 3.
            ItemStack stack = new ItemStack(STICK, slot + 1);
            click(stack, quarters[slot][0], 0.3125, quarters[slot][1]);
            assertSame(stack, inv().get(slot));
        }

        ItemStack stone = new ItemStack(STONE_ITEM);
        // Unlike the wall shelf, a full floor slot returns SUCCESS but keeps the held stone and
        // leaves the 4 sticks in place.
        assertEquals(InteractionResult.SUCCESS, click(stone, 0.7, 0.3125, 0.7));
        assertSame(stone, player.m_21205_());
        assertEquals(4, inv().get(3).count);

        click(ItemStack.f_41583_, 0.2, 0.3125, 0.7);
        assertEquals(3, player.m_21205_().count);
        assertTrue(inv().get(2).m_41619_());
    }

    @Test
    void breakingDropsTheStacksAndTheShelfButTurningKeepsThem() {
        place(SHELF, Direction.NORTH);
        // For a player facing north, a hit at x 0.2, y 0.2 goes to slot 1.
        click(new ItemStack(STICK, 5), 0.2, 0.2, 0.5);
        BlockEntity wall = level.blockEntities.get(pos);
        // Changing only FACING keeps the same block entity and its 5 sticks, and drops nothing.
        level.setBlock(pos, level.m_8055_(pos).m_61124_(Shelf.FACING, Direction.EAST));
        assertSame(wall, level.blockEntities.get(pos));
        assertEquals(5, inv().get(1).count);
        assertTrue(level.drops.isEmpty());

        // Replacing the wall shelf drops its stacks first and then the shelf item, and marks the
        // old entity removed.
        place(FLOOR_SHELF, Direction.NORTH);
        assertEquals(List.of(STICK, SHELF_ITEM.get()), level.drops.stream().map(ItemStack::m_41720_).toList());
        assertTrue(wall.removed);

        click(new ItemStack(STONE_ITEM), 0.7, 0.3125, 0.7);
        // Clears the earlier drops so that only the floor shelf's drops are compared.
        level.drops.clear();
        level.setBlock(pos, Blocks.f_50016_.m_49966_());
        assertEquals(List.of(STONE_ITEM, FLOOR_SHELF_ITEM.get()), level.drops.stream().map(ItemStack::m_41720_).toList());
        assertNull(level.blockEntities.get(pos));
    }

    @Test
    void stacksSurviveTheSaveAndEachClickReachesClients() {
        for (RegistrySupplier<Block> block : List.of(SHELF, FLOOR_SHELF)) {
            BlockState state = place(block, Direction.SOUTH);
            BlockEntity entity = level.blockEntities.get(pos);
            // saved and client are built by the block itself but are never put into the level, so
            // only the data loaded below can fill them.
            BlockEntity saved = ((EntityBlock) block.get()).m_142194_(pos, state);
            BlockEntity client = ((EntityBlock) block.get()).m_142194_(pos, state);
            click(new ItemStack(STICK, 2), 0.2, 0.7, 0.7);
            click(new ItemStack(STONE_ITEM), 0.8, 0.2, 0.2);

            // Loads what entity writes into the empty entity. Both stacks must survive, with the
            // same items and counts in the same slots.
            saved.m_142466_(entity.m_187482_());
            assertEquals(2, inv(saved).stream().filter(stack -> !stack.m_41619_()).count());
            assertEquals(contents(entity), contents(saved));

            // The level's most recent packet is taken as the update sent for the last click.
            client.m_142466_(((ClientboundBlockEntityDataPacket) level.sent.get(level.sent.size() - 1)).m_131708_());
            assertEquals(contents(entity), contents(client));
            // Taking a stack must reach the client too: the client's load has to empty that slot,
            // not just fill the slots that hold stacks.
            click(ItemStack.f_41583_, 0.2, 0.7, 0.7);
            client.m_142466_(((ClientboundBlockEntityDataPacket) level.sent.get(level.sent.size() - 1)).m_131708_());
            assertEquals(contents(entity), contents(client), "a stack taken from " + block.get());
        }
    }

    @Test
    void waterloggedShelvesReportWaterAndTickItWhenANeighbourChanges() {
        for (RegistrySupplier<Block> block : List.of(SHELF, FLOOR_SHELF)) {
            for (boolean wet : new boolean[] {true, false}) {
                // A fresh level each round, so water and scheduled ticks from the previous round
                // cannot leak into this one.
                level = new Level();
                if (wet) {
                    level.fluids.put(pos, Fluids.f_76193_.m_76068_(false));
                }
                BlockState state = place(block, Direction.NORTH);
                // Changing the block above is the neighbour change. A wet shelf then schedules a
                // water tick at its own position with a delay of 5, and a dry one schedules
                // nothing.
                level.setBlock(pos.relative(Direction.UP), STONE.m_49966_());
                assertEquals(wet, state.m_60734_().m_5888_(state).m_76152_() == Fluids.f_76193_);
                assertEquals(wet ? List.of(new Level.ScheduledTick(pos, Fluids.f_76193_, 5)) : List.of(), level.ticks);
            }
        }
    }

    @Test
    void renderersDrawEachHeldStackWhereTheShelfShowsIt() {
        // The client's single item renderer records every draw, so the list is cleared before each
        // check.
        List<ItemRenderer.Drawn> drawn = Minecraft.m_91087_().m_91291_().drawn;
        drawn.clear();
        // facing east, the wall shelf fills x 0 to 0.5 and its right half lies toward +z
        place(SHELF, Direction.WEST);
        click(new ItemStack(STICK), 0.5, 0.2, 0.8);
        click(new ItemStack(STONE_ITEM), 0.5, 0.7, 0.2);
        BlockEntityRendererRegistry.create(SHELF_BLOCK_ENTITY.get()).m_6922_((ShelfBlockEntity) level.blockEntities.get(pos), 0, new PoseStack(), null, 15, 0);
        assertEquals(2, drawn.size());
        assertDrawn(drawn.get(0), STICK, 0.25, 0.265625, 0.734375, 0.40625f);
        // The stone, a block item, is drawn at 0.8125, twice the stick's 0.40625.
        assertDrawn(drawn.get(1), STONE_ITEM, 0.25, 0.7373, 0.278325, 0.8125f);

        drawn.clear();
        place(FLOOR_SHELF, Direction.NORTH);
        click(new ItemStack(STICK), 0.7, 0.3125, 0.2);
        FloorShelfBlockEntity floor = (FloorShelfBlockEntity) level.blockEntities.get(pos);
        BlockEntityRendererRegistry.create(FLOOR_SHELF_BLOCK_ENTITY.get()).m_6922_(floor, 0, new PoseStack(), null, 15, 0);
        assertEquals(1, drawn.size());
        assertDrawn(drawn.get(0), STICK, 0.734375, 0.275, 0.265625, 0.40625f);

        drawn.clear();
        // An entity one block up, where the level holds no shelf, draws nothing even though slot 0
        // holds a stack. It is never placed, so its level is set by hand.
        FloorShelfBlockEntity overAir = new FloorShelfBlockEntity(pos.relative(Direction.UP), floor.m_58900_());
        overAir.level = level;
        overAir.inv.set(0, new ItemStack(STICK));
        BlockEntityRendererRegistry.create(FLOOR_SHELF_BLOCK_ENTITY.get()).m_6922_(overAir, 0, new PoseStack(), null, 15, 0);
        assertTrue(drawn.isEmpty());
    }

    /**
     * Reads the translation and the x scale from the recorded matrix. JOML's getScale takes column
     * lengths, so the shelf's rotation does not change the scale. The 1e-5 tolerance absorbs float
     * rounding.
     */
    static void assertDrawn(ItemRenderer.Drawn drawn, Item item, double x, double y, double z, float scale) {
        Matrix4f pose = drawn.pose();
        Vector3f at = pose.getTranslation(new Vector3f());
        assertSame(item, drawn.stack().m_41720_());
        assertEquals(x, at.x, 1e-5);
        assertEquals(y, at.y, 1e-5);
        assertEquals(z, at.z, 1e-5);
        assertEquals(scale, pose.getScale(new Vector3f()).x, 1e-5);
    }
}
