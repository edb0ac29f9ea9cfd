// Stand-in for Architectury API's ClientLifecycleEvent: CLIENT_SETUP, which the game fires once registration has run.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import net.minecraft.client.Minecraft;

public interface ClientLifecycleEvent {
    Event<ClientState> CLIENT_SETUP = new Event<>();

    interface ClientState {
        void stateChanged(Minecraft instance);
    }
}
