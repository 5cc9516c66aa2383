/*
 * Stores each player's key count in the MySQL table mFortune and fills SlotMachine's key map from
 * it. Every statement goes through getSQLConnection, which opens a single static connection from
 * config values and reuses it while it stays open. init creates the table, and updateSQL updates
 * the row or inserts one when no row matches the name. SQL errors are printed, not thrown.
 */
package vk.com.minedevs.data;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import vk.com.minedevs.api.slots.SlotMachine;
import vk.com.minedevs.utils.ConfigUtil;

/**
 * The connection is cached for all instances, so every new MySQL shares one.
 */
public class MySQL {
  /**
   * Read from config only when a new connection is opened.
   */
  private String host, db, user, pass;
  private static Connection connection;

  public void init() {
    try (PreparedStatement ps = getSQLConnection().prepareStatement(
          "CREATE TABLE IF NOT EXISTS `mFortune` (`id` INT PRIMARY KEY AUTO_INCREMENT, `name` VARCHAR(16), `keys` INT(11) DEFAULT 0);")) {
      ps.execute();
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  public void createPlayer(String name, int key) {
    try (PreparedStatement ps = getSQLConnection().prepareStatement("INSERT INTO `mFortune` (`name`, `keys`) VALUES (?, ?)")) {
      ps.setString(1, name);
      ps.setInt(2, key);
      ps.execute();
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  public void updateSQL(String name, int key) {
    try (PreparedStatement select = getSQLConnection().prepareStatement("SELECT `keys` FROM `mFortune` WHERE `name` = ?;")) {
      select.setString(1, name);
      ResultSet rs = select.executeQuery();
      // name is not unique in the table, so this update sets keys on every row with that name.
      if (rs.next()) {
        try (PreparedStatement update = getSQLConnection().prepareStatement("UPDATE `mFortune` SET `keys`= ? WHERE name = ?")) {
          update.setInt(1, key);
          update.setString(2, name);
          update.executeUpdate();
        }
      } else {
        createPlayer(name, key);
      }
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  public void loadKeys() {
    try (PreparedStatement ps = getSQLConnection().prepareStatement("SELECT * FROM `mFortune`")) {
      ResultSet rs = ps.executeQuery();
      // Reads every row but skips names already in the map, so counts already held in memory are
      // not overwritten by stored ones.
      while (rs.next())
        if (!SlotMachine.getKeys().containsKey(rs.getString("name")))
          SlotMachine.addKey(rs.getString("name"), rs.getInt("keys"));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public Connection getSQLConnection() {
    try {
      // Hands back the shared connection while it is open; config is re-read only after it is
      // closed or missing.
      if (connection != null && !connection.isClosed())
        return connection;

      host = ConfigUtil.getString("MySQL.host");
      db = ConfigUtil.getString("MySQL.base");
      user = ConfigUtil.getString("MySQL.user");
      pass = ConfigUtil.getString("MySQL.password");

      // The port is fixed at 3306, and only host, database, user and password come from config.
      connection = DriverManager.getConnection("jdbc:mysql://" + host + ":3306/" + db + "?autoReconnect=true&useSSL=false", user, pass);

      return connection;
    } catch (SQLException ex) {
      ex.printStackTrace();
    }
    // Reached only when connecting fails.
    return null;
  }

}
