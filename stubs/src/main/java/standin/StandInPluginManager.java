// Stand-in Minecraft server: finds @EventHandler methods and calls them by priority.
package standin;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

final class StandInPluginManager implements PluginManager {
    private final PrintStream out;
    private final List<Handler> handlers = new ArrayList<>();

    StandInPluginManager(PrintStream out) {
        this.out = out;
    }

    // Public methods (inherited ones too) and the class's own methods of any access.
    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        Set<Method> methods = new LinkedHashSet<>(Arrays.asList(listener.getClass().getMethods()));
        methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
        for (Method method : methods) {
            EventHandler info = method.getAnnotation(EventHandler.class);
            // A method with the wrong parameters is skipped without a message; Bukkit logs an
            // error for such an @EventHandler.
            if (info != null && !method.isBridge() && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                method.setAccessible(true);
                handlers.add(new Handler(plugin, listener, method, info));
            }
        }
    }

    @Override
    public void callEvent(Event event) {
        List<Handler> current = new ArrayList<>(handlers);
        for (EventPriority priority : EventPriority.values()) {
            for (Handler handler : current) {
                // A handler gets every event its parameter type accepts, subclasses included;
                // Bukkit instead routes each event through the HandlerList of its own class.
                if (handler.info.priority() != priority || !handler.method.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                if (handler.info.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
                    continue;
                }
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    out.println("Could not pass event " + event.getEventName() + " to " + handler.plugin.getDescription().getName());
                    (e.getCause() != null ? e.getCause() : e).printStackTrace();
                }
            }
        }
    }

    void unregister(Plugin plugin) {
        handlers.removeIf(handler -> handler.plugin == plugin);
    }

    private static final class Handler {
        final Plugin plugin;
        final Listener listener;
        final Method method;
        final EventHandler info;

        Handler(Plugin plugin, Listener listener, Method method, EventHandler info) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
            this.info = info;
        }
    }
}
