// Stand-in for the Bukkit API: a firework's effects and power.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.FireworkEffect;

public class FireworkMeta extends ItemMeta {
    private List<FireworkEffect> effects = new ArrayList<>();
    private int power;

    public void addEffect(FireworkEffect effect) {
        effects.add(effect);
    }

    public List<FireworkEffect> getEffects() {
        return Collections.unmodifiableList(new ArrayList<>(effects));
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    @Override
    public FireworkMeta clone() {
        FireworkMeta copy = (FireworkMeta) super.clone();
        copy.effects = new ArrayList<>(effects);
        return copy;
    }
}
