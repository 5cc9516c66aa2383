// Stand-in for the Minecraft server class PlayerConnection: a packet sent to a player is printed as "[<p>] packet <packet>".
package standin.nms;

import org.bukkit.entity.Player;

public abstract class NmsConnection {
    private final Player player;

    protected NmsConnection(Player player) {
        this.player = player;
    }

    protected void send(Object packet) {
        player.out("packet " + packet);
    }
}
