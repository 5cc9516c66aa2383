// Stand-in for the Bukkit API: a world holding blocks (AIR unless set) and spawned entities.
package org.bukkit;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;

import standin.Out;

public class World {
    private final String name;
    private final Map<String, Block> blocks = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public synchronized Block getBlockAt(int x, int y, int z) {
        // Fixed here; Bukkit gives the world's own spawn point.
        return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block());
    }

    public Location getSpawnLocation() {
        return new Location(this, 0, 64, 3);
    }

    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        boolean stand = clazz == ArmorStand.class;
        // Anything but ArmorStand becomes a Firework, so other classes fail the cast; Bukkit
        // spawns the class asked for.
        Entity entity = stand ? new ArmorStand(location) : new Firework(location);
        Out.print("[world] spawned " + (stand ? "ARMOR_STAND" : "FIREWORK") + " #" + entity.getEntityId() + " at " + xyz(location));
        return clazz.cast(entity);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Out.print("[world] sound " + sound + " at " + xyz(location));
    }

    private static String xyz(Location l) {
        return String.format(Locale.ROOT, "%.2f %.2f %.2f", l.getX(), l.getY(), l.getZ());
    }
}
