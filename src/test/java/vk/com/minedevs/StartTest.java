/*
 * Checks the plugin's start-up as the server loads the jar: the config it writes, the server
 * version and Vault economy hooks, the storage and case types it logs, and the update check. Each
 * result is read from the text start() returns. System properties passed to StandIn choose the
 * server version, whether Vault or its economy exists, and what the update check finds. Tests that
 * start several servers give each one its own subfolder, so their config files stay apart.
 */
package vk.com.minedevs;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Fortune.onEnable and its update check, as the stand-in server starts the jar. */
class StartTest {
  @TempDir
  File dir;

  @Test
  void startWritesTheConfigHooksVaultAndRegistersListenersAndCommand() throws Exception {
    try (StandIn s = new StandIn(dir, "standin.version=v1_13_R2")) {
      String log = s.start();
      assertTrue(new File(dir, "plugins/Fortune/config.yml").isFile());
      assertTrue(log.contains("¶¶¶¶¶"), log);
      assertTrue(log.contains("Hooked minecraft v1_13_R2"), log);
      assertTrue(log.contains("§bVault§e hooked!"), log);
      assertTrue(log.contains("Selected Storage Type: §bLocalDB"), log);
      assertTrue(log.contains("Selected Case Type: §aCase"), log);
      // With the case in place, joining sends the hologram's spawn packets, and the fortune
      // command only tells the player to use the case.
      assertTrue(s.run("join Steve").contains("[Steve] packet SpawnEntityLiving"));
      assertTrue(s.run("cmd Steve fortune").contains("[Steve] chat: §eUse the case to play."));
      assertTrue(s.mainMenu("Steve").contains("[Steve] inventory \"§8Fortune\" (27 slots)"));
    }
  }

  @Test
  void withoutVaultOrItsEconomyThePluginLogsAndDisablesItself() throws Exception {
    // Without Vault the start stops after a log line and the plugin ends up disabled.
    try (StandIn s = new StandIn(new File(dir, "a"), "standin.vault=false")) {
      assertTrue(s.start().contains("§bVault§c not found! initialization stopped"));
      assertFalse(s.server().getPluginManager().getPlugin("Fortune").isEnabled());
    }
    // With Vault but no economy, the economy step is logged without its success message and the
    // plugin is again disabled.
    try (StandIn s = new StandIn(new File(dir, "b"), "standin.economy=false")) {
      String log = s.start();
      assertTrue(log.contains("§bVault Economy §esetting"), log);
      assertFalse(log.contains("§asuccessfully"), log);
      assertFalse(s.server().getPluginManager().getPlugin("Fortune").isEnabled());
    }
  }

  @Test
  void aMissingOrBrokenCaseLocationIsLoggedWhileMenusAndCommandStillWork() throws Exception {
    // A null value removes Boxer.location from config.yml before start, yet the give command still
    // works.
    try (StandIn s = new StandIn(new File(dir, "a")).config("Boxer.location", null)) {
      assertTrue(s.start().contains("§eLocation not found."));
      assertTrue(s.run("join Steve", "fortune give Steve 2").contains("[console] §aGave 2 keys to Steve."));
    }
    // A location naming the world nowhere is logged as having errors: no hologram packets on join
    // and no menu at 0 64 0, while the command still answers.
    try (StandIn s = new StandIn(new File(dir, "b")).config("Boxer.location", "nowhere;0;64;0")) {
      assertTrue(s.start().contains("§cYour location have errors. Plugin not make case events settings"));
      String join = s.run("join Steve");
      assertFalse(join.contains("packet"), join);
      assertTrue(s.run("cmd Steve fortune").contains("[Steve] chat: §eUse the case to play."));
      assertFalse(s.mainMenu("Steve").contains("opens inventory"));
    }
  }

  @Test
  void theUpdateCheckLogsANewVersionNoUpdatesOrAWarning() throws Exception {
    // The property sets what the check finds, here 1.1 with a field after the semicolon, logged as
    // a change from 1.0.
    try (StandIn s = new StandIn(new File(dir, "a"), "standin.update=1.1;beta")) {
      String log = s.start();
      assertTrue(log.contains("§cFound a new version!"), log);
      assertTrue(log.contains("§91.0 §7->§a 1.1"), log);
    }
    try (StandIn s = new StandIn(new File(dir, "b"), "standin.update=1.0")) {
      assertTrue(s.start().contains("§aNo updates found."));
    }
    // With no property, and with an empty one, the check only logs a warning and the start goes on
    // to the case type.
    try (StandIn s = new StandIn(new File(dir, "c"))) {
      String log = s.start();
      assertTrue(log.contains("WARNING: §cError checking for updates"), log);
      assertTrue(log.contains("Selected Case Type"), log);
    }
    try (StandIn s = new StandIn(new File(dir, "d"), "standin.update=")) {
      String log = s.start();
      assertTrue(log.contains("WARNING: §cError checking for updates") && log.contains("Selected Case Type"), log);
    }
  }
}
