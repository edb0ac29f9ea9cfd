/*
 * Holds the four item stacks of a floor shelf and keeps them persistent. Loading and saving both
 * run through ContainerHelper on the same inv list. The update tag and the update packet are both
 * derived from this entity. FloorShelf changes inv directly and must call markDirty afterwards, so
 * the change is flagged and reported to the level.
 */
package com.daldavex.blocks;

import com.daldavex.ShelfModCommon;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FloorShelfBlockEntity extends BlockEntity {
    /**
     * Fixed at four entries, indexed by FloorShelf.getSlot (0-3). NonNullList rejects null, so an
     * emptied slot is set to ItemStack.f_41583_ instead.
     */
    public NonNullList<ItemStack> inv = NonNullList.m_122780_(4, ItemStack.f_41583_);

    @SuppressWarnings("all")
    public FloorShelfBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(
                ShelfModCommon.FLOOR_SHELF_BLOCK_ENTITY.get(),
                blockPos,
                blockState
        );
    }

    @Override
    public void m_142466_(CompoundTag compoundTag) {
        // Superclass data is read first; the stacks are then read into the existing four-entry
        // list, which keeps its size.
        super.m_142466_(compoundTag);
        // The tag names only the slots that hold a stack, so the others are emptied first: a
        // stack taken out must not stay on a client that loads the update tag.
        this.inv.clear();
        ContainerHelper.m_18980_(compoundTag, this.inv);
    }

    @Override
    @NotNull
    public void m_183515_(CompoundTag compoundTag) {
        super.m_183515_(compoundTag);
        ContainerHelper.m_18973_(compoundTag, this.inv);
    }

    @Nullable
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // Built from this entity; m_58483_ returns it, so both update-packet paths produce the
        // same packet.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    @NotNull
    public CompoundTag m_5995_() {
        return this.m_187482_();
    }

    /**
     * Flags the entity as changed, then notifies the level at this position. The unchanged state
     * is passed as both old and new with flags 3, so the block state itself never changes here.
     */
    public void  markDirty() {
        this.m_6596_();
        this.m_58904_().m_7260_(this.m_58899_(), this.m_58900_(), this.m_58900_(), 3);
    }

    /**
     * True only when every slot reports m_41619_; FloorShelf.m_6810_ uses it to skip the drop
     * loop.
     */
    public boolean isEmpty() {
        for (ItemStack itemStack : inv) {
            if (!itemStack.m_41619_()) return false;
        }
        return true;
    }

    @Override
    @Nullable
    public Packet m_58483_() {
        return getUpdatePacket();
    }
}
