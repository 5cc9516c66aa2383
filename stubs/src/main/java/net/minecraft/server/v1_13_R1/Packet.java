// Stand-in for the Minecraft server interface Packet (1.13): anything a PlayerConnection can send.
package net.minecraft.server.v1_13_R1;

public interface Packet<T> {
}
