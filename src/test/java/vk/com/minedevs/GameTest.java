/*
 * Each game opens from a main-menu button, the board is checked, and then the first cell of every
 * row is clicked until the game ends. The losing cell of each row is random, so games repeat until
 * both outcomes have been seen. The paid games track the expected balance, and the donate game
 * tracks keys and checks that the group command runs. A separate test opens no game when the
 * player lacks permission, money or a key.
 */
package vk.com.minedevs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** APPLEX3, APPLEX5 and the donate game, played through the menus until both a win and a loss. */
class GameTest {
  @TempDir
  File dir;

  @Test
  void applex3PaysThreeTimesThePriceOnAWin() throws Exception {
    // Button 11 opens APPLEX3, whose first column is slot 3 (from appleX3Slots); it costs 100 and
    // pays back three times that on a win.
    playUntilWinAndLoss(11, "§8APPLEX3", 3, 3, 100);
  }

  @Test
  void applex5PaysFiveTimesThePriceOnAWin() throws Exception {
    // APPLEX5's rows start at slot 2 (from appleX5Slots); it costs 200 and pays back five times
    // that on a win.
    playUntilWinAndLoss(15, "§8APPLEX5", 2, 5, 200);
  }

  @Test
  void theDonateGameSpendsAKeyAndAWinRunsTheGroupsCommands() throws Exception {
    try (StandIn s = new StandIn(dir)) {
      s.start();
      s.run("join Steve", "perm Steve fortune.donate", "fortune give Steve 100");
      boolean won = false, lost = false;
      // Each game spends one key, so game 0 shows 100 keys and game 1 shows 99. The donate board
      // is five cells wide, so a win needs all six rows safe: (4/5)^6 ≈ 0.26 per game.
      for (int game = 0; game < 100 && !(won && lost); game++) {
        assertEquals(100 - game, s.keysShown("Steve"));
        assertTrue(s.run("click Steve 13").contains("opens inventory \"§8Donate\" (27 slots)"));
        String list = s.run("inv Steve");
        assertTrue(list.contains("slot 11: DIAMOND x1 dura 0 name \"§aVIP\" lore [§7Win the §a[VIP] §7group]"), list);
        assertTrue(list.contains("slot 15: PLAYER_HEAD") && list.contains("texture eyJ0ZXh0dXJlcyI6"), list);
        assertTrue(s.run("click Steve 11").contains("opens inventory \"§8Donate game\" (54 slots)"));
        String end = play(s, 2);
        if (end.contains("§aYou won!")) {
          won = true;
          // The configured command runs as console with {0} replaced by Steve, and the server's
          // output shows it.
          assertTrue(end.contains("[server] unknown command: lp user Steve parent add vip"), end);
          assertTrue(end.contains("helmet DIAMOND"), end);
        } else {
          lost = true;
          // A lost game must run no group command.
          assertFalse(end.contains("lp user"), end);
        }
      }
      assertTrue(won && lost);
    }
  }

  @Test
  void gamesAreRefusedWithoutPermissionMoneyOrKey() throws Exception {
    try (StandIn s = new StandIn(dir)) {
      s.start();
      s.run("join Steve", "money Steve 150");
      s.mainMenu("Steve");
      // Without any game permission, both APPLEX3 (11) and donate (13) play the refusal sound and
      // open nothing.
      for (String slot : new String[] {"11", "13"}) {
        String noPermission = s.run("click Steve " + slot);
        assertTrue(noPermission.contains("sound ENTITY_VILLAGER_NO") && !noPermission.contains("opens"), noPermission);
      }
      s.run("perm Steve fortune.applex5", "perm Steve fortune.donate");
      s.mainMenu("Steve");
      // Steve now has permissions, but 150 is below APPLEX5's price of 200 and there is no key, so
      // both clicks are still refused.
      for (String slot : new String[] {"15", "13"}) {
        String refused = s.run("click Steve " + slot);
        assertTrue(refused.contains("sound ENTITY_VILLAGER_NO") && !refused.contains("opens"), refused);
      }
      // "money Steve 0" adds nothing and prints the balance, which shows that nothing was charged.
      assertTrue(s.run("money Steve 0").contains("balance 150.00"));
      assertEquals(0, s.keysShown("Steve"));
      // Money and a key spent elsewhere after the menu was built.
      s.run("perm Steve fortune.applex3", "fortune give Steve 1");
      // The menu is built while Steve still holds 150 and a key, and both are then taken away, so
      // the clicks must check again at click time instead of trusting what the menu showed.
      s.mainMenu("Steve");
      s.run("money Steve -150");
      s.call("vk.com.minedevs.api.slots.SlotMachine", "removeKey", "Steve", 1);
      for (String slot : new String[] {"11", "13"}) {
        String refused = s.run("click Steve " + slot);
        assertTrue(refused.contains("sound ENTITY_VILLAGER_NO") && !refused.contains("opens"), refused);
      }
      assertEquals(0, s.keysShown("Steve"));
    }
  }

  /** Plays paid games from the main menu button until one is won and one is lost. */
  private void playUntilWinAndLoss(int button, String title, int firstColumn, int multiplier, int price) throws Exception {
    try (StandIn s = new StandIn(dir)) {
      s.start();
      s.run("join Steve", "money Steve 100000", "perm Steve fortune.applex3", "perm Steve fortune.applex5");
      double balance = 100000;
      boolean won = false, lost = false;
      // APPLEX3 wins only with every row safe, (2/3)^6 ≈ 0.088 per game, so 300 games make missing
      // either outcome very unlikely.
      for (int game = 0; game < 300 && !(won && lost); game++) {
        s.mainMenu("Steve");
        assertTrue(s.run("click Steve " + button).contains("opens inventory \"" + title + "\" (54 slots)"));
        String board = s.run("inv Steve");
        // APPLEX5's cells to choose from show durability 5 and APPLEX3's show 0; the row below
        // shows the "Next rows" item.
        assertTrue(board.contains("slot " + firstColumn + ": BARRIER x1 dura " + (multiplier == 5 ? 5 : 0) + " name \"§eChoose a cell\""), board);
        assertTrue(board.contains("slot " + (firstColumn + 9) + ": BARRIER x1 dura 0 name \"§7Next rows\""), board);
        assertTrue(board.contains("slot 7: EMERALD x1 dura 0 name \"§aSafe\""), board);
        // A click in a row that is not yet in play leaves the board exactly as it was.
        assertEquals(board, s.run("click Steve " + (firstColumn + 9), "inv Steve"));
        String end = play(s, firstColumn);
        // The price is paid up front, so a win nets (multiplier-1)*price, e.g. +200 for APPLEX3 at
        // 100, and a loss nets -price.
        balance += end.contains("§aYou won!") ? (multiplier - 1) * price : -price;
        won |= end.contains("§aYou won!");
        lost |= end.contains("§cYou lost!");
        assertTrue(s.run("money Steve 0").contains(String.format("balance %.2f", balance)));
      }
      assertTrue(won && lost);
    }
  }

  /** Clicks the first cell of each row until the game ends; checks each step; returns the last output. */
  private static String play(StandIn s, int firstColumn) {
    for (int row = 0; row < 6; row++) {
      // Rows are nine slots apart, so first column 3 visits 3, 12, 21, 30, 39 and 48, the first
      // cell of each APPLEX3 row.
      int cell = firstColumn + 9 * row;
      String out = s.run("click Steve " + cell);
      String board = s.run("inv Steve");
      if (out.contains("§cYou lost!")) {
        assertTrue(out.contains("sound ENTITY_VILLAGER_NO"), out);
        assertTrue(board.contains("slot " + cell + ": REDSTONE_BLOCK x1 dura 0 name \"§cLost\""), board);
        // After a loss, further clicks, even beside the lost cell, change nothing.
        assertEquals(board, s.run("click Steve " + (cell + 1), "inv Steve"));
        return out;
      }
      assertTrue(out.contains("sound UI_BUTTON_CLICK"), out);
      assertTrue(board.contains("slot " + cell + ": EMERALD x1 dura 0 name \"§aSafe\""), board);
      // The next row's cell now shows the game item, whatever its material and durability.
      if (row < 5)
        assertTrue(board.matches("(?s).*slot " + (cell + 9) + ": [A-Z_]+ x1 dura \\d+ name \"§eChoose a cell\".*"), board);
      else {
        assertTrue(out.contains("§aYou won!") && out.contains("sound ENTITY_PLAYER_LEVELUP"), out);
        // Outside case mode, a win also starts the hologram animation, which shows up here as a
        // spawned armor stand.
        assertTrue(out.contains("[world] spawned ARMOR_STAND"), out);
        return out;
      }
    }
    // Every pass through the loop returns, either on a loss or at the last row.
    throw new AssertionError("unreachable");
  }
}
