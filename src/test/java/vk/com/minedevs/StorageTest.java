/*
 * Checks that a player's key count survives quits, joins and restarts, both in data.yml and in
 * MySQL, reading keys back through the count the Donate button shows. The MySQL tests need a local
 * database named test reachable as root with an empty password. They drop the mFortune table
 * first, then read its rows and the open connection count directly over JDBC. stop() shuts the
 * server down so the saved file or rows can be checked before start() brings it back in the same
 * folder.
 */
package vk.com.minedevs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Keys across quits, joins and restarts: data.yml (LocalDB) and MySQL on this machine's MariaDB. */
class StorageTest {
  /**
   * Local database test; useSSL=false turns off TLS for these connections.
   */
  private static final String URL = "jdbc:mysql://localhost:3306/test?useSSL=false";

  @TempDir
  File dir;

  @Test
  void localDbKeepsKeysAcrossQuitsJoinsAndRestarts() throws Exception {
    try (StandIn s = new StandIn(dir)) {
      s.start();
      s.run("join Steve", "fortune give Steve 3", "quit Steve", "join Steve");
      assertEquals(3, s.keysShown("Steve"));
      s.run("quit Steve");
      // After stop the 3 keys are in data.yml, and a restart in the same folder reads them back.
      s.stop();
      assertTrue(read("plugins/Fortune/data.yml").contains("keys: 3"));
      s.start();
      s.run("join Steve");
      assertEquals(3, s.keysShown("Steve"));
    }
  }

  @Test
  void keysAreSavedAtShutdown() throws Exception {
    try (StandIn s = new StandIn(dir)) {
      s.start();
      // Steve is still online at stop, so the 4 keys can reach data.yml only through the save at
      // shutdown.
      s.run("join Steve", "fortune give Steve 4");
      s.stop();
      assertTrue(read("plugins/Fortune/data.yml").contains("keys: 4"));
    }
  }

  @Test
  void mySqlKeepsEachPlayersOwnKeysAcrossQuitsAndRestarts() throws Exception {
    try (Connection db = DriverManager.getConnection(URL, "root", "")) {
      // An empty table each run means rows() sees only the players joined below.
      db.createStatement().execute("DROP TABLE IF EXISTS `mFortune`");
      // The count before start; afterwards at most one more connection may be open, so repeated
      // quits and joins must not each leave a new one.
      int connections = connections(db);
      try (StandIn s = new StandIn(dir).config("MySQL.enabled", true)) {
        assertTrue(s.start().contains("Selected Storage Type: §bMySQL"));
        s.run("join Steve", "join Alex");
        // Each join adds one row with 0 keys, in join order by id.
        assertEquals("Steve=0 Alex=0 ", rows(db));
        s.run("fortune give Steve 3", "fortune give Alex 5", "quit Steve", "quit Alex", "join Steve");
        assertEquals(3, s.keysShown("Steve"));
        s.run("join Alex");
        assertEquals(5, s.keysShown("Alex"));
        // Alex rejoins while Steve stays online, and each must still show his own count, 3 and 5.
        s.run("quit Alex", "join Alex");
        assertEquals(3, s.keysShown("Steve"));
        assertEquals(5, s.keysShown("Alex"));
        assertTrue(connections(db) <= connections + 1);
        s.stop();
        // After stop both counts are in the table, and rejoining in the opposite order after a
        // restart still finds each player's own row.
        assertEquals("Steve=3 Alex=5 ", rows(db));
        s.start();
        s.run("join Alex", "join Steve");
        assertEquals(3, s.keysShown("Steve"));
        assertEquals(5, s.keysShown("Alex"));
      }
    }
  }

  @Test
  void aWrongMySqlPasswordIsLoggedAndTheServerGoesOn() throws Exception {
    // With a wrong password the storage type is still logged and the plugin ends disabled, but the
    // server keeps accepting joins.
    try (StandIn s = new StandIn(dir).config("MySQL.enabled", true).config("MySQL.password", "wrong")) {
      String log = s.start();
      assertTrue(log.contains("Selected Storage Type: §bMySQL"), log);
      assertFalse(s.server().getPluginManager().getPlugin("Fortune").isEnabled());
      assertTrue(s.run("join Steve").contains("[server] Steve joined"));
    }
  }

  private String read(String path) throws Exception {
    return new String(Files.readAllBytes(new File(dir, path).toPath()), StandardCharsets.UTF_8);
  }

  /**
   * Counts server processes whose current database is test, the test's own connection included.
   */
  private static int connections(Connection db) throws Exception {
    ResultSet rs = db.createStatement().executeQuery("SELECT COUNT(*) FROM information_schema.PROCESSLIST WHERE `DB` = 'test'");
    rs.next();
    return rs.getInt(1);
  }

  /**
   * Gives name=keys pairs in id order, each followed by a space, e.g. "Steve=3 Alex=5 "; an empty
   * table gives an empty string.
   */
  private static String rows(Connection db) throws Exception {
    StringBuilder rows = new StringBuilder();
    ResultSet rs = db.createStatement().executeQuery("SELECT `name`, `keys` FROM `mFortune` ORDER BY `id`");
    while (rs.next())
      rows.append(rs.getString(1)).append('=').append(rs.getInt(2)).append(' ');
    return rows.toString();
  }
}
