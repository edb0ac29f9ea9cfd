// Stand-in for Minecraft's ClientboundBlockEntityDataPacket: carries a block entity's update tag to clients.
package net.minecraft.network.protocol.game;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientboundBlockEntityDataPacket implements Packet<Object> {
    private final CompoundTag tag;

    private ClientboundBlockEntityDataPacket(CompoundTag tag) {
        this.tag = tag;
    }

    /**
     * Unlike the game's packet, this keeps only the tag, not the position or type.
     */
    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity entity) {
        return new ClientboundBlockEntityDataPacket(entity.m_5995_());
    }

    public CompoundTag m_131708_() {
        return tag;
    }
}
