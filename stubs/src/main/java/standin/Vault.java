// Stand-in for the Vault plugin: registers a plain in-memory economy (balance per player name) as the Economy service.
package standin;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;

import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

public final class Vault extends JavaPlugin {
    public Vault(File root) {
        super(new PluginDescriptionFile("Vault", "1.7.3-b131", Vault.class.getName()), new File(root, "plugins/Vault"));
    }

    /** Without -Dstandin.economy=false the economy is registered. */
    @Override
    public void onEnable() {
        if (!"false".equals(System.getProperty("standin.economy")))
            getServer().getServicesManager().register(Economy.class, new Bank(), this, ServicePriority.Normal);
    }

    private static final class Bank implements Economy {
        private final Map<String, Double> balances = new ConcurrentHashMap<>();

        @Override
        public String getName() {
            return "Stand-in Economy";
        }

        @Override
        public double getBalance(OfflinePlayer player) {
            return balances.getOrDefault(player.getName(), 0.0);
        }

        @Override
        public boolean has(OfflinePlayer player, double amount) {
            return getBalance(player) >= amount;
        }

        @Override
        public synchronized EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
            if (amount < 0)
                return new EconomyResponse(0, getBalance(player), ResponseType.FAILURE, "Cannot deposit negative funds");
            return new EconomyResponse(amount, balances.merge(player.getName(), amount, Double::sum), ResponseType.SUCCESS, null);
        }

        @Override
        public synchronized EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
            double balance = getBalance(player);
            if (amount < 0 || amount > balance)
                return new EconomyResponse(0, balance, ResponseType.FAILURE, amount < 0 ? "Cannot withdraw negative funds" : "Insufficient funds");
            balances.put(player.getName(), balance - amount);
            return new EconomyResponse(amount, balance - amount, ResponseType.SUCCESS, null);
        }
    }
}
