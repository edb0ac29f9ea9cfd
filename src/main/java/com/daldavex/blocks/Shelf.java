/*
 * Defines a shelf block that fills half its space on one side and has four item slots, two by two,
 * on its face. FACING is chosen at placement and selects both the half-block shape and how getSlot
 * maps the horizontal hit offset to left or right; the vertical offset picks the row. An
 * interaction swaps or moves the main-hand stack with the addressed slot of ShelfBlockEntity.inv,
 * then calls markDirty. Replacing the block with another block drops the stored stacks and the
 * block's own item. WATERLOGGED works as in FloorShelf: set from the fluid at placement, reported
 * as the fluid state, and re-ticked on neighbour updates.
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
public class Shelf extends BaseEntityBlock implements SimpleWaterloggedBlock {

    /**
     * m_7926_ registers these property objects, and every state read in this class goes through
     * them. They are separate instances from FloorShelf's fields of the same name.
     */
    public static BooleanProperty WATERLOGGED = BooleanProperty.m_61465_("waterlogged");
    public static DirectionProperty FACING = DirectionProperty.m_156003_("facing");

    public Shelf(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state starts with WATERLOGGED false; FACING is set only at placement by
        // m_5573_.
        m_49959_(f_49792_.m_61090_().m_61124_(WATERLOGGED, false));
    }

    /**
     * Returns the concrete type, so m_6227_ and m_6810_ can cast the fetched entity to
     * ShelfBlockEntity.
     */
    public ShelfBlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ShelfBlockEntity(pos, state);
    }


    @NotNull
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    /**
     * Uses the player's main-hand stack and the slot picked by getSlot from the hit and FACING. A
     * held stack fills an empty slot; an empty hand takes the slot's content; a held stack and an
     * occupied slot are swapped. Items for which ShelfModCommon.isShelf is true get FAIL, and so
     * does a missing entity.
     */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ShelfBlockEntity entity = (ShelfBlockEntity) level.m_46865_(pos).m_7702_(pos);
        if (entity != null) {
            ItemStack stack = player.m_21205_();
            if (ShelfModCommon.isShelf(stack.m_41720_())) {
                return InteractionResult.FAIL;
            }
            int slot = getSlot(hit, state.m_61143_(FACING));
            if (!stack.m_41619_() && entity.inv.get(slot).m_41619_()) {
                entity.inv.set(slot, stack);
                player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            }
            else if(stack.m_41619_())
            {
                player.m_21008_(InteractionHand.MAIN_HAND, entity.inv.get(slot));
                entity.inv.set(slot, ItemStack.f_41583_);
            }
            else if(!stack.m_41619_() && !entity.inv.get(slot).m_41619_())
            {
                // The held stack is copied before the hand is overwritten with the slot's stack,
                // and the copy is what goes into the slot.
                ItemStack temp = stack.m_41777_();
                player.m_21008_(InteractionHand.MAIN_HAND, entity.inv.get(slot));
                entity.inv.set(slot, temp);
            }
            // Called for every accepted click, including ones that moved nothing.
            entity.markDirty();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.FAIL;
    }

    /**
     * Slot = right-half bit (1) + upper-half bit (2), where "right" depends on FACING: EAST needs
     * z > 0.5, WEST z < 0.5, NORTH x > 0.5, SOUTH x < 0.5. Example: NORTH with x offset 0.8 and y
     * offset 0.3 gives slot 1; EAST with z 0.7 and y 0.6 gives 1 + 2 = 3. An offset of exactly 0.5
     * adds nothing, and the result always stays within inv's 0-3.
     */
    public static int getSlot(BlockHitResult hit, Direction dir){
        Vec3 pos = hit.m_82450_();
        BlockPos blockPos = hit.m_82425_();

        double x = Math.abs(pos.f_82479_ - blockPos.m_123341_());
        double y = Math.abs(pos.f_82480_ - blockPos.m_123342_());
        double z = Math.abs(pos.f_82481_ - blockPos.m_123343_());

        // right half adds 1, upper half adds 2, as seen from the facing side
        int slot = 0;
        if(dir == Direction.EAST){
            if(z > 0.5){
                slot += 1;
            }
        }
        if(dir == Direction.WEST){
            if(z < 0.5){
                slot += 1;
            }
        }
        if(dir == Direction.NORTH){
            if(x > 0.5){
                slot += 1;
            }
        }
        if(dir == Direction.SOUTH){
            if(x < 0.5){
                slot += 1;
            }
        }
        if(y > 0.5)
        {
            slot += 2;
        }
        return slot;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Skipped when only FACING or WATERLOGGED changes, so the stored items survive state
        // updates.
        if (!state.m_60713_(newState.m_60734_())) {
            ShelfBlockEntity entity = (ShelfBlockEntity) level.m_46865_(pos).m_7702_(pos);
            if (entity != null && !entity.isEmpty()) {
                // Drops every non-empty slot at the block's minimum corner, then clears the list
                // so those stacks cannot drop again.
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
            // The block's own item drops every time the block changes, even with an empty
            // inventory.
            Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), state.m_60734_().m_5456_().m_7968_());
            super.m_6810_(state, level, pos, newState, movedByPiston);
        }
    }

    @Override
    @SuppressWarnings("all")
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
       // Each facing keeps half the block, cut at 0.5 on the facing axis. NORTH keeps z 0.5-1,
       // SOUTH z 0-0.5, EAST x 0-0.5, WEST x 0.5-1; any other value gives Shapes.m_83144_().
       Direction dir = state.m_61143_(FACING);
       switch (dir){
           case NORTH: return Shapes.m_83048_(0, 0, 0.5f, 1, 1, 1);
           case SOUTH: return Shapes.m_83048_(0, 0, 0, 1, 1, 0.5f);
           case EAST: return Shapes.m_83048_(0, 0, 0, 0.5f, 1, 1);
           case WEST: return Shapes.m_83048_(0.5f, 0, 0, 1, 1, 1);
           default: return Shapes.m_83144_();
       }
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos blockPos = context.m_8083_();
        FluidState fluidState = context.m_43725_().m_6425_(blockPos);
        // WATERLOGGED is true only when the target position already holds Fluids.f_76193_, which
        // matches what m_5888_ reports and m_7417_ schedules.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_);
    }

    @Override
    @NotNull
    public FluidState m_5888_(BlockState state) {
        // A waterlogged state reports Fluids.f_76193_ built with argument false; any other state
        // defers to the superclass.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Declares the two properties that the constructor and m_5573_ set; without them those
        // calls would have no property to write.
        builder.m_61104_(WATERLOGGED).m_61104_(FACING);
    }

    @Override
    @NotNull
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // While waterlogged, every neighbour change schedules a Fluids.f_76193_ tick at pos, with
        // the delay that fluid gives for this level.
        if (state.m_61143_(WATERLOGGED)) {
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Shares newBlockEntity, so both creation paths yield a ShelfBlockEntity.
        return newBlockEntity(pos, state);
    }
}
