// Stand-in for the Minecraft server class WorldServer (1.13.2): the server's world of a CraftWorld.
package net.minecraft.server.v1_13_R2;

import org.bukkit.craftbukkit.v1_13_R2.CraftWorld;

public class WorldServer extends World {
    public WorldServer(CraftWorld world) {
        super(world);
    }
}
