// Stand-in for the Bukkit API: one block of a world; the world keeps one Block per position, so equal blocks are the same object.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
    private Material type = Material.AIR;

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }
}
