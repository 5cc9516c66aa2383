package vk.com.minedevs.api.manager;

import java.util.Map;

import org.bukkit.entity.Player;

/**
 * Registered menu classes and each player's latest menu of every class.
 */
public interface GuiManager<T> {

    void createGui(Class<? extends T> gui);

    /**
     * Builds a new menu through its (Player, args...) constructor and keeps it in place of the
     * player's previous one of that class. Null for a class never registered.
     */
    <G extends T> G getGui(Class<G> gui, Player player, Object... args);

    /**
     * Player name -> menu class name -> menu.
     */
    Map<String, Map<String, T>> getPlayerGuis();

    void removeALL(Player player);
}
