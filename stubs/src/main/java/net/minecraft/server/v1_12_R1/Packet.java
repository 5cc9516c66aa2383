// Stand-in for the Minecraft server interface Packet (1.12): anything a PlayerConnection can send.
package net.minecraft.server.v1_12_R1;

public interface Packet<T> {
}
