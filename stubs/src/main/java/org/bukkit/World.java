// Stand-in for the Bukkit API: a world holding blocks (AIR unless set) and spawned entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;

import standin.Out;

public class World {
    private final String name;
    private final Map<String, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public synchronized Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block(this, x, y, z));
    }

    public Location getSpawnLocation() {
        return new Location(this, 0, 64, 3);
    }

    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<>();
        for (Player p : Bukkit.getOnlinePlayers()) {
            if (p.getWorld() == this) {
                players.add(p);
            }
        }
        return players;
    }

    public synchronized List<Entity> getEntities() {
        entities.removeIf(Entity::isDead);
        List<Entity> all = new ArrayList<Entity>(getPlayers());
        all.addAll(entities);
        return all;
    }

    public synchronized <T extends Entity> T spawn(Location location, Class<T> clazz) {
        Entity entity;
        if (clazz == ArmorStand.class) {
            entity = new ArmorStand(location);
        } else if (clazz == Firework.class) {
            entity = new Firework(location);
        } else {
            throw new IllegalArgumentException("Cannot spawn an entity for " + clazz.getName());
        }
        entities.add(entity);
        Out.print("[world] spawned " + (entity instanceof ArmorStand ? "ARMOR_STAND" : "FIREWORK") + " #"
                + entity.getEntityId() + " at " + xyz(location));
        return clazz.cast(entity);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Out.print("[world] sound " + sound + " at " + xyz(location));
    }

    private static String xyz(Location l) {
        return String.format(Locale.ROOT, "%.2f %.2f %.2f", l.getX(), l.getY(), l.getZ());
    }
}
