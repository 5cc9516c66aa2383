// Stand-in for the Minecraft server interface Packet (1.15): anything a PlayerConnection can send.
package net.minecraft.server.v1_15_R1;

public interface Packet<T> {
}
