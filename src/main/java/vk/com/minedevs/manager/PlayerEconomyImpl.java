/*
 * Adapts Vault's Economy, fetched once at construction through VaultEconomyManager, to the
 * plugin's PlayerEconomy calls. Amounts pass through unchanged, except in getBalance.
 */
package vk.com.minedevs.manager;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.entity.Player;

import vk.com.minedevs.Fortune;
import vk.com.minedevs.api.economy.PlayerEconomy;
import vk.com.minedevs.api.economy.VaultEconomyManager;

/**
 * Player money through Vault's Economy.
 */
public class PlayerEconomyImpl implements PlayerEconomy {

  private final Economy economy;

  public PlayerEconomyImpl(Fortune plugin) {
    this.economy = new VaultEconomyManager(plugin).getVaultEconomy();
  }

  @Override
  public int getBalance(Player player) {
    // The cast cuts off the fraction, so 150.75 reads as 150.
    return (int) economy.getBalance(player);
  }

  @Override
  public void setBalance(Player player, double amount) {
    // Setting works as a withdrawal of the whole current balance followed by a deposit; for
    // example, going from 150 to 40 withdraws 150 and then deposits 40.
    economy.withdrawPlayer(player, economy.getBalance(player));
    economy.depositPlayer(player, amount);
  }

  @Override
  public void giveMoney(Player player, double amount) {
    economy.depositPlayer(player, amount);
  }

  @Override
  public void takeMoney(Player player, double amount) {
    economy.withdrawPlayer(player, amount);
  }
}
