// Stand-in for the CraftBukkit class CraftServer (1.15): its package names the server version.
package org.bukkit.craftbukkit.v1_15_R1;

import org.bukkit.Server;

public class CraftServer extends Server {
}
