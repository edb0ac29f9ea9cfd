// Stand-in for Minecraft's Player: the stacks in its two hands.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {
    private ItemStack mainHand = ItemStack.f_41583_;
    private ItemStack offHand = ItemStack.f_41583_;

    public ItemStack m_21205_() {
        return mainHand;
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }
}
