// Stand-in for the Bukkit API: an entity with potion effects.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
    private final Set<PotionEffectType> effects = new HashSet<>();

    LivingEntity(Location location) {
        super(location);
    }

    /** Like Bukkit without force: false and no change when an effect of that type is active. */
    public boolean addPotionEffect(PotionEffect effect) {
        if (!effects.add(effect.getType()))
            return false;
        ((Player) this).out("effect " + effect.getType().getName() + " added");
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        if (effects.remove(type))
            ((Player) this).out("effect " + type.getName() + " removed");
    }

    public void setCollidable(boolean collidable) {
    }

    public void setCanPickupItems(boolean pickup) {
    }
}
