/*
 * Plugin entry point. On enable it checks for an update, sets up the version-specific layer and
 * requires Vault with an economy provider. It then picks MySQL or the local data store, and builds
 * the case block and hologram handlers only when a valid case location is configured, followed by
 * the GUI handler and the command. Shared services sit in static fields, each built on first
 * request by its getter. Players' key counts are read into SlotMachine through loadKeys and
 * written back to MySQL or the local store on disable.
 */
package vk.com.minedevs;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import vk.com.minedevs.api.economy.PlayerEconomy;
import vk.com.minedevs.api.economy.VaultEconomyManager;
import vk.com.minedevs.api.guiz.FortuneGui;
import vk.com.minedevs.api.guiz.InventoryAPI;
import vk.com.minedevs.api.holo.HologramAPI;
import vk.com.minedevs.api.manager.GuiManager;
import vk.com.minedevs.api.nms.NMSVersion;
import vk.com.minedevs.api.slots.SlotMachine;
import vk.com.minedevs.api.sound.SoundAPI;
import vk.com.minedevs.data.Configuration;
import vk.com.minedevs.data.MySQL;
import vk.com.minedevs.events.BlockEvent;
import vk.com.minedevs.events.GuiEvent;
import vk.com.minedevs.events.HoloEvent;
import vk.com.minedevs.manager.FortuneCommand;
import vk.com.minedevs.manager.GuiManagerImpl;
import vk.com.minedevs.manager.PlayerEconomyImpl;
import vk.com.minedevs.manager.SoundAPIImpl;
import vk.com.minedevs.manager.inventory.InventoryAPIImpl;
import vk.com.minedevs.utils.ConfigUtil;
import vk.com.minedevs.utils.LocationUtil;

public class Fortune extends JavaPlugin {
    /**
     * All of these except isMenu and instance are filled lazily by their getters below; instance
     * is set only by onEnable.
     */
    private static InventoryAPI inventoryAPI;
    private static PlayerEconomy playerEconomy;
    private static HologramAPI hologramAPI;
    private static boolean isMenu;
    private static GuiManager<FortuneGui> guiManager;
    private static Fortune instance;
    private static SoundAPI soundAPI;

    @Override
    public void onEnable() {
        // Set first, because getInventoryAPI and getPlayerEconomy pass this field to their
        // implementations, and a call made before this line would pass null.
        instance = this;
        this.saveDefaultConfig();
        final Logger log = this.getLogger();
        // Runs synchronously before any other setup, so waiting on the update server delays the
        // whole enable.
        this.checkForUpdates(true);
        NMSVersion.init(this);
        Bukkit.getConsoleSender().sendMessage("§6\n" +
                "¶¶¶¶¶```¶¶```````¶¶¶¶```¶¶¶¶¶¶``¶¶```¶¶`¶¶¶¶¶```¶¶¶¶¶\r\n" +
                "¶¶``¶¶``¶¶``````¶¶``¶¶`````¶¶```¶¶¶`¶¶¶`¶¶``````¶¶``¶¶\r\n" +
                "¶¶¶¶¶```¶¶``````¶¶¶¶¶¶````¶¶````¶¶`¶`¶¶`¶¶¶¶````¶¶¶¶¶\r\n" +
                "¶¶``````¶¶``````¶¶``¶¶```¶¶`````¶¶```¶¶`¶¶``````¶¶``¶¶\r\n" +
                "¶¶``````¶¶¶¶¶¶``¶¶``¶¶``¶¶¶¶¶¶``¶¶```¶¶`¶¶¶¶¶```¶¶``¶¶");
        log.log(Level.INFO, "§ePlugin initialization");
        log.log(Level.FINE, "§eHooked minecraft " + NMSVersion.getCurr());
        // Without Vault the plugin disables itself and returns before any storage, listener or
        // command object is constructed.
        if (Bukkit.getPluginManager().getPlugin("Vault") == null) {
            log.log(Level.SEVERE, "§bVault§c not found! initialization stopped");
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }
        log.log(Level.FINE, "§bVault§e hooked!");
        log.log(Level.INFO, "§bVault Economy §esetting");
        try {
            // Built only as a check and not kept here; an absent economy registration surfaces as
            // a NullPointerException caught below.
            new VaultEconomyManager(this);
            log.log(Level.FINE, "§asuccessfully");
        } catch (NullPointerException e) {
            new NullPointerException("§cmFortune error: Vault Economy setup! That error means u not have Economy plugin! ").printStackTrace();
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }
        final boolean isMySQL = ConfigUtil.getBoolean("MySQL.enabled");
        log.log(Level.INFO, "§eeSelected Storage Type: §b" + (isMySQL ? "MySQL" : "LocalDB"));
        if (isMySQL)
            new MySQL().init();
        // True means command-only mode, where no case block or hologram handlers are built; for
        // example Boxer.enabled false with a parseable Boxer.location builds both.
        isMenu = ConfigUtil.getBoolean("Boxer.enabled");
        log.log(Level.INFO, "§eSelected Case Type: §a" + (isMenu ? "Command Only" : "Case"));
        if (!isMenu) {
            log.log(Level.INFO, "§eSetting Case location");
            // A missing key and an unparseable location both log SEVERE without disabling the
            // plugin; only the case handlers are skipped.
            if (getConfig().getString("Boxer.location") == null) {
                log.log(Level.SEVERE, "§eLocation not found.");
            } else if (LocationUtil.stringToLocation(getConfig().getString("Boxer.location"), false) == null)
                log.log(Level.SEVERE, "§cYour location have errors. Plugin not make case events settings");
            else {
                new BlockEvent(this);
                new HoloEvent(this);
                log.log(Level.FINE, "§aSuccessfully");
            }
        }
        // Built in every mode that gets past the Vault checks.
        new GuiEvent(this);
        new FortuneCommand(this);
    }

    /**
     * A known player's stored count is passed to SlotMachine.addKey; an unknown one gets 0 written
     * under name.keys in the local data, and nothing is added to SlotMachine.
     */
    public void loadKeys(Player player) {
        if (Configuration.data.contains(player.getName()))
            SlotMachine.addKey(player.getName(), Configuration.data.getInteger(player.getName() + ".keys"));
        else Configuration.data.set(player.getName() + ".keys", 0);
    }

    @Override
    public void onDisable() {
        // The MySQL flag is re-read for each player, and every name in SlotMachine's key map has
        // its current count saved either to MySQL or to the local data under name.keys.
        for (final String s : SlotMachine.getKeys().keySet())
            if (ConfigUtil.getBoolean("MySQL.enabled"))
                new MySQL().updateSQL(s, SlotMachine.getPlayerKey(s));
            else Configuration.data.set(s + ".keys", SlotMachine.getPlayerKey(s));
    }

    public static Fortune getInstance() {
        return instance;
    }

    public static SoundAPI getSoundAPI() {
        if (soundAPI == null)
            soundAPI = new SoundAPIImpl();
        return soundAPI;
    }

    /**
     * Depends on NMSVersion.init having run in onEnable; if getHOLO returns null, the next call
     * asks again.
     */
    public static HologramAPI getHologramAPI() {
        if (hologramAPI == null)
            hologramAPI =  NMSVersion.getHOLO();
        return hologramAPI;
    }

    /**
     * Captures the instance field at first call, and the object built then is kept, so a first
     * call before onEnable would hand the implementation a null plugin.
     */
    public static InventoryAPI getInventoryAPI() {
        if (inventoryAPI == null)
            inventoryAPI = new InventoryAPIImpl(instance);
        return inventoryAPI;
    }

    public static PlayerEconomy getPlayerEconomy() {
        if (playerEconomy == null)
            playerEconomy = new PlayerEconomyImpl(instance);
        return playerEconomy;
    }

    public static GuiManager<FortuneGui> getGuiManager() {
        if (guiManager == null)
            guiManager = new GuiManagerImpl();
        return guiManager;
    }


    private void checkForUpdates(boolean isEng) {
        final Logger logger = this.getLogger();
        try {
                logger.log(Level.INFO, "§aChecking plugin version.");
                // Only the connect phase is bounded, at 1200 ms.
                final URLConnection ver = new URL("https://updates.example/mfortune/version").openConnection();
                ver.setConnectTimeout(1200);
                try (BufferedReader in = new BufferedReader(new InputStreamReader(ver.getInputStream()))) {
                    final String line = in.readLine();
                    if (line == null)
                        throw new EOFException("empty answer");
                    // Only the text before the first semicolon is compared, ignoring case, with
                    // the configured version; an answer of 2.1;notes against a configured 2.0
                    // reports an update.
                    final String version = line.split(";")[0];
                    if (!version.equalsIgnoreCase(ConfigUtil.getString("version"))) {
                        logger.log(Level.INFO, "§cFound a new version!");
                        logger.log(Level.INFO, "§9" + ConfigUtil.getString("version") + " §7->§a " + version);
                        logger.log(Level.INFO, "§cResource Link: §ehttps://resource.example/mfortune");
                        // Blocks the enabling thread for 3.5 seconds after the notice; an
                        // interrupt ends the pause and is logged as a warning.
                        Thread.sleep(3500L);
                    } else
                        logger.log(Level.INFO, "§aNo updates found. Enjoy using§d^^");
                }
        } catch (final IOException | InterruptedException ex) {
            // Failures, an empty answer among them, are only logged, and enabling carries on.
            logger.log(Level.WARNING, "§cError checking for updates", ex);
        }
    }
}
