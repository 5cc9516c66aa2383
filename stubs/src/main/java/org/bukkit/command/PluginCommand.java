// Stand-in for the Bukkit API: a command declared in a plugin's plugin.yml.
package org.bukkit.command;

import java.util.logging.Level;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {
    private final Plugin owner;
    private CommandExecutor executor;

    public PluginCommand(String name, Plugin owner) {
        this.owner = owner;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the executor; an exception from it is logged SEVERE by the owning plugin. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        try {
            return executor != null && executor.onCommand(sender, this, label, args);
        } catch (Throwable e) {
            owner.getLogger().log(Level.SEVERE, "Unhandled exception executing command '" + label + "'", e);
            return false;
        }
    }
}
