/*
 * Keeps the registered menu classes and, for each player name, the latest menu of each class under
 * the class's full name. getGui refuses unregistered classes, puts the player in front of the
 * caller's arguments and picks a public constructor by the runtime types. The new instance
 * replaces the player's previous menu of that class. removeALL drops all of a player's menus at
 * once.
 */
package vk.com.minedevs.manager;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

import vk.com.minedevs.api.guiz.FortuneGui;
import vk.com.minedevs.api.manager.GuiManager;

/**
 * Maps are concurrent: GuiEvent's refresh thread reads them.
 */
public class GuiManagerImpl implements GuiManager<FortuneGui> {

  private final Set<Class<? extends FortuneGui>> guis = ConcurrentHashMap.newKeySet();
  private final Map<String, Map<String, FortuneGui>> playerGuis = new ConcurrentHashMap<>();

  @Override
  public void createGui(Class<? extends FortuneGui> gui) {
    guis.add(gui);
  }

  @Override
  public <G extends FortuneGui> G getGui(Class<G> gui, Player player, Object... args) {
    if (!guis.contains(gui))
      return null;
    // For example, getGui(X.class, p, "vip") builds [p, "vip"], which needs a public constructor
    // (Player, String) or one taking wider types.
    final Object[] params = new Object[args.length + 1];
    params[0] = player;
    System.arraycopy(args, 0, params, 1, args.length);
    final G instance = gui.cast(newInstance(gui, params));
    // The inner map is created on a player's first menu; put replaces any earlier menu of the same
    // class, so each player keeps at most one per class.
    playerGuis.computeIfAbsent(player.getName(), k -> new ConcurrentHashMap<>()).put(gui.getName(), instance);
    return instance;
  }

  /**
   * Picks the public constructor whose parameters accept the given values.
   */
  private static Object newInstance(Class<?> gui, Object[] params) {
    // The first constructor that fits wins, and getConstructors returns them in no set order, so
    // overloads that both accept the values may be picked either way.
    for (Constructor<?> c : gui.getConstructors()) {
      final Class<?>[] types = c.getParameterTypes();
      if (types.length != params.length)
        continue;
      boolean fits = true;
      // A null value fits any parameter that is not primitive. A non-null value must be an
      // instance of the declared type, so int.class never matches a boxed Integer.
      for (int i = 0; i < types.length && fits; i++)
        fits = params[i] == null ? !types[i].isPrimitive() : types[i].isInstance(params[i]);
      if (!fits)
        continue;
      try {
        return c.newInstance(params);
      } catch (ReflectiveOperationException e) {
        // This also wraps an exception thrown inside the menu's constructor, which arrives as an
        // InvocationTargetException.
        throw new IllegalStateException("Cannot create " + gui.getName(), e);
      }
    }
    throw new IllegalArgumentException("No constructor of " + gui.getName() + " takes these arguments");
  }

  @Override
  public Map<String, Map<String, FortuneGui>> getPlayerGuis() {
    return playerGuis;
  }

  @Override
  public void removeALL(Player player) {
    playerGuis.remove(player.getName());
  }
}
