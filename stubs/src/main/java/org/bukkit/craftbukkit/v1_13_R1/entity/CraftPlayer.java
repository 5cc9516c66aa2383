// Stand-in for the CraftBukkit class CraftPlayer (1.13): a Bukkit player with its Minecraft server player.
package org.bukkit.craftbukkit.v1_13_R1.entity;

import net.minecraft.server.v1_13_R1.EntityPlayer;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
    private final EntityPlayer handle = new EntityPlayer(this);

    public CraftPlayer(String name) {
        super(name);
    }

    public EntityPlayer getHandle() {
        return handle;
    }
}
