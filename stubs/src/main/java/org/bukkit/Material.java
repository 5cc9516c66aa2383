// Stand-in for the Bukkit API: the block and item types the plugin and its config use.
package org.bukkit;

public enum Material {
    AIR, STONE, GLASS, CHEST, TRAPPED_CHEST, ENDER_CHEST, BARRIER, APPLE, GOLDEN_APPLE, DIAMOND, EMERALD, REDSTONE_BLOCK,
    ARROW, SKULL_ITEM, PLAYER_HEAD
}
