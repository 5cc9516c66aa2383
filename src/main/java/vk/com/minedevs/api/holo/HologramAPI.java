/*
 * Contract for a hologram tied to one player: set its player, location and lines, then show or
 * delete it, or run a separate animation picked by slot type and group.
 */
package vk.com.minedevs.api.holo;

import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import vk.com.minedevs.api.slots.SlotType;

public interface HologramAPI {

    void setHologram(Player p,Location location,List<String> lines);

    Location getLocation();

    Player getPlayer();

    void setDistanceBetweenLines(Double distance);

    void display();

    void startAnimation(SlotType type, String name);

    void delete();

    List<String> getLines();

    Set<HologramAPI> getHolograms();
}
