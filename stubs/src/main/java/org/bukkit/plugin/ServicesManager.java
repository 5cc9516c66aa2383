// Stand-in for the Bukkit API: providers of services (such as Vault's Economy) by service class.
package org.bukkit.plugin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ServicesManager {
    private final List<RegisteredServiceProvider<?>> providers = new CopyOnWriteArrayList<>();

    public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
        providers.add(new RegisteredServiceProvider<>(service, provider, priority, plugin));
    }

    /** The highest-priority provider (the first of equals), or null. */
    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        RegisteredServiceProvider<?> best = null;
        for (RegisteredServiceProvider<?> r : providers)
            if (r.getService() == service && (best == null || r.priority.compareTo(best.priority) > 0))
                best = r;
        return (RegisteredServiceProvider<T>) best;
    }
}
