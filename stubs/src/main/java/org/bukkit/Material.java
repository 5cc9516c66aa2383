// Stand-in for the Bukkit API: the block and item types the plugin and its config use.
package org.bukkit;

public enum Material {
    AIR, STONE, GRASS, DIRT, GLASS, CHEST, TRAPPED_CHEST, ENDER_CHEST, BARRIER, APPLE, GOLDEN_APPLE, DIAMOND, EMERALD,
    GOLD_INGOT, IRON_INGOT, REDSTONE_BLOCK, GOLD_BLOCK, DIAMOND_BLOCK, ARROW, PAPER, BOOK, SKULL_ITEM, PLAYER_HEAD
}
