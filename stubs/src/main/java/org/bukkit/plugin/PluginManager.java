// Stand-in for the Bukkit API's PluginManager: hands each event to the listeners' @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    /**
     * Calls handlers in registration order only, while Bukkit orders them by EventPriority.
     */
    public void callEvent(Object event) {
        for (Listener l : listeners) {
            for (Method m : l.getClass().getMethods()) {
                if (!m.isAnnotationPresent(EventHandler.class) || !m.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    m.invoke(l, event);
                } catch (ReflectiveOperationException e) {
                    Bukkit.getServer().say("Could not pass " + event.getClass().getSimpleName() + " to " + l.getClass().getName() + ": " + e.getCause());
                    e.printStackTrace();
                }
            }
        }
    }
}
