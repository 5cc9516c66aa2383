// Stand-in for the CraftBukkit class CraftWorld (1.14): a Bukkit world with its Minecraft server world.
package org.bukkit.craftbukkit.v1_14_R1;

import net.minecraft.server.v1_14_R1.WorldServer;

public class CraftWorld extends org.bukkit.World {
    private final WorldServer handle = new WorldServer(this);

    public CraftWorld(String name) {
        super(name);
    }

    public WorldServer getHandle() {
        return handle;
    }
}
