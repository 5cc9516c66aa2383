// Stand-in for the Bukkit API: a firework rocket; setting its meta shows each effect on the console.
package org.bukkit.entity;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

import standin.Out;

public class Firework extends Entity {
    public Firework(Location location) {
        super(location);
    }

    public FireworkMeta getFireworkMeta() {
        // A fresh empty meta each call, not the one last set, unlike Bukkit.
        return new FireworkMeta();
    }

    public void setFireworkMeta(FireworkMeta meta) {
        for (FireworkEffect effect : meta.getEffects()) {
            StringBuilder line = new StringBuilder("[world] firework #" + getEntityId() + " effect " + effect.getType() + " colour");
            for (Color c : effect.getColors())
                line.append(' ').append(c.getRed()).append(',').append(c.getGreen()).append(',').append(c.getBlue());
            Out.print(line.toString());
        }
    }
}
