// Stand-in for the Minecraft server interface IChatBaseComponent (1.13): a chat text component.
package net.minecraft.server.v1_13_R1;

public interface IChatBaseComponent {
    String getText();

    class ChatSerializer {
        /** Stand-in: the text becomes a plain-text component (the real one parses JSON). */
        public static IChatBaseComponent a(String text) {
            return () -> text;
        }
    }
}
