// Stand-in for the Bukkit API: a player is about to move from one location to another.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent {
    public PlayerMoveEvent(Player player, Location from, Location to) {
        super(player);
    }
}
