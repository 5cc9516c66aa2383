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
        super(new PluginDescriptionFile("Vault", "1.0", Vault.class.getName()), new File(root, "plugins/Vault"));
    }

    @Override
    public void onEnable() {
        if (!"false".equals(System.getProperty("standin.economy")))
            getServer().getServicesManager().register(Economy.class, new Bank(), this, ServicePriority.Normal);
    }

    private static final class Bank implements Economy {
        private final Map<String, Double> balances = new ConcurrentHashMap<>();

        @Override
        public double getBalance(OfflinePlayer player) {
            return balances.getOrDefault(player.getName(), 0.0);
        }

        @Override
        public synchronized EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
            return new EconomyResponse(amount, balances.merge(player.getName(), amount, Double::sum), ResponseType.SUCCESS, null);
        }

        @Override
        public synchronized EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
            double balance = getBalance(player);
            if (amount > balance)
                return new EconomyResponse(0, balance, ResponseType.FAILURE, "Insufficient funds");
            balances.put(player.getName(), balance - amount);
            return new EconomyResponse(amount, balance - amount, ResponseType.SUCCESS, null);
        }
    }
}
