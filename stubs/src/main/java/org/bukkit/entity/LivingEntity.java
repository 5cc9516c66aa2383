// Stand-in for the Bukkit API: an entity with potion effects.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
    private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();

    LivingEntity(Location location) {
        super(location);
    }

    /** Like Bukkit without force: false and no change when an effect of that type is active. */
    public boolean addPotionEffect(PotionEffect effect) {
        if (effects.containsKey(effect.getType())) {
            return false;
        }
        effects.put(effect.getType(), effect);
        if (this instanceof Player) {
            ((Player) this).out("effect " + effect.getType().getName() + " added");
        }
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        if (effects.remove(type) != null && this instanceof Player) {
            ((Player) this).out("effect " + type.getName() + " removed");
        }
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    public void setCollidable(boolean collidable) {
    }

    public void setCanPickupItems(boolean pickup) {
    }
}
