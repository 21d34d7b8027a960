// Stand-in for the Bukkit server API, which can't be had here; a real server provides it.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final List<Listener> listeners = new ArrayList<Listener>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /**
     * Runs each @EventHandler method of the registered listeners whose parameter takes the event,
     * in the order of their priorities.
     */
    public void callEvent(Object event) {
        List<Object[]> handlers = new ArrayList<Object[]>();
        for (Listener l : listeners) {
            for (Method m : l.getClass().getMethods()) {
                if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(event)) {
                    handlers.add(new Object[] {l, m});
                }
            }
        }
        handlers.sort(Comparator.comparing(h -> ((Method) h[1]).getAnnotation(EventHandler.class).priority()));
        for (Object[] h : handlers) {
            try {
                ((Method) h[1]).invoke(h[0], event);
            } catch (IllegalAccessException | InvocationTargetException e) {
                // Bukkit logs a handler's exception and runs the rest; here it stops.
                throw new RuntimeException(e);
            }
        }
    }
}
