// Stand-in for Architectury API's EventBuses: keeps each mod's event bus.
package dev.architectury.platform.forge;

import java.util.HashMap;
import java.util.Map;
import net.minecraftforge.eventbus.api.IEventBus;

public final class EventBuses {
    private static final Map<String, IEventBus> BUSES = new HashMap<>();

    public static void registerModEventBus(String modId, IEventBus bus) {
        // This stub only records the bus, while Architectury also runs the callbacks that
        // onRegistered queued for this mod id.
        if (BUSES.putIfAbsent(modId, bus) != null) {
            throw new IllegalStateException("Mod " + modId + " already has an event bus");
        }
    }
}
