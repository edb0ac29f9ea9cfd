// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;

public class Item {
    /** The item made for each block, which Block.m_5456_ answers. */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    public Item(Properties properties) {
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    public static class Properties {
    }
}
