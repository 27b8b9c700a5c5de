// Stand-in for Forge's EventBus (host not available here): listeners kept in registration order, matched by parameter type.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Type generic, Consumer<Event> call) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class)) continue;
            if (Modifier.isStatic(m.getModifiers()) != isClass || m.getParameterCount() != 1
                    || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Bad @SubscribeEvent method for register(" + (isClass ? "Class" : "Object") + "): " + m);
            Object owner = isClass ? null : target;
            listeners.add(new Listener(m.getParameterTypes()[0], m.getGenericParameterTypes()[0], e -> invoke(m, owner, e)));
        }
    }

    @Override
    public boolean post(Event event) {
        // Listeners run in registration order only, whereas Forge's bus orders them by
        // EventPriority first.
        for (Listener l : List.copyOf(listeners))
            if (l.type.isInstance(event) && genericMatches(l.generic, event)) l.call.accept(event);
        // Always false in this stub, unlike Forge's bus, which returns true when a cancelable
        // event was canceled.
        return false;
    }

    private static boolean genericMatches(Type param, Event event) {
        if (!(event instanceof GenericEvent<?> g) || !(param instanceof ParameterizedType p)) return true;
        Type arg = p.getActualTypeArguments()[0];
        return !(arg instanceof Class<?>) || arg.equals(g.getGenericType());
    }

    private static void invoke(Method m, Object owner, Event e) {
        try {
            m.invoke(owner, e);
        } catch (InvocationTargetException ex) {
            if (ex.getCause() instanceof RuntimeException r) throw r;
            if (ex.getCause() instanceof Error err) throw err;
            throw new IllegalStateException(ex.getCause());
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
