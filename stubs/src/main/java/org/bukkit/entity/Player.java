// Stand-in for the Bukkit API: an online player; stand-in members let the console drive and show it.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import standin.Out;

public class Player extends HumanEntity implements CommandSender, OfflinePlayer {
    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private boolean playedBefore;
    private boolean online = true;

    public Player(String name) {
        super(Bukkit.getWorld("world").getSpawnLocation());
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    public void setPlayedBefore(boolean playedBefore) {
        this.playedBefore = playedBefore;
    }

    @Override
    public boolean hasPermission(String node) {
        // Only nodes passed to grant count here; Bukkit also applies op status and each
        // permission's declared default.
        return permissions.contains(node);
    }

    public void grant(String node) {
        permissions.add(node);
    }

    @Override
    public void sendMessage(String message) {
        out("chat: " + message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Location, volume and pitch are ignored and only the sound's name is shown, where Bukkit
        // plays it at that spot.
        out("sound " + sound);
    }

    public void moveTo(Location location) {
        this.location = location.clone();
    }

    public void out(String text) {
        Out.print("[" + name + "] " + text);
    }

    public void printInventory() {
        if (view == null) {
            out("no inventory open");
            return;
        }
        Inventory inventory = view.getTopInventory();
        out("inventory \"" + inventory.getTitle() + "\" (" + inventory.getSize() + " slots)");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item == null)
                continue;
            StringBuilder line = new StringBuilder("slot " + slot + ": " + item.getType() + " x" + item.getAmount() + " dura " + item.getDurability());
            ItemMeta meta = item.getItemMeta();
            if (meta.hasDisplayName())
                line.append(" name \"").append(meta.getDisplayName()).append('"');
            if (meta.hasLore())
                line.append(" lore [").append(String.join(" | ", meta.getLore())).append(']');
            out(line.append(texture(meta)).toString());
        }
    }
}
