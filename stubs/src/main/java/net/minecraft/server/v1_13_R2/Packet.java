// Stand-in for the Minecraft server interface Packet (1.13.2): anything a PlayerConnection can send.
package net.minecraft.server.v1_13_R2;

public interface Packet<T> {
}
