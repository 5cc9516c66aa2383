package vk.com.minedevs;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;

import standin.Out;

/**
 * Runs target/Fortune.jar in the stand-in server, in a folder of its own, as a user does: typed
 * lines in, printed lines out.
 */
final class StandIn implements AutoCloseable {
  private final File root;
  private final String[] settings;
  private Server server;

  /** settings: stand-in system properties as "key=value" (standin.version, standin.vault ...). */
  StandIn(File root, String... settings) throws IOException {
    this.root = root;
    this.settings = settings;
    File plugins = new File(root, "plugins");
    plugins.mkdirs();
    Files.copy(new File("target/Fortune.jar").toPath(), new File(plugins, "Fortune.jar").toPath(), StandardCopyOption.REPLACE_EXISTING);
  }

  /** Sets a key of the plugin's config.yml before a start (the bundled one when none is written yet). */
  StandIn config(String path, Object value) throws IOException {
    File file = new File(root, "plugins/Fortune/config.yml");
    YamlConfiguration config = YamlConfiguration.loadConfiguration(file.exists() ? file : new File("src/main/resources/config.yml"));
    config.set(path, value);
    file.getParentFile().mkdirs();
    config.save(file);
    return this;
  }

  /** Starts the server; returns what it printed. */
  String start() {
    for (String key : new String[] {"standin.version", "standin.vault", "standin.economy", "standin.update"})
      System.clearProperty(key);
    for (String setting : settings)
      System.setProperty(setting.substring(0, setting.indexOf('=')), setting.substring(setting.indexOf('=') + 1));
    int mark = Out.LINES.size();
    server = Server.start(root);
    return since(mark);
  }

  /** Types each line at the console; returns what they printed. */
  String run(String... lines) {
    int mark = Out.LINES.size();
    for (String line : lines)
      server.execute(line);
    return since(mark);
  }

  /** The main menu's buttons as the player sees them after right-clicking the case at 0 64 0. */
  String mainMenu(String player) {
    run("setblock 0 64 0 CHEST", "rightclick " + player + " 0 64 0");
    return run("inv " + player);
  }

  /** The key count that the DONATE button's lore shows. */
  int keysShown(String player) {
    Matcher m = Pattern.compile("slot 13: .*Keys: §e(\\d+)").matcher(mainMenu(player));
    assertTrue(m.find(), "DONATE button");
    return Integer.parseInt(m.group(1));
  }

  /** Calls a public static method of the running plugin's own classes. */
  Object call(String className, String method, Object... args) throws ReflectiveOperationException {
    Class<?> type = Class.forName(className, true, server.getPluginManager().getPlugin("Fortune").getClass().getClassLoader());
    for (java.lang.reflect.Method m : type.getMethods())
      if (m.getName().equals(method) && m.getParameterCount() == args.length)
        return m.invoke(null, args);
    throw new NoSuchMethodException(method);
  }

  Server server() {
    return server;
  }

  /** Starts the win animation as a won game does; returns what it printed. */
  String animate(String type, String group) throws ReflectiveOperationException {
    int mark = Out.LINES.size();
    Object holograms = call("vk.com.minedevs.Fortune", "getHologramAPI");
    Class<?> slotType = holograms.getClass().getClassLoader().loadClass("vk.com.minedevs.api.slots.SlotType");
    holograms.getClass().getMethod("startAnimation", slotType, String.class).invoke(holograms, slotType.getField(type).get(null), group);
    return since(mark);
  }

  void stop() {
    server.shutdown();
    server = null;
  }

  @Override
  public void close() {
    if (server != null)
      stop();
  }

  private static String since(int mark) {
    List<String> lines;
    synchronized (Out.LINES) {
      lines = new ArrayList<>(Out.LINES.subList(mark, Out.LINES.size()));
    }
    return String.join("\n", lines) + "\n";
  }
}
