// Stand-in for the Bukkit API: an online player; stand-in members let the console drive and show it.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import standin.Out;

public class Player extends HumanEntity implements CommandSender, OfflinePlayer {
    private final String name;
    private final UUID uuid;
    private final Set<String> permissions = new HashSet<>();
    private boolean playedBefore;
    private boolean online = true;

    public Player(String name) {
        super(spawn());
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    private static Location spawn() {
        World world = Bukkit.getWorld("world");
        return world != null ? world.getSpawnLocation() : new Location(null, 0, 64, 3);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public World getWorld() {
        World world = super.getWorld();
        return world != null ? world : Bukkit.getWorld("world");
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
        out("sound " + sound);
    }

    /** Players move without a world line. */
    @Override
    public boolean teleport(Location location) {
        moveTo(location);
        return true;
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
        out("inventory \"" + view.getTitle() + "\" (" + inventory.getSize() + " slots)");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item == null) {
                continue;
            }
            StringBuilder line = new StringBuilder("slot " + slot + ": " + item.getType() + " x" + item.getAmount()
                    + " dura " + item.getDurability());
            ItemMeta meta = item.getItemMeta();
            if (meta != null && meta.hasDisplayName()) {
                line.append(" name \"").append(meta.getDisplayName()).append('"');
            }
            if (meta != null && meta.hasLore()) {
                line.append(" lore [").append(String.join(" | ", meta.getLore())).append(']');
            }
            out(line.append(texture(meta)).toString());
        }
    }
}
