// Stand-in for Forge's EventBus: calls the static @SubscribeEvent methods of registered classes that take the posted event.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final Set<Method> listeners = new LinkedHashSet<>();

    public void register(Class<?> target) {
        for (Method method : target.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                listeners.add(method);
            }
        }
    }

    /**
     * Listeners run in registration order, without Forge's priorities or cancellation.
     */
    public void post(Object event) {
        for (Method listener : listeners) {
            if (listener.getParameterTypes()[0].isInstance(event)) {
                try {
                    listener.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
