// Stand-in for Architectury API's Event: keeps its listeners for the game to call.
package dev.architectury.event;

import java.util.ArrayList;
import java.util.List;

public class Event<T> {
    public final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }
}
