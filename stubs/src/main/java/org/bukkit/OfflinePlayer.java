// Stand-in for the Bukkit API: a player who may or may not be online.
package org.bukkit;

public interface OfflinePlayer {
    String getName();
}
