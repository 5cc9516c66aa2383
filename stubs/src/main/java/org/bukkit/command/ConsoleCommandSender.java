// Stand-in for the Bukkit API: the server console, which has every permission.
package org.bukkit.command;

import standin.Out;

public class ConsoleCommandSender implements CommandSender {
    @Override
    public void sendMessage(String message) {
        Out.print("[console] " + message);
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }
}
