/*
 * Draws a multi-line hologram for one viewer out of armor stands that reach that player only as
 * spawn packets, and removes them later with destroy packets. setHologram must run before display
 * or delete: it stores the viewer, a copy of the anchor location and the line list. spawn then
 * walks the lines top to bottom, placing each stand a fixed gap below the previous one. The built
 * stands are kept in NmsArmorLines so despawn can destroy the same entity ids. startAnimation is a
 * separate effect: it spawns a real armor stand from config and spins and lifts it with particles
 * for 70 ticks before removing it.
 */
package vk.com.minedevs.api.nms;

import io.netty.util.internal.ConcurrentSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_13_R2.ChatComponentText;
import net.minecraft.server.v1_13_R2.EntityArmorStand;
import net.minecraft.server.v1_13_R2.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_13_R2.PacketPlayOutSpawnEntityLiving;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_13_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import vk.com.minedevs.Fortune;
import vk.com.minedevs.api.holo.HologramAPI;
import vk.com.minedevs.api.slots.SlotType;
import vk.com.minedevs.utils.ConfigUtil;
import vk.com.minedevs.utils.ItemUtil;
import vk.com.minedevs.utils.LocationUtil;
import vk.com.minedevs.utils.PacketUtil;

public class HologramAPIImpl1_13_2 implements HologramAPI {

    private Location location;

    private List<String> lines;

    /**
     * Gap in blocks that spawn uses twice: to raise the starting top point and to step each line
     * down.
     */
    private double linesdistance = 0.3;

    private List<ArmorStand> armor_lines = new ArrayList<>();
    /**
     * NMS stands built for the viewer, in line order; spawn reads the previous entry as the anchor
     * for the next line, and despawn destroys and then empties the list.
     */
    private List<EntityArmorStand> NmsArmorLines = new ArrayList<>();

    private Player player;

    /**
     * Static, so all instances of this class share one registry; getHolograms returns this live
     * set itself, and ConcurrentSet allows access from several threads.
     */
    private static final Set<HologramAPI> holograms = new ConcurrentSet<>();

    @Override
    public Set<HologramAPI> getHolograms() {
        return holograms;
    }

    @Override
    public void setHologram(Player player, Location location, List<String> lines) {
        // The location is cloned, so the caller can move its own Location without shifting the
        // hologram; the lines list is kept by reference.
        this.location = location.clone();
        this.player = player;
        this.lines = lines;
    }

    @Override
    public Location getLocation() {
        return this.location;
    }

    @Override
    public List<String> getLines() {
        return this.lines;
    }

    @Override
    public Player getPlayer() {
        return player;
    }

    /**
     * Tells only the stored viewer's client to drop the entity with this stand's id; it casts
     * this.player, so it needs a viewer.
     */
    private void NmsDestroy(EntityArmorStand entityArmorStand) {
        ((CraftPlayer)this.player).getHandle().playerConnection.sendPacket(new PacketPlayOutEntityDestroy(entityArmorStand.getId()));
    }

    /**
     * Builds a Bukkit Location from the NMS entity's coordinates; spawn uses this to read back
     * where the previous line was placed.
     */
    private Location getNmsLocation(EntityArmorStand entityArmorStand) {
        return new Location(entityArmorStand.getWorld().getWorld(), entityArmorStand.locX, entityArmorStand.locY, entityArmorStand.locZ);
    }

    /**
     * Positions the stand with yaw and pitch 0, makes it small, invisible and without a base
     * plate, and shows its name. The stand is not added to the server world here, so the viewer
     * sees it only through the packet. A blank line gets no spawn packet, but it is still
     * positioned and kept, so it holds its slot in the stack.
     */
    private void NmsSpawn(EntityArmorStand entityArmorStand, String customName, Location location) {
        entityArmorStand.setLocation(location.getX(), location.getY(), location.getZ(), 0, 0);
        entityArmorStand.setBasePlate(false);
        entityArmorStand.setCustomNameVisible(true);
        entityArmorStand.setCustomName(new ChatComponentText(customName));
        entityArmorStand.setSmall(true);
        entityArmorStand.setInvisible(true);
        if (!customName.equals("")) {
            PacketUtil.sendPacket(player, new PacketPlayOutSpawnEntityLiving(entityArmorStand));
        }
    }

    /**
     * Example with base y 64, gap 0.3 and three lines: the top point is 64.9, the first line drops
     * to 64.6, and each later line is read from the stand above and lowered 0.3, giving 64.3 and
     * then 64.0. The last line therefore sits at the base.
     */
    private void spawn() {
        int i = 0;
        for (String customName : lines) {
            Location location = this.location.clone();
            location.setY(this.location.getY() + (linesdistance * lines.size()));
            // Without a viewer no stand is built, and the loop only advances the index.
            if(this.player != null) {
                if(i > 0) {
                    // After the first line, the precomputed top point is discarded and the
                    // previous stand's position becomes the anchor.
                    location = getNmsLocation(NmsArmorLines.get(i-1));
                }
                location.setY(location.getY() - linesdistance);
                // The stand is created at the origin; NmsSpawn moves it to the computed spot
                // before any packet goes out.
                EntityArmorStand entityArmorStand = new EntityArmorStand(((CraftWorld)this.location.getWorld()).getHandle(), 0.0, 0.0, 0.0);
                NmsSpawn(entityArmorStand, customName, location);
                NmsArmorLines.add(entityArmorStand);
            }
            i++;
        }

    }

    /**
     * Spawns a real stand at Boxer.location that every nearby player can see. It sets the helmet
     * from config by slot type and group, fires a firework, and then animates the stand on a task
     * that runs every tick.
     */
    public void startAnimation(SlotType slotType, String group) {
        String boxer = "Boxer.animation." + slotType.name().toLowerCase();
        ArmorStand stand = LocationUtil.stringToLocation(ConfigUtil.getString("Boxer.location"), false).getWorld().spawn(LocationUtil.stringToLocation(ConfigUtil.getString("Boxer.location"), false), ArmorStand.class);
        stand.setBasePlate(false);
        stand.setCustomNameVisible(true);
        stand.setGravity(false);
        stand.setVisible(false);
        stand.setSmall(true);
        stand.setCollidable(false);
        stand.setCanPickupItems(true);
        // A type starting with head: uses the texture after that prefix. A type starting with
        // group uses the group's donate item type, with the same head-or-material rule. Any other
        // type must be a Material name, or Material.valueOf throws.
        if (ConfigUtil.getString(boxer + ".type").startsWith("head:")) {
            stand.setHelmet(ItemUtil.getBuilder(ConfigUtil.getHeadByTextures(ConfigUtil.getString(boxer + ".type").replace("head:", ""))).build());
        } else if(ConfigUtil.getString(boxer + ".type").startsWith("group")){
            if(ConfigUtil.getString("Guis.main.items.DONATE.items." + group.toLowerCase() + ".type").startsWith("head:")){
                stand.setHelmet(ItemUtil.getBuilder(ConfigUtil.getHeadByTextures(ConfigUtil.getString("Guis.main.items.DONATE.items." + group.toLowerCase() + ".type").replace("head:", ""))).build());
            } else {
                stand.setHelmet(ItemUtil.getBuilder(Material.valueOf(ConfigUtil.getString("Guis.main.items.DONATE.items." + group.toLowerCase() + ".type"))).build());
            }
        } else {
            stand.setHelmet(ItemUtil.getBuilder(Material.valueOf(ConfigUtil.getString(boxer + ".type"))).build());
        }
        stand.setCustomName(ConfigUtil.getMessage(boxer + ".message"));
        LocationUtil.shootRandomFirework(stand.getLocation());
        // Starts at once and repeats every tick; i counts the runs.
        new BukkitRunnable() {
            int i = 0;
            float yaw = 0;
            @Override
            public void run() {
                i++;
                Location location = stand.getLocation().clone();
                try {
                    String[] RGB = ConfigUtil.getString(boxer + ".RGB").split(",");
                    // RGB needs at least three comma-separated integers; a bad value throws inside
                    // the try, so that run skips both its particles and its movement.
                    Object particlePacket = PacketUtil.createParticlePacket(location.clone().add(0, 0.4, 0), "REDSTONE", Integer.valueOf(RGB[0]), Integer.valueOf(RGB[1]), Integer.valueOf(RGB[2]));
                    // The same packet goes five times to each online player who passes
                    // LocationUtil.fromTheCenter for the stand's spot.
                    for (int j = 0; j < 5; j++) {
                        for (Player p : Bukkit.getOnlinePlayers()) {
                            if (LocationUtil.fromTheCenter(p, location)) {
                                PacketUtil.sendPacket(p, particlePacket);
                            }
                        }
                    }

                    // Each run turns the stand 2 degrees and lifts it 0.04 blocks, so 70 runs
                    // raise it about 2.8 blocks. Yaw reaches 360 only after 180 runs; at that
                    // point one run skips the move and the angle restarts at 0.
                    if (yaw >= 360) {
                        yaw = 0;
                    } else {
                        location.setYaw(yaw);
                        location.add(0, 0.04, 0);
                        stand.teleport(location);
                        yaw += 2;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Outside the try, so a run that threw still ends the animation at 70.
                if (i >= 70) {
                    stand.remove();
                    cancel();
                }
            }
        }.runTaskTimer(Fortune.getInstance(), 0L,1L);
    }

    /**
     * With a viewer, it sends one destroy packet per stored stand and empties the list, so a later
     * display anchors from a fresh start. Without a viewer, it removes any Bukkit stands held in
     * armor_lines.
     */
    private void despawn() {
        if(player != null) {
            NmsArmorLines.forEach(f -> {
                NmsDestroy(f);
            });
            NmsArmorLines.clear();
        } else {
            armor_lines.forEach(f -> {
                f.remove();
            });
            armor_lines.clear();
        }
    }

    /**
     * Unboxing a null distance throws; a new gap affects only the next display.
     */
    @Override
    public void setDistanceBetweenLines(Double distance) {
        this.linesdistance = distance;
    }

    @Override
    public void display() {
        spawn();
    }

    @Override
    public void delete() {
        despawn();

    }

}
