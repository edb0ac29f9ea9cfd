// Stand-in for Minecraft's Blocks: air, which fills every position not set.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block f_50016_ = new Block(new BlockBehaviour.Properties());
}
