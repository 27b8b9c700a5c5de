// Stand-in for Forge's IEventBus (host not available here): register listeners, post events.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A Class: its static @SubscribeEvent methods; any other object: its instance ones. */
    void register(Object target);

    /** Calls every matching listener in registration order; returns false (nothing is cancelable here). */
    boolean post(Event event);
}
