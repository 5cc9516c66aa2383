// Stand-in for the Bukkit API: an entity with an id, a location and a custom name.
package org.bukkit.entity;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import org.bukkit.Location;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

import standin.Out;

public class Entity {
    private static final AtomicInteger IDS = new AtomicInteger();

    private final int id = IDS.incrementAndGet();
    Location location;

    Entity(Location location) {
        this.location = location.clone();
    }

    public int getEntityId() {
        return id;
    }

    public Location getLocation() {
        return location.clone();
    }

    public boolean teleport(Location location) {
        this.location = location.clone();
        Out.print(String.format(Locale.ROOT, "[world] #%d teleported to %.2f %.2f %.2f yaw %.2f", id,
                location.getX(), location.getY(), location.getZ(), location.getYaw()));
        return true;
    }

    public void remove() {
        // Only prints; the entity keeps its state, whereas Bukkit takes it out of the world.
        Out.print("[world] #" + id + " removed");
    }

    public void setCustomName(String name) {
        Out.print("[world] #" + id + " name \"" + name + "\"");
    }

    public void setCustomNameVisible(boolean flag) {
    }

    /**
     * Empty here, so the flag is dropped; Bukkit stores it on the entity.
     */
    public void setGravity(boolean gravity) {
    }

    /** " texture <base64>" for a head whose private profile carries a texture, else "". */
    static String texture(ItemMeta meta) {
        if (!(meta instanceof SkullMeta))
            return "";
        try {
            Field field = SkullMeta.class.getDeclaredField("profile");
            field.setAccessible(true);
            GameProfile profile = (GameProfile) field.get(meta);
            if (profile != null)
                for (Property p : profile.getProperties().get("textures"))
                    return " texture " + p.getValue();
            return "";
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
