/*
 * Runs the case hologram and the win animation on each of five server versions, chosen through the
 * standin.version property, and checks what they print. The hologram test counts spawn and destroy
 * packets per player. The animation test starts the animation through StandIn.animate, advances 70
 * ticks, and checks the armour stand's moves, particles and removal. count() does all the counting
 * by splitting output on a literal text.
 */
package vk.com.minedevs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** The NMS hologram and win animation on each server version the plugin supports. */
class VersionTest {
  @TempDir
  File dir;

  @ParameterizedTest
  @ValueSource(strings = {"v1_12_R1", "v1_13_R1", "v1_13_R2", "v1_14_R1", "v1_15_R1"})
  void theCaseHologramIsShownOnJoinAndDestroyedOnQuit(String version) throws Exception {
    try (StandIn s = new StandIn(dir, "standin.version=" + version)) {
      assertTrue(s.start().contains("Hooked minecraft " + version));
      String join = s.run("join Steve");
      // Two spawn packets per join, one per hologram line: the title at y 64.60 above the hint at
      // 64.00.
      assertEquals(2, count(join, "packet SpawnEntityLiving"), join);
      assertTrue(join.matches("(?s).*\\[Steve\\] packet SpawnEntityLiving #\\d+ at 0\\.00 64\\.60 0\\.00 name \"§6§lFortune\" invisible=true small=true.*"), join);
      assertTrue(join.matches("(?s).*\\[Steve\\] packet SpawnEntityLiving #\\d+ at 0\\.00 64\\.00 0\\.00 name \"§eRight-click to play\" invisible=true small=true.*"), join);
      assertEquals(3, count(s.run("quit Steve"), "[Steve] packet EntityDestroy #"));
      s.run("join Steve", "join Alex");
      // Steve's quit must send no destroy packets to Alex.
      assertFalse(s.run("quit Steve").contains("[Alex] packet EntityDestroy"));
    }
  }

  @ParameterizedTest
  @ValueSource(strings = {"v1_12_R1", "v1_13_R1", "v1_13_R2", "v1_14_R1", "v1_15_R1"})
  void theWinAnimationRisesTurnsSendsParticlesNearbyAndIsRemoved(String version) throws Exception {
    try (StandIn s = new StandIn(dir, "standin.version=" + version)) {
      s.start();
      // Alex is moved 40 blocks away so the particle check can show that players far from the case
      // get nothing.
      s.run("join Steve", "join Alex", "move Alex 0 64 40");
      String start = s.animate("APPLEX3", null);
      // The stand's entity id is captured so later lines are matched to this stand alone.
      Matcher id = Pattern.compile("\\[world\\] spawned ARMOR_STAND #(\\d+) at 0\\.00 64\\.00 0\\.00").matcher(start);
      assertTrue(id.find(), start);
      String stand = "[world] #" + id.group(1);
      assertTrue(start.contains(stand + " helmet APPLE") && start.contains(stand + " name \"§aAPPLEX3 won!\""), start);
      assertTrue(start.matches("(?s).*\\[world\\] firework #\\d+ effect [A-Z_]+ colour \\d+,\\d+,\\d+.*"), start);
      // Over 70 ticks the stand moves once per tick, reaching 2.80 above its start at yaw 138, and
      // its removal is the last line.
      String ticks = s.run("tick 70");
      assertEquals(70, count(ticks, stand + " teleported"), ticks);
      assertTrue(ticks.contains(stand + " teleported to 0.00 66.80 0.00 yaw 138.00"), ticks);
      assertTrue(ticks.endsWith(stand + " removed\n"), ticks);
      // 350 packets to Steve over 70 ticks is five per tick.
      assertEquals(350, count(ticks, "[Steve] packet WorldParticles REDSTONE at 0.00 "), ticks);
      assertTrue(ticks.contains("colour 255,0,0"), ticks);
      assertFalse(ticks.contains("[Alex]"), ticks);
      assertFalse(s.run("tick 5").contains("teleported"));
      s.stop();
      // An RGB value with only two parts must still end with the stand removed as the last line.
      s.config("Boxer.animation.applex3.RGB", "255,0").start();
      String broken = s.animate("APPLEX3", null) + s.run("tick 70");
      assertTrue(broken.matches("(?s).*\\[world\\] #\\d+ removed\n"), broken);
    }
  }

  /**
   * Limit -1 keeps trailing empty pieces, so pieces minus one counts the matches: "a,b,a" split on
   * "a" gives three pieces, two matches.
   */
  private static int count(String text, String part) {
    return text.split(Pattern.quote(part), -1).length - 1;
  }
}
