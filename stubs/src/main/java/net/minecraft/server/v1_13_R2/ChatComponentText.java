// Stand-in for the Minecraft server class ChatComponentText (1.13.2): a plain-text chat component, in standin.nms.NmsText.
package net.minecraft.server.v1_13_R2;

public class ChatComponentText extends standin.nms.NmsText implements IChatBaseComponent {
    public ChatComponentText(String text) {
        super(text);
    }
}
