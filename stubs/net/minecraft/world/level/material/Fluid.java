// Stand-in for Minecraft's Fluid: its state and how many ticks it waits before it flows.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelAccessor;

public class Fluid {
    public final FluidState state = new FluidState(this);
    private final int tickDelay;

    public Fluid(int tickDelay) {
        this.tickDelay = tickDelay;
    }

    public int m_6718_(LevelAccessor level) {
        return tickDelay;
    }
}
