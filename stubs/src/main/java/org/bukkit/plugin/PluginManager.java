// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Server server;
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    public PluginManager(Server server) { this.server = server; }

    /**
     * Unlike Bukkit, which skips an already enabled plugin, this runs onEnable on every call.
     */
    public void enablePlugin(Plugin plugin) {
        if (plugin instanceof JavaPlugin javaPlugin) javaPlugin.init(server);
        plugin.onEnable();
    }

    public void disablePlugin(Plugin plugin) { plugin.onDisable(); }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods())
            if (method.isAnnotationPresent(EventHandler.class)) handlers.add(Map.entry(listener, method));
        handlers.sort(Comparator.comparing(h -> h.getValue().getAnnotation(EventHandler.class).priority()));
    }

    /** Calls each handler whose parameter takes the event, lowest priority first. */
    public void callEvent(Event event) {
        try {
            for (Map.Entry<Listener, Method> h : handlers)
                if (h.getValue().getParameterTypes()[0].isInstance(event)) h.getValue().invoke(h.getKey(), event);
        } catch (ReflectiveOperationException e) {
            // Bukkit logs a failing handler and continues; this stub throws.
            throw new IllegalStateException(e);
        }
    }
}
