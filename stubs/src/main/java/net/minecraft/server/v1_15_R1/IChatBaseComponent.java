// Stand-in for the Minecraft server interface IChatBaseComponent (1.15): a chat text component.
package net.minecraft.server.v1_15_R1;

public interface IChatBaseComponent {
    String getText();
}
