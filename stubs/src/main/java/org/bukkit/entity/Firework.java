// Stand-in for the Bukkit API: a firework rocket; setting its meta shows each effect on the console.
package org.bukkit.entity;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

import standin.Out;

public class Firework extends Entity {
    private FireworkMeta meta = new FireworkMeta();

    public Firework(Location location) {
        super(location);
    }

    public FireworkMeta getFireworkMeta() {
        return meta.clone();
    }

    public void setFireworkMeta(FireworkMeta meta) {
        this.meta = meta.clone();
        for (FireworkEffect effect : meta.getEffects()) {
            StringBuilder colours = new StringBuilder();
            for (Color c : effect.getColors()) {
                colours.append(colours.length() == 0 ? "" : " ").append(c.getRed()).append(',').append(c.getGreen())
                        .append(',').append(c.getBlue());
            }
            Out.print("[world] firework #" + getEntityId() + " effect " + effect.getType() + " colour " + colours);
        }
    }
}
