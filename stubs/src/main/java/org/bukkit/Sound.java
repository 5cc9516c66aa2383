// Stand-in for the Bukkit API: the sounds the plugin plays.
package org.bukkit;

public enum Sound {
    UI_BUTTON_CLICK, ENTITY_VILLAGER_NO, BLOCK_CHEST_OPEN, ENTITY_PLAYER_LEVELUP
}
