// Stand-in for Minecraft's ContainerHelper: saves the non-empty stacks with their slots under "Items" and loads them back.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
        Registry<Item> registry = Registry.get(Registries.f_256913_);
        List<CompoundTag> saved = new ArrayList<>();
        for (int slot = 0; slot < items.size(); slot++) {
            ItemStack stack = items.get(slot);
            if (!stack.m_41619_()) {
                CompoundTag entry = new CompoundTag();
                // Slot and Count go in as ints, where the game writes them as bytes.
                entry.put("Slot", slot);
                entry.put("id", registry.idOf(stack.m_41720_()));
                entry.put("Count", stack.count);
                saved.add(entry);
            }
        }
        tag.put("Items", saved);
        return tag;
    }

    /** Sets each saved slot; slots the tag does not name keep what they hold. */
    @SuppressWarnings("unchecked")
    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
        Registry<Item> registry = Registry.get(Registries.f_256913_);
        // A tag without "Items" throws NullPointerException here, where the game reads an empty
        // list.
        for (CompoundTag entry : (List<CompoundTag>) tag.get("Items")) {
            int slot = (int) entry.get("Slot");
            if (slot >= 0 && slot < items.size()) {
                items.set(slot, new ItemStack(registry.entries.get((String) entry.get("id")), (int) entry.get("Count")));
            }
        }
    }
}
