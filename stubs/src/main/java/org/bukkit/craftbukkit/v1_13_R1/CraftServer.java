// Stand-in for the CraftBukkit class CraftServer (1.13): its package names the server version.
package org.bukkit.craftbukkit.v1_13_R1;

import org.bukkit.Server;

public class CraftServer extends Server {
}
