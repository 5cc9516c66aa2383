/*
 * Handles /fortune: with no arguments it opens the main menu for a player, and otherwise it runs
 * give. For give, the checks come in a fixed order: subcommand name, permission, argument count,
 * online target, positive amount. Every branch returns true, so Bukkit never prints its own usage
 * text, and each refusal sends a configured message instead.
 */
package vk.com.minedevs.manager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

import vk.com.minedevs.Fortune;
import vk.com.minedevs.api.slots.SlotMachine;
import vk.com.minedevs.guiz.MainGui;
import vk.com.minedevs.utils.ConfigUtil;

/**
 * /fortune opens the main menu in command-only mode; /fortune give <player> <amount> adds keys.
 */
public class FortuneCommand implements CommandExecutor {

  public FortuneCommand(Fortune plugin) {
    // Bukkit's getCommand returns null when fortune is not declared in plugin.yml, and this line
    // would then throw.
    plugin.getCommand("fortune").setExecutor(this);
  }

  @Override
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    if (args.length == 0) {
      if (!(sender instanceof Player))
        sender.sendMessage(ConfigUtil.getMessage("Language.usage"));
      else if (!ConfigUtil.getBoolean("Boxer.enabled"))
        sender.sendMessage(ConfigUtil.getMessage("Language.useCase"));
      else {
        // getGui returns null when MainGui was never registered with the manager.
        final MainGui gui = Fortune.getGuiManager().getGui(MainGui.class, (Player) sender);
        if (gui != null)
          gui.open();
      }
      return true;
    }
    if (!args[0].equalsIgnoreCase("give")) {
      sender.sendMessage(ConfigUtil.getMessage("Language.usage"));
      return true;
    }
    // The console always passes this check, while any other sender needs fortune.admin. Because
    // permission is checked before the argument count, a player without it is told noPermission
    // even for a malformed give.
    if (!(sender instanceof ConsoleCommandSender) && !sender.hasPermission("fortune.admin")) {
      sender.sendMessage(ConfigUtil.getMessage("Language.noPermission"));
      return true;
    }
    if (args.length != 3) {
      sender.sendMessage(ConfigUtil.getMessage("Language.usage"));
      return true;
    }
    final Player target = Bukkit.getPlayerExact(args[1]);
    if (target == null) {
      sender.sendMessage(ConfigUtil.getMessage("Language.notOnline", args[1]));
      return true;
    }
    // Text that does not parse becomes 0, so "x", "0" and negative numbers all get the same
    // badAmount message.
    int amount;
    try {
      amount = Integer.parseInt(args[2]);
    } catch (NumberFormatException e) {
      amount = 0;
    }
    if (amount <= 0) {
      sender.sendMessage(ConfigUtil.getMessage("Language.badAmount"));
      return true;
    }
    // Keys are credited under the name the server reports for the target, not under the text the
    // sender typed.
    SlotMachine.addKey(target.getName(), amount);
    sender.sendMessage(ConfigUtil.getMessage("Language.keysGiven", target.getName(), amount));
    return true;
  }
}
