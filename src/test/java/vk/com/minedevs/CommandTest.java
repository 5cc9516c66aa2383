/*
 * Each test starts the plugin through StandIn in a fresh temp directory, runs command lines and
 * checks the text they print. After each attempt it reads the key count Steve is shown, so a
 * refused give must leave that count unchanged.
 */
package vk.com.minedevs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** /fortune give from the console and from players. */
class CommandTest {
  @TempDir
  File dir;

  @Test
  void theConsoleGivesKeysThatTheDonateButtonShows() throws Exception {
    try (StandIn s = new StandIn(dir)) {
      s.start();
      // Steve has to join first, because give refuses players who are not online.
      s.run("join Steve");
      assertTrue(s.run("fortune give Steve 3").contains("[console] §aGave 3 keys to Steve."));
      assertEquals(3, s.keysShown("Steve"));
    }
  }

  @Test
  void giveIsRefusedForUsageOfflinePlayersBadAmountsAndMissingPermission() throws Exception {
    try (StandIn s = new StandIn(dir)) {
      s.start();
      s.run("join Steve", "join Alex");
      assertTrue(s.run("fortune give Nobody 3").contains("[console] §cPlayer Nobody is not online."));
      for (String amount : new String[] {"x", "0"})
        assertTrue(s.run("fortune give Steve " + amount).contains("[console] §cThe amount must be a whole number above 0."));
      // "fortune give Steve" fails the argument count; a bare "fortune" comes from the console,
      // not a player; and "take" is not give, so all three get the usage line.
      for (String line : new String[] {"fortune give Steve", "fortune", "fortune take Steve 1"})
        assertTrue(s.run(line).contains("[console] §cUsage: /fortune give <player> <amount>"), line);
      // Alex is a player without fortune.admin, so the give is refused; once the permission is
      // granted, the same line credits one key.
      assertTrue(s.run("cmd Alex fortune give Steve 1").contains("[Alex] chat: §cYou do not have permission."));
      assertEquals(0, s.keysShown("Steve"));
      assertTrue(s.run("perm Alex fortune.admin", "cmd Alex fortune give Steve 1").contains("[Alex] chat: §aGave 1 keys to Steve."));
      assertEquals(1, s.keysShown("Steve"));
    }
  }
}
