/*
 * Looks up the Economy registration in the server's service manager and keeps its provider, or
 * logs a warning when there is none. getVaultEconomy returns null in that case.
 */
package vk.com.minedevs.api.economy;

import java.util.logging.Level;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.RegisteredServiceProvider;

import vk.com.minedevs.Fortune;

public final class VaultEconomyManager {

    private Economy vaultEconomy;

    public VaultEconomyManager(final Fortune plugin) {

        final RegisteredServiceProvider<Economy> rsp = plugin.getServer().getServicesManager().getRegistration(Economy.class);

        // a missing registration throws a NullPointerException here, which the caller treats as "no economy plugin"
        if (rsp.getProvider() != null && rsp != null)
            this.vaultEconomy = rsp.getProvider();
        else Fortune.getInstance().getLogger().log(Level.WARNING,
                "§cFailed to initialize VaultEconomy! If you have installed the plugin for the Economy, then inform to devuser on spigot!");
    }

    public Economy getVaultEconomy() {
        return vaultEconomy;
    }
}
