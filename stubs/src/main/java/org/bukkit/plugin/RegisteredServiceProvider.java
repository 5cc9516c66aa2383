// Stand-in for the Bukkit API: one provider registered for a service.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
    private final Class<T> service;
    private final T provider;

    public RegisteredServiceProvider(Class<T> service, T provider, ServicePriority priority, Plugin plugin) {
        this.service = service;
        this.provider = provider;
    }

    public Class<T> getService() {
        return service;
    }

    public T getProvider() {
        return provider;
    }
}
