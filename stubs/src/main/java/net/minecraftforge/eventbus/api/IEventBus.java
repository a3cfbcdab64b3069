// Stand-in for Forge's IEventBus: listeners by event type, and posting to them.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Adds every static {@link SubscribeEvent} method of the class, keyed by its parameter type. */
    void register(Class<?> subscriber);

    <T> void addListener(Class<T> type, Consumer<T> listener);

    void post(Object event);
}
