// Stand-in for the CraftBukkit class CraftServer (1.13.2): its package names the server version.
package org.bukkit.craftbukkit.v1_13_R2;

import org.bukkit.Server;

public class CraftServer extends Server {
}
