// Stand-in for Minecraft's Fluids: none, and water.
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid EMPTY = new Fluid(0);
    public static final FlowingFluid f_76193_ = new FlowingFluid(5);
}
