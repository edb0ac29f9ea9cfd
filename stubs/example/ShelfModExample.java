// Example, not part of the mod nor of its jar: plays the game's part with the stand-ins in stubs/ and prints what each
// step of shelfmod changes. Run it with `mvn -q compile exec:java`.
package example;

import com.daldavex.ShelfModCommon;
import com.daldavex.blocks.FloorShelfBlockEntity;
import com.daldavex.blocks.ShelfBlockEntity;
import com.daldavex.forge.ShelfModForge;
import com.mojang.blaze3d.vertex.PoseStack;
import dev.architectury.event.events.client.ClientLifecycleEvent;
import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry;
import java.text.DecimalFormat;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;

public class ShelfModExample {
    static final Level level = new Level();
    static final Player player = new Player();
    static final Registry<Item> items = Registry.get(Registries.f_256913_);

    public static void main(String[] args) {
        new ShelfModForge();
        ClientLifecycleEvent.CLIENT_SETUP.listeners.forEach(listener -> listener.stateChanged(Minecraft.m_91087_()));
        System.out.println("Forge started the mod and the client set up; blocks: " + Registry.get(Registries.f_256747_).entries.keySet());
        Item stick = new Item(new Item.Properties());
        Item stone = new BlockItem(new Block(BlockBehaviour.Properties.m_60939_(Material.f_76320_)), new Item.Properties());
        items.entries.put("minecraft:stick", stick);
        items.entries.put("minecraft:stone", stone);

        BlockPos wall = new BlockPos(0, 64, 0);
        BlockPos floor = new BlockPos(2, 64, 0);
        place(ShelfModCommon.SHELF.get(), wall, Direction.SOUTH);
        place(ShelfModCommon.FLOOR_SHELF.get(), floor, Direction.EAST);

        click(wall, new ItemStack(stick, 3), 0.8, 0.3, 0.5);
        click(wall, new ItemStack(stone, 1), 0.2, 0.7, 0.5);
        click(wall, new ItemStack(stick, 1), 0.2, 0.7, 0.5);
        click(wall, ItemStack.f_41583_, 0.8, 0.3, 0.5);
        click(wall, new ItemStack(ShelfModCommon.FLOOR_SHELF_ITEM.get()), 0.2, 0.2, 0.5);
        click(floor, new ItemStack(stick, 2), 0.2, 0.3125, 0.2);
        click(floor, new ItemStack(stone, 4), 0.7, 0.3125, 0.7);

        ShelfBlockEntity entity = (ShelfBlockEntity) level.blockEntities.get(wall);
        ShelfBlockEntity loaded = new ShelfBlockEntity(wall, entity.m_58900_());
        loaded.m_142466_(entity.m_187482_());
        System.out.println("wall shelf saved and loaded into a fresh entity: " + names(loaded.inv));
        ShelfBlockEntity client = new ShelfBlockEntity(wall, entity.m_58900_());
        client.m_142466_(((ClientboundBlockEntityDataPacket) entity.m_58483_()).m_131708_());
        System.out.println("client copy after the update packet: " + names(client.inv));

        List<ItemRenderer.Drawn> drawn = Minecraft.m_91087_().m_91291_().drawn;
        BlockEntityRendererRegistry.create(ShelfModCommon.SHELF_BLOCK_ENTITY.get()).m_6922_(entity, 0, new PoseStack(), null, 15, 0);
        BlockEntityRendererRegistry.create(ShelfModCommon.FLOOR_SHELF_BLOCK_ENTITY.get()).m_6922_(
                (FloorShelfBlockEntity) level.blockEntities.get(floor), 0, new PoseStack(), null, 15, 0);
        for (ItemRenderer.Drawn each : drawn) {
            System.out.printf("drawn: %s at %s, scale %.5f%n", name(each.stack()),
                    each.pose().getTranslation(new Vector3f()).toString(new DecimalFormat("0.00000")),
                    each.pose().getScale(new Vector3f()).x);
        }

        level.setBlock(wall, Blocks.f_50016_.m_49966_());
        level.setBlock(floor, Blocks.f_50016_.m_49966_());
        System.out.println("both shelves broken; dropped: " + names(level.drops));
    }

    static void place(Block block, BlockPos pos, Direction playerFacing) {
        level.setBlock(pos, block.m_5573_(new BlockPlaceContext(level, pos, playerFacing)));
        System.out.println("placed " + Registry.get(Registries.f_256747_).idOf(block) + " at " + pos
                + " by a player facing " + playerFacing + ": " + level.m_8055_(pos).values());
    }

    static void click(BlockPos pos, ItemStack held, double x, double y, double z) {
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        BlockState state = level.m_8055_(pos);
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.x() + x, pos.y() + y, pos.z() + z), pos);
        System.out.printf("click at %.2f %.2f %.2f holding %s: %s; hand now %s; shelf holds %s%n", x, y, z, name(held),
                state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, hit), name(player.m_21205_()),
                names(inventory(level.blockEntities.get(pos))));
    }

    static List<ItemStack> inventory(BlockEntity entity) {
        return entity instanceof ShelfBlockEntity shelf ? shelf.inv : ((FloorShelfBlockEntity) entity).inv;
    }

    static String name(ItemStack stack) {
        return stack.m_41619_() ? "nothing" : stack.count + " " + items.idOf(stack.m_41720_());
    }

    static List<String> names(List<ItemStack> stacks) {
        return stacks.stream().map(ShelfModExample::name).toList();
    }
}
