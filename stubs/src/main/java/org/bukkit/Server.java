// Stand-in for the Bukkit API: the server, here a console-driven stand-in that loads plugin jars and plays players.
package org.bukkit;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;
import org.bukkit.scheduler.BukkitScheduler;

import standin.Out;
import standin.Vault;

/**
 * Bukkit's Server is an interface that CraftBukkit implements; here it is a class whose start
 * builds the versioned CraftServer by reflection and whose execute plays console lines such as
 * join, move or tick.
 */
public class Server {
    private static final String UPDATE_ADDRESS = "https://updates.example/mfortune/version";
    private static boolean httpsInstalled;
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final Map<String, Player> players = Collections.synchronizedMap(new LinkedHashMap<String, Player>());
    private final Set<String> known = new HashSet<>();
    private File root;
    private String version;
    private World world;

    /**
     * Order matters: Bukkit.server is set before the world is crafted and before any plugin loads
     * or enables, and the standin.Vault plugin, unless standin.vault is "false", is added ahead of
     * the jars, which load in sorted name order.
     */
    public static Server start(File root) {
        installHttps();
        String version = System.getProperty("standin.version", "v1_15_R1");
        Server server = (Server) craft(version, "CraftServer");
        server.root = root;
        server.version = version;
        Bukkit.server = server;
        server.world = (World) craft(version, "CraftWorld", "world");
        File names = new File(root, "players.txt");
        try {
            if (names.isFile())
                server.known.addAll(Files.readAllLines(names.toPath(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        PluginManager plugins = server.pluginManager;
        if (!"false".equals(System.getProperty("standin.vault")))
            plugins.addPlugin(new Vault(root));
        File[] jars = new File(root, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        if (jars != null) {
            Arrays.sort(jars);
            for (File jar : jars)
                try {
                    plugins.addPlugin(new PluginClassLoader(jar, Server.class.getClassLoader()).plugin);
                } catch (Exception | LinkageError e) {
                    Out.print("[server] SEVERE: Could not load " + jar + " (" + e + ")");
                }
        }
        for (Plugin plugin : plugins.getPlugins())
            plugins.enablePlugin(plugin);
        return server;
    }

    public void execute(String line) {
        String[] w = line.trim().split("\\s+");
        try {
            switch (w[0]) {
                case "":
                    return;
                case "tick":
                    scheduler.tick(Integer.parseInt(w[1]));
                    return;
                case "setblock":
                    world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])).setType(Material.valueOf(w[4]));
                    return;
                case "join":
                    join(w[1]);
                    return;
                case "quit":
                case "cmd":
                case "perm":
                case "money":
                case "rightclick":
                case "move":
                case "click":
                case "inv":
                    Player player = getPlayerExact(w[1]);
                    if (player == null)
                        Out.print("[server] no player " + w[1]);
                    else
                        act(player, w, line);
                    return;
                default:
                    dispatchCommand(console, line.trim());
            }
        } catch (RuntimeException e) {
            Out.print("[server] bad line: " + line + " (" + e + ")");
        }
    }

    public void shutdown() {
        Plugin[] plugins = pluginManager.getPlugins();
        for (int i = plugins.length - 1; i >= 0; i--)
            pluginManager.disablePlugin(plugins[i]);
    }

    private void join(String name) {
        Player player = (Player) craft(version, "entity.CraftPlayer", name);
        // players.txt holds each name seen so far, so a name counts as played before only from its
        // second join, even across restarts.
        boolean before = !known.add(name);
        player.setPlayedBefore(before);
        if (!before)
            try {
                Files.write(new File(root, "players.txt").toPath(), (name + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        players.put(name.toLowerCase(Locale.ROOT), player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        Out.print("[server] " + name + " joined");
    }

    private void act(Player player, String[] w, String line) {
        String name = player.getName();
        switch (w[0]) {
            case "quit":
                pluginManager.callEvent(new PlayerQuitEvent(player));
                players.remove(name.toLowerCase(Locale.ROOT));
                player.setOnline(false);
                Out.print("[server] " + name + " left");
                break;
            case "cmd":
                // The command text is everything after the second word, so "cmd alice a b" runs "a
                // b" as alice.
                dispatchCommand(player, line.trim().split("\\s+", 3)[2]);
                break;
            case "perm":
                player.grant(w[2]);
                Out.print("[server] " + name + " now has " + w[2]);
                break;
            case "money":
                Economy economy = servicesManager.getRegistration(Economy.class).getProvider();
                Out.print("[server] " + name + " balance " + String.format(Locale.ROOT, "%.2f", economy.depositPlayer(player, Double.parseDouble(w[2])).balance));
                break;
            case "rightclick":
                Block block = world.getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
                PlayerInteractEvent interact = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block);
                pluginManager.callEvent(interact);
                if (interact.isCancelled())
                    player.out("interaction with " + block.getType() + " cancelled");
                break;
            case "move":
                move(player, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
                break;
            case "click":
                InventoryView view = player.getOpenInventory();
                int slot = Integer.parseInt(w[2]);
                InventoryClickEvent click = new InventoryClickEvent(view, player, slot, ClickType.LEFT);
                pluginManager.callEvent(click);
                ItemStack item = click.getCurrentItem();
                if (!click.isCancelled() && item != null) {
                    view.getTopInventory().setItem(slot, null);
                    player.out("takes " + item.getType() + " from slot " + slot);
                }
                break;
            default:
                player.printInventory();
        }
    }

    /** Walks in steps of at most one block; each step's event comes before the player moves. */
    private void move(Player player, double x, double y, double z) {
        Location from = player.getLocation();
        int steps = (int) Math.ceil(from.distance(new Location(world, x, y, z)));
        for (int i = 1; i <= steps; i++) {
            Location to = new Location(world, from.getX() + (x - from.getX()) * i / steps, from.getY() + (y - from.getY()) * i / steps,
                    from.getZ() + (z - from.getZ()) * i / steps);
            pluginManager.callEvent(new PlayerMoveEvent(player, player.getLocation(), to));
            player.moveTo(to);
        }
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        synchronized (players) {
            return new ArrayList<>(players.values());
        }
    }

    public Player getPlayerExact(String name) {
        return players.get(name.toLowerCase(Locale.ROOT));
    }

    /**
     * Only the single world exists here; any name other than its own, compared ignoring case,
     * gives null.
     */
    public World getWorld(String name) {
        return world.getName().equalsIgnoreCase(name) ? world : null;
    }

    /**
     * The first enabled plugin whose getCommand knows the first word runs it with the rest as
     * arguments; there are no built-in server commands, and an unknown one is reported to the
     * player or printed.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] w = commandLine.trim().split("\\s+");
        for (Plugin plugin : pluginManager.getPlugins()) {
            PluginCommand command = plugin.isEnabled() ? ((JavaPlugin) plugin).getCommand(w[0]) : null;
            if (command != null)
                return command.execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
        }
        if (sender instanceof Player)
            sender.sendMessage("Unknown command.");
        else
            Out.print("[server] unknown command: " + commandLine);
        return false;
    }

    /**
     * No size check here, while CraftBukkit rejects a chest size that is not a multiple of 9.
     */
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(owner, size, title);
    }

    private static Object craft(String version, String type, String... args) {
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        try {
            return Class.forName("org.bukkit.craftbukkit." + version + "." + type).getConstructor(types).newInstance((Object[]) args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Offline https: only the update address answers, with the standin.update line. */
    private static synchronized void installHttps() {
        if (httpsInstalled)
            return;
        httpsInstalled = true;
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) {
                return new URLConnection(url) {
                    @Override
                    public void connect() {
                    }

                    @Override
                    public InputStream getInputStream() throws IOException {
                        String answer = System.getProperty("standin.update");
                        if (answer == null || !UPDATE_ADDRESS.equals(url.toString()))
                            throw new UnknownHostException(url.getHost());
                        return new ByteArrayInputStream(answer.getBytes(StandardCharsets.UTF_8));
                    }
                };
            }
        });
    }
}
