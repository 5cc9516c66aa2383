// Stand-in for the Minecraft server interface Packet (1.14): anything a PlayerConnection can send.
package net.minecraft.server.v1_14_R1;

public interface Packet<T> {
}
