// Stand-in for the Minecraft server class PlayerConnection (1.13): prints each packet sent to its player.
package net.minecraft.server.v1_13_R1;

import org.bukkit.entity.Player;

public class PlayerConnection extends standin.nms.NmsConnection {
    public PlayerConnection(Player player) {
        super(player);
    }

    public void sendPacket(Packet<?> packet) {
        send(packet);
    }
}
