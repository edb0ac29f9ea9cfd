/*
 * Stores the four item stacks of a Shelf and keeps them saved across loads. Reading and writing
 * both pass the same inv list to ContainerHelper. The update tag and packet come from this entity,
 * and Shelf must call markDirty after changing inv so the level is notified.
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

public class ShelfBlockEntity extends BlockEntity {
    /**
     * Always four entries, one per getSlot result. Null is not allowed, so removed items are
     * replaced with ItemStack.f_41583_.
     */
    public NonNullList<ItemStack> inv = NonNullList.m_122780_(4, ItemStack.f_41583_);

    public ShelfBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(ShelfModCommon.SHELF_BLOCK_ENTITY.get(), blockPos, blockState);
    }

    @Override
    @SuppressWarnings("all")
    public void m_142466_(CompoundTag compoundTag) {
        // Reads the superclass data first, then fills the existing list in place. Slots the tag
        // does not name are emptied, so a stack taken out leaves clients too.
        super.m_142466_(compoundTag);
        inv.clear();
        ContainerHelper.m_18980_(compoundTag, inv);
    }

    @Override
    @NotNull
    public void m_183515_(CompoundTag compoundTag) {
        super.m_183515_(compoundTag);
        ContainerHelper.m_18973_(compoundTag, this.inv);
    }

    @Nullable
    @SuppressWarnings("all")
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // m_58483_ returns this same packet, so both update-packet entry points agree.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    @NotNull
    public CompoundTag m_5995_() {
        return m_187482_();
    }

    public void markDirty() {
        // Flags the entity as changed, then notifies the level with the current state as both old
        // and new and flags 3; the block state stays the same.
        m_6596_();
        m_58904_().m_7260_(m_58899_(), m_58900_(), m_58900_(), 3);
    }

    /**
     * Returns false at the first slot not reporting m_41619_; Shelf.m_6810_ skips its drop loop
     * when this is true.
     */
    public boolean isEmpty() {
        for (ItemStack itemStack : inv) {
            if (!itemStack.m_41619_()) return false;
        }
        return true;
    }

    @Nullable
    public Packet m_58483_() {
        return getUpdatePacket();
    }
}
