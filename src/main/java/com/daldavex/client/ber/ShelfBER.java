/*
 * Draws up to four stacks from a ShelfBlockEntity's inventory on a 2x2 grid at z 0.75 within the
 * block. For each non-empty slot the render method picks a slot point from blockPositions or
 * itemPositions by item kind. It turns the whole grid about the block centre by the rotation
 * getRotation gives for the shelf's FACING, then sizes the stack and passes it to the client's
 * item renderer.
 */
package com.daldavex.client.ber;

import com.daldavex.blocks.Shelf;
import com.daldavex.blocks.ShelfBlockEntity;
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

public class ShelfBER implements BlockEntityRenderer<ShelfBlockEntity> {


    /**
     * Entry i serves slot i; each coordinate pair sums to 1 (0.265625 + 0.734375), so the grid is
     * centred in x and y.
     */
    public List<Vec3> itemPositions = new ArrayList<>(List.of(
            new Vec3(0.265625, 0.265625, 0.75),
            new Vec3(0.734375, 0.265625, 0.75),
            new Vec3(0.265625, 0.734375, 0.75),
            new Vec3(0.734375, 0.734375, 0.75)
    ));

    /**
     * Used for every BlockItem, solid or not; these points sit slightly further in than
     * itemPositions (x 0.278325 against 0.265625) and their pairs also sum to 1.
     */
    public List<Vec3> blockPositions = new ArrayList<>(List.of(
            new Vec3(0.278325f, 0.2627f, 0.75),
            new Vec3(0.721675f, 0.2627f, 0.75),
            new Vec3(0.278325f, 0.7373f, 0.75),
            new Vec3(0.721675f, 0.7373f, 0.75)
    ));


    public Quaternionf getRotation(Direction direction) {

        return switch (direction) {
            case NORTH -> Axis.f_252436_.m_252977_(0);
            case EAST -> Axis.f_252436_.m_252977_(270);
            case SOUTH -> Axis.f_252436_.m_252977_(180);
            case WEST -> Axis.f_252436_.m_252977_(90);
            default -> null;
        };
    }




    public ShelfBER(BlockEntityRendererProvider.Context ctx) {

    }


    @Override
    public void m_6922_(ShelfBlockEntity entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {

        // blockSize scales every stack, not just blocks. At 1 the height correction is
        // 0.40625 * (1 - 1) / 2 = 0.
        int blockSize = 1;
        Level world = entity.m_58904_();
        BlockState blockState = world.m_8055_(entity.m_58899_());
        if (blockState.m_60734_() == Blocks.f_50016_) {
            return;
        }

        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();



        Quaternionf quaternionf = getRotation(blockState.m_61143_(Shelf.FACING));
        for (int i = 0; i < 4; i++) {
            ItemStack stack = entity.inv.get(i);
            if (stack.m_41619_()) {
                continue;
            }

            Vec3 pos;
            // Any BlockItem takes its point from blockPositions, while the larger scale below also
            // needs a full solid default state, so a non-solid block item gets a blockPositions
            // point but the smaller 0.40625 scale.
            if (stack.m_41720_() instanceof BlockItem) {
                pos = blockPositions.get(i);
            } else {
                pos = itemPositions.get(i);
            }
            poseStack.m_85836_();
            // rotate around the block centre to match the shelf's facing
            poseStack.m_85837_(0.5f, 0, 0.5f);
            poseStack.m_252781_(quaternionf);
            poseStack.m_85837_(-0.5f, 0, -0.5f);
            // Because this offset follows the centre turn, slot points move with facing: at SOUTH
            // (180) slot 0's x 0.265625 becomes 0.734375 and its z 0.75 becomes 0.25.
            poseStack.m_85837_(pos.f_82479_, pos.f_82480_ - (0.40625 * (1 - blockSize)) / 2, pos.f_82481_);


            // full solid blocks are drawn at twice the size of flat items
            boolean isBlock = stack.m_41720_() instanceof BlockItem b && b.m_40614_().m_49966_().m_60838_(entity.m_58904_(), entity.m_58899_());
            float size = isBlock ? 0.8125f : 0.40625f;
            poseStack.m_85841_(size * blockSize, size * blockSize, size * blockSize);


            itemRenderer.m_269128_(stack, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, buffer, entity.m_58904_(), 1);
            poseStack.m_85849_();
        }


    }

}
