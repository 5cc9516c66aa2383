/*
 * Drives the plugin through StandIn's console lines and checks the printed main menu. It covers
 * opening the menu by right-clicking the chest at 0 64 0 or, in command-only mode, by the fortune
 * command. It also covers the lore each button shows for a player's money, keys and permissions,
 * the refresh of an open menu, the sub-menus' back buttons, and invisibility near the case. Each
 * test starts a fresh server in its own temporary folder and closes it through try-with-resources,
 * so config() calls must come before start().
 */
package vk.com.minedevs;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The main menu: at the case, by command, its buttons, its refresh, back buttons, invisibility. */
class MenuTest {
  /**
   * A new folder for each test, so no test sees another's config or data files.
   */
  @TempDir
  File dir;

  @Test
  void rightClickingTheCaseOpensTheMainMenuAndOtherBlocksDoNothing() throws Exception {
    try (StandIn s = new StandIn(dir)) {
      s.start();
      // Only a chest at 0 64 0 is the case: the click is cancelled and the 27-slot menu opens.
      String click = s.run("join Steve", "setblock 0 64 0 CHEST", "rightclick Steve 0 64 0");
      assertTrue(click.contains("[Steve] interaction with CHEST cancelled"), click);
      assertTrue(click.contains("[Steve] opens inventory \"§8Fortune\" (27 slots)"), click);
      // A chest elsewhere, and stone at the case position, must give neither an inventory nor a
      // cancelled interaction.
      String other = s.run("setblock 4 64 4 CHEST", "rightclick Steve 4 64 4", "setblock 0 64 0 STONE", "rightclick Steve 0 64 0");
      assertFalse(other.contains("opens inventory") || other.contains("cancelled"), other);
    }
  }

  @Test
  void inCommandOnlyModeFortuneOpensTheMenuAndTheCaseDoesNot() throws Exception {
    try (StandIn s = new StandIn(dir).config("Boxer.enabled", true)) {
      assertTrue(s.start().contains("Selected Case Type: §aCommand Only"));
      // No hologram packets are sent on join in this mode.
      assertFalse(s.run("join Steve").contains("packet"));
      assertTrue(s.run("cmd Steve fortune").contains("[Steve] opens inventory \"§8Fortune\" (27 slots)"));
      assertFalse(s.mainMenu("Steve").contains("opens inventory"));
    }
  }

  @Test
  void buttonsShowPriceKeysAffordAndAccessLinesAndRefuseWithoutPermission() throws Exception {
    try (StandIn s = new StandIn(dir)) {
      s.start();
      // 150 money lies between the prices 100 and 200, and only applex3 is granted, so the three
      // buttons show the affordable, no-keys and unaffordable lines.
      s.run("join Steve", "money Steve 150", "perm Steve fortune.applex3");
      String menu = s.mainMenu("Steve");
      assertTrue(menu.contains("slot 11: APPLE x3 dura 0 name \"§aAPPLEX3\" lore [§7Price: §e100 | §aClick to play]"), menu);
      assertTrue(menu.contains("slot 13: ENDER_CHEST x1 dura 0 name \"§bDonate\" lore [§7Keys: §e0 | §cYou have no keys | §cNo access]"), menu);
      assertTrue(menu.contains("slot 15: GOLDEN_APPLE x5 dura 0 name \"§6APPLEX5\" lore [§7Price: §e200 | §cNot enough money | §cNo access]"), menu);
      // The output must still show a balance of 150.00, so the refused click took no money.
      String refused = s.run("click Steve 15", "money Steve 0");
      assertTrue(refused.contains("[Steve] sound ENTITY_VILLAGER_NO"), refused);
      assertFalse(refused.contains("opens inventory"), refused);
      assertTrue(refused.contains("[server] Steve balance 150.00"), refused);
    }
  }

  @Test
  void theOpenMenuRefreshesWithinFiveSeconds() throws Exception {
    try (StandIn s = new StandIn(dir)) {
      s.start();
      s.run("join Steve", "perm Steve fortune.applex5");
      assertTrue(s.mainMenu("Steve").contains("§cNot enough money"));
      s.run("money Steve 5000");
      // Polls the open inventory every 250 ms for up to 12 seconds, over twice the five-second
      // refresh, before the final check of the slot 15 lore.
      long end = System.currentTimeMillis() + 12000;
      while (s.run("inv Steve").contains("§cNot enough money") && System.currentTimeMillis() < end)
        Thread.sleep(250);
      assertTrue(s.run("inv Steve").contains("slot 15: GOLDEN_APPLE x5 dura 0 name \"§6APPLEX5\" lore [§7Price: §e200 | §aClick to play]"));
    }
  }

  @Test
  void backButtonsReturnToTheMainMenu() throws Exception {
    try (StandIn s = new StandIn(dir)) {
      s.start();
      s.run("join Steve", "money Steve 1000", "perm Steve fortune.applex3", "perm Steve fortune.donate", "fortune give Steve 1");
      s.mainMenu("Steve");
      assertTrue(s.run("click Steve 11").contains("opens inventory \"§8APPLEX3\" (54 slots)"));
      // Slot 36 of the 54-slot APPLEX3 menu is its back button, and slot 18 is the back button of
      // the 27-slot Donate menu; each returns to the main menu.
      String back = s.run("click Steve 36");
      assertTrue(back.contains("[Steve] sound UI_BUTTON_CLICK") && back.contains("opens inventory \"§8Fortune\""), back);
      assertTrue(s.run("click Steve 13").contains("opens inventory \"§8Donate\" (27 slots)"));
      assertTrue(s.run("click Steve 18").contains("opens inventory \"§8Fortune\""));
    }
  }

  @Test
  void walkingNearTheCaseMakesThePlayerInvisibleAndAwayVisible() throws Exception {
    try (StandIn s = new StandIn(dir).config("Boxer.Invisible.enabled", true)) {
      s.start();
      s.run("join Steve");
      // One block from the case at 0 64 1 counts as near; 20 blocks away ends the effect.
      assertTrue(s.run("move Steve 0 64 1").contains("[Steve] effect INVISIBILITY added"));
      assertTrue(s.run("move Steve 0 64 20").contains("[Steve] effect INVISIBILITY removed"));
    }
  }
}
