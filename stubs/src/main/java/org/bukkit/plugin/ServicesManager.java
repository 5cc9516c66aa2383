// Stand-in for the Bukkit API: providers of services (such as Vault's Economy) by service class.
package org.bukkit.plugin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ServicesManager {
    private final List<RegisteredServiceProvider<?>> providers = new CopyOnWriteArrayList<>();

    public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
        providers.add(new RegisteredServiceProvider<>(service, provider, priority, plugin));
    }

    /** The first provider registered for the service, or null. */
    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        for (RegisteredServiceProvider<?> r : providers)
            if (r.getService() == service)
                return (RegisteredServiceProvider<T>) r;
        return null;
    }
}
