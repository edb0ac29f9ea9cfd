/*
 * Draws up to four stacks from a FloorShelfBlockEntity's inventory on a 2x2 grid, one stack per
 * slot. The render method reads the shelf's FACING and gets a turn from getRotation. For each
 * non-empty slot it moves to that slot's entry in positions, scales by item kind, applies the turn
 * plus a fixed 90-degree tilt, and passes the stack to the client's item renderer.
 */
package com.daldavex.client.ber;

import com.daldavex.blocks.FloorShelf;
import com.daldavex.blocks.FloorShelfBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.Direction;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

public class FloorShelfBER implements BlockEntityRenderer<FloorShelfBlockEntity> {


    /**
     * Entry i serves slot i, and all entries share one height of 0.275; x and z pair as 0.265625
     * and 0.734375, which sum to 1, so the grid is centred on the block.
     */
    public List<Vec3> positions = new ArrayList<>(List.of(
            new Vec3(0.265625, 0.275f, 0.265625),
            new Vec3(0.734375f, 0.275f, 0.265625),
            new Vec3(0.265625, 0.275f, 0.734375),
            new Vec3(0.734375f, 0.275f, 0.734375)
    ));


    /**
     * Maps a horizontal facing to a turn about Axis.f_252436_: NORTH 0, WEST 90, SOUTH 180, EAST
     * 270.
     */
    public Quaternionf getRotation(Direction direction) {

        return switch (direction) {
            case NORTH -> Axis.f_252436_.m_252977_(0);
            case EAST -> Axis.f_252436_.m_252977_(270);
            case SOUTH -> Axis.f_252436_.m_252977_(180);
            case WEST -> Axis.f_252436_.m_252977_(90);
            default -> null;
        };
    }




    public FloorShelfBER(BlockEntityRendererProvider.Context ctx) {

    }


    @Override
    public void m_6922_(FloorShelfBlockEntity entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {

        Level world = entity.m_58904_();
        BlockState blockState = world.m_8055_(entity.m_58899_());
        if (blockState.m_60734_() == Blocks.f_50016_) {
            return;
        }

        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();



        Quaternionf quaternionf = getRotation(blockState.m_61143_(FloorShelf.FACING));
        // At 1 the height correction below is zero and the scale is just size; at 0.5 each stack
        // would drop by 0.40625 * 0.5 / 2 = 0.1015625.
        float itemSize = 1;
        for (int i = 0; i < 4; i++) {
            ItemStack stack = entity.inv.get(i);
            if (stack.m_41619_()) {
                continue;
            }
            Vec3 pos = positions.get(i);
            // Each slot's offset, scale and turns sit between m_85836_ and m_85849_, so none of
            // them carry into the next slot.
            poseStack.m_85836_();
            poseStack.m_85837_(pos.f_82479_, pos.f_82480_ - (0.40625 * (1 - itemSize)) / 2, pos.f_82481_);

            // full solid blocks are drawn at twice the size of flat items
            boolean isBlock = stack.m_41720_() instanceof BlockItem b && b.m_40614_().m_49966_().m_60838_(entity.m_58904_(), entity.m_58899_());
            float size = isBlock ? 0.8125f : 0.40625f;
            poseStack.m_85841_(size * itemSize, size * itemSize, size * itemSize);

            // The facing turn comes after the translation, so it spins each stack about its own
            // slot point while the slot points stay put for every facing; the 90-degree turn about
            // Axis.f_252529_ then applies in the already-turned frame.
            poseStack.m_252781_(quaternionf);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(90));


            itemRenderer.m_269128_(stack, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, buffer, entity.m_58904_(), 1);
            poseStack.m_85849_();
        }


    }

}
