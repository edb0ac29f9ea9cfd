/*
 * Defines a low floor block whose block entity holds four item stacks, one for each horizontal
 * quarter of the block. Placement sets FACING and WATERLOGGED from the placement context. FACING
 * then picks the shape, and WATERLOGGED drives the reported fluid state and the fluid ticks on
 * neighbour updates. A player interaction maps the hit point to a slot with getSlot, moves the
 * main-hand stack into or out of FloorShelfBlockEntity.inv, and calls markDirty so the change is
 * stored. When the block is replaced by a different block, the stored stacks and the block's own
 * item are dropped before the entity goes away.
 */
package com.daldavex.blocks;

import com.daldavex.ShelfModCommon;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("ALL")
public class FloorShelf extends BaseEntityBlock implements SimpleWaterloggedBlock {

    /**
     * m_7926_ registers these shared property objects, and every state read in this class goes
     * through them. Shelf declares its own pair with the same names, so the two blocks never share
     * property instances.
     */
    public static BooleanProperty WATERLOGGED = BooleanProperty.m_61465_("waterlogged");
    public static DirectionProperty FACING = DirectionProperty.m_156003_("facing");

    public FloorShelf(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state starts with WATERLOGGED false; FACING keeps the state definition's
        // default until m_5573_ sets it at placement.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false));
    }

    /**
     * Returns the concrete type, so m_6227_ and m_6810_ can cast the fetched entity to
     * FloorShelfBlockEntity; m_142194_ also routes through here.
     */
    public FloorShelfBlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new FloorShelfBlockEntity(pos, state);
    }

    @NotNull
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    /**
     * Fetches the entity at pos and works only with the player's main-hand stack. A held stack
     * goes into an empty slot and the hand is emptied; an empty hand takes whatever the slot holds
     * and the slot is emptied. With no entity the result is FAIL.
     */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        FloorShelfBlockEntity blockEntity = (FloorShelfBlockEntity) level.m_46865_(pos).m_7702_(pos);
        if (blockEntity != null) {
            ItemStack stack = player.m_21205_();
            // Items for which ShelfModCommon.isShelf is true are refused before any slot is
            // touched.
            if (ShelfModCommon.isShelf(stack.m_41720_())) {
                return InteractionResult.FAIL;
            }
            int slot = FloorShelf.getSlot(hit, state.m_61143_(FACING));
            if (!stack.m_41619_() && blockEntity.inv.get(slot).m_41619_()) {
                // The held stack object is stored as is. The hand is then set to
                // ItemStack.f_41583_, so the stack lives only in the slot.
                blockEntity.inv.set(slot, stack);
                player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            } else if (stack.m_41619_()) {
                player.m_21008_(InteractionHand.MAIN_HAND, blockEntity.inv.get(slot));
                blockEntity.inv.set(slot, ItemStack.f_41583_);
            }
            // This runs even when nothing moved, so every accepted click goes through markDirty
            // and returns SUCCESS.
            blockEntity.markDirty();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.FAIL;
    }

    @Override
    @SuppressWarnings("all")
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos blockPos = context.m_8083_();
        FluidState fluidState = context.m_43725_().m_6425_(blockPos);
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_);
    }

    @Override
    @NotNull
    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be declared here; otherwise the constructor and m_5573_ could not
        // set them on this block's states.
        builder.m_61104_(WATERLOGGED).m_61104_(FACING);
    }

    @Override
    @NotNull
    @SuppressWarnings("all")
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // While waterlogged, every neighbour change schedules a tick of Fluids.f_76193_ at pos,
        // with the delay that fluid gives for this level. The returned state is whatever the
        // superclass returns.
        if (state.m_61143_(WATERLOGGED)) {
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    /**
     * Picks a slot from 0 to 3 using the hit point's offset inside the block on world X and Z.
     * Example: a hit at x=10.7, z=5.2 on the block at x=10, z=5 gives offsets 0.7 and 0.2, so slot
     * 1. Both offsets above 0.5 give slot 3. An offset of exactly 0.5 counts as the lower half.
     */
    public static int getSlot(BlockHitResult hit, Direction dir) {
        Vec3 pos = hit.m_82450_();
        BlockPos blockPos = hit.m_82425_();

        // Offsets are measured from the block's minimum corner, so a hit on this block yields
        // values between 0 and 1.
        double x = Math.abs(pos.f_82479_ - blockPos.m_123341_());
        double z = Math.abs(pos.f_82481_ - blockPos.m_123343_());

        int slot = 0;


        // one slot per horizontal quarter of the block
        if(x > 0.5 && z > 0.5){
            slot = 3;
        }
        else if(z > 0.5){
            slot += 2;
        }
        else if(x > 0.5){
            slot += 1;
        }

        return slot;
    }

    @Override
    @SuppressWarnings("deprecation")
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // A full-width base 0.3125 high, plus two small raised pieces on opposite edges. The
        // pieces sit on the Z edges for EAST/WEST and on the X edges for NORTH/SOUTH; any other
        // value returns Shapes.m_83144_().
        Direction dir = state.m_61143_(FACING);
        switch (dir){
            case EAST:
            case WEST:
                return Shapes.m_83124_(Shapes.m_83048_(0, 0, 0, 1, 0.3125d, 1),
                        Shapes.m_83048_(0.3125d, 0.3125d, 0, 0.6875d, 0.5, 0.0625d),
                        Shapes.m_83048_(0.3125d, 0.3125d, 0.9375d, 0.6875d, 0.5, 1));
            case NORTH:
            case SOUTH:
                return Shapes.m_83124_(Shapes.m_83048_(0, 0, 0, 1, 0.3125d, 1),
                        Shapes.m_83048_(0, 0.3125d, 0.3125d, 0.0625d, 0.5, 0.6875d),
                        Shapes.m_83048_(0.9375d, 0.3125d, 0.3125d, 1, 0.5, 0.6875d));
            default:
                return Shapes.m_83144_();
        }


    }

    @Override
    @SuppressWarnings("all")
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Runs only when the block itself changes, not when only FACING or WATERLOGGED changes, so
        // the inventory survives state updates.
        if (!state.m_60713_(newState.m_60734_())) {
            FloorShelfBlockEntity entity = (FloorShelfBlockEntity) level.m_46865_(pos).m_7702_(pos);
            if (entity != null && !entity.isEmpty()) {
                // Each non-empty slot is dropped at the block's minimum corner. The list is then
                // cleared so the same stacks cannot drop again, before m_7651_ and m_46717_ are
                // called.
                for (int i = 0; i < 4; ++i) {
                    ItemStack itemStack = entity.inv.get(i);
                    if (!itemStack.m_41619_()) {
                        Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), itemStack);
                    }
                }
                entity.inv.clear();
                entity.m_7651_();
                level.m_46717_(pos, this);
            }
            // The block's own item drops whether or not the inventory held anything.
            Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), state.m_60734_().m_5456_().m_7968_());
            super.m_6810_(state, level, pos, newState, movedByPiston);
        }
    }

    /**
     * Delegates to newBlockEntity, so both creation paths build the same FloorShelfBlockEntity.
     */
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return newBlockEntity(pos, state);
    }
}
