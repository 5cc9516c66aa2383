// Stand-in for the Bukkit API: an armor stand; its helmet is shown on the console.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

import standin.Out;

public class ArmorStand extends LivingEntity {
    public ArmorStand(Location location) {
        super(location);
    }

    public void setBasePlate(boolean basePlate) {
    }

    public void setVisible(boolean visible) {
    }

    public void setSmall(boolean small) {
    }

    public void setHelmet(ItemStack item) {
        Out.print("[world] #" + getEntityId() + " helmet " + item.getType() + texture(item.getItemMeta()));
    }
}
