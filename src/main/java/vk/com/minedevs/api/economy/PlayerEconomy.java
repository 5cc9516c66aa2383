package vk.com.minedevs.api.economy;

import org.bukkit.entity.Player;

/**
 * Balance comes back as an int, but amounts passed in are doubles.
 */
public interface PlayerEconomy {
    //Get the player's balance
    int getBalance(Player player);

    //set balance
    void setBalance(Player player, double amount);

    //Give money
    void giveMoney(Player player, double amount);

    //Take money
    void takeMoney(Player player, double amount);
}
