/*
 * Shows text lines to a single player on a 1.12 server by sending spawn packets for small
 * invisible armor stands, and hides them again with destroy packets. setHologram must run first,
 * because display and delete read the player, location and lines it stores. display stacks the
 * lines downward from above the base location, and delete clears the stands so that a later
 * display starts from an empty list. startAnimation does not use that state: it spawns a real
 * armor stand from config, fires a firework, then on a one-tick timer lifts and turns the stand
 * while sending colored particles to nearby players, and removes it after 70 ticks.
 */
package vk.com.minedevs.api.nms;

import io.netty.util.internal.ConcurrentSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_12_R1.EntityArmorStand;
import net.minecraft.server.v1_12_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_12_R1.PacketPlayOutSpawnEntityLiving;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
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

public class HologramAPIImpl1_12_2 implements HologramAPI {

    private Location
            location;

    private List<String> lines;
    /**
     * Vertical gap in blocks between consecutive lines; display uses whatever value is set when it
     * runs.
     */
    private double linesdistance = 0.3;
    private List<ArmorStand>
            armor_lines = new ArrayList<>();
    /**
     * Packet-only stands in line order, top line first; spawn fetches the previous line's stand by
     * index, so this list must be empty before display.
     */
    private List<EntityArmorStand>
            NmsArmorLines = new ArrayList<>();
    private Player player;

    /**
     * Static, so every instance of this class returns the same concurrent set from getHolograms.
     */
    private static final Set<HologramAPI>
            holograms = new ConcurrentSet<>();

    @Override
    public Set<HologramAPI> getHolograms() {
        return holograms;
    }

    @Override
    public void setHologram(Player p,Location location, List<String> lines) {
        // Cloned so later changes to the caller's Location do not move this hologram; the lines
        // list is kept as the same object.
        this.location = location.clone();
        this.player = p;
        this.lines = lines;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public List<String> getLines() {
        return lines;
    }

    @Override
    public Player getPlayer() {
        return player;
    }


    /**
     * Sends the destroy by entity id to this hologram's player only, the one player who received
     * the spawn.
     */
    private void NmsDestroy(EntityArmorStand entityArmorStand) {
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(new PacketPlayOutEntityDestroy(entityArmorStand.getId()));
    }

    private Location getNmsLocation(EntityArmorStand entityArmorStand) {
        // Rebuilds a Bukkit location from the NMS coordinates with yaw and pitch zero; spawn uses
        // it to place each line under the previous one.
        return new Location(entityArmorStand.getWorld().getWorld(),entityArmorStand.locX,entityArmorStand.locY,entityArmorStand.locZ);
    }

    /**
     * Sets the stand up as a small invisible name tag at the given point; nothing here adds it to
     * the world, so it appears only through the packet sent to player.
     */
    private void NmsSpawn(EntityArmorStand entityArmorStand,String customName,Location location) {
        entityArmorStand.setLocation(location.getX(),location.getY(),location.getZ(),0,0);
        entityArmorStand.setBasePlate(false);
        entityArmorStand.setCustomNameVisible(true);
        entityArmorStand.setCustomName(customName);
        entityArmorStand.setSmall(true);
        entityArmorStand.setInvisible(true);
        // An empty line gets no spawn packet, but its stand is still kept and still sets the
        // position of the next line, so a blank gap remains.
        if(!customName.equals("")) {
            PacketUtil.sendPacket(player,new PacketPlayOutSpawnEntityLiving(entityArmorStand));
        }
    }

    private void spawn() {
        int n = 0;
        for(String customName : lines) {
            Location location = this.location.clone();
            // Start one full stack height above the base: with base Y 64, gap 0.3 and three lines,
            // this gives 64.9 before the step down.
            location.setY(this.location.getY()+(linesdistance * lines.size()));
            // Without a player no stand is made, although n still counts the line.
            if(player!=null) {
                if (n > 0)
                    location = getNmsLocation(NmsArmorLines.get(n - 1));
                // Each line sits one gap below the previous one: the example gives 64.6, 64.3 and
                // 64.0, so the last line lands on the base Y.
                location.setY(location.getY() - linesdistance);
                EntityArmorStand entityArmorStand = new EntityArmorStand(((CraftWorld) this.location.getWorld()).getHandle());
                NmsSpawn(entityArmorStand,customName,location);
                NmsArmorLines.add(entityArmorStand);
            }
            n++;
        }
    }

    @Override
    public void startAnimation(SlotType type, String group) {
        // Config section chosen by the lowercased slot type name.
        String boxer = "Boxer.animation."+type.name().toLowerCase();

        // A real world entity, unlike the hologram lines, so all players in range see it.
        ArmorStand stand = LocationUtil.stringToLocation(ConfigUtil.getString("Boxer.location"),false).getWorld().spawn(LocationUtil.stringToLocation(ConfigUtil.getString("Boxer.location"),false), ArmorStand.class);

        stand.setBasePlate(false);
        stand.setCustomNameVisible(true);
        stand.setGravity(false);
        stand.setVisible(false);
        stand.setSmall(true);
        stand.setCollidable(false);
        stand.setCanPickupItems(true);

        // A head:<texture> value gives a textured head; a value starting with group uses the item
        // type configured for this group in the donate GUI, again a head or a material; any other
        // value must be a Material name, or valueOf throws.
        if(ConfigUtil.getString(boxer+".type").startsWith("head:")) {
            stand.setHelmet(ItemUtil.getBuilder(ConfigUtil.getHeadByTextures(ConfigUtil.getString(boxer + ".type").replace("head:", ""))).build());
        }else if(ConfigUtil.getString(boxer+".type").startsWith("group")) {
            if(ConfigUtil.getString("Guis.main.items.DONATE.items."+group.toLowerCase()+".type").startsWith("head:")) {
                stand.setHelmet(ItemUtil.getBuilder(ConfigUtil.getHeadByTextures(ConfigUtil.getString("Guis.main.items.DONATE.items."+group.toLowerCase()+".type").replace("head:", ""))).build());
            }else {
                stand.setHelmet(ItemUtil.getBuilder(Material.valueOf(ConfigUtil.getString("Guis.main.items.DONATE.items."+group.toLowerCase()+".type"))).build());
            }
        }else {
            stand.setHelmet(ItemUtil.getBuilder(Material.valueOf(ConfigUtil.getString(boxer+".type"))).build());
        }

        stand.setCustomName(ConfigUtil.getMessage(boxer+".message"));

        LocationUtil.shootRandomFirework(stand.getLocation());

        // Runs every tick starting now; i counts the runs and yaw keeps the turn angle from one
        // run to the next.
        new BukkitRunnable() {
            int i = 0;
            float yaw = 0F;

            @Override
            public void run() {
                i++;

                Location location = stand.getLocation().clone();
                try {
                    // Expects three comma-separated integers; a missing part or a non-number
                    // throws, and the catch below skips that tick's move.
                    String[] RGB = ConfigUtil.getString(boxer+".RGB").split(",");

                    Object
                            particlePacket = PacketUtil.createParticlePacket(location.clone().add(0, 0.4, 0),"REDSTONE",Integer.valueOf(RGB[0]),Integer.valueOf(RGB[1]),Integer.valueOf(RGB[2]));

                    // The same packet goes out five times to each online player that passes
                    // fromTheCenter.
                    for (int j = 0; j < 5; j++) {

                        for (Player p : Bukkit.getOnlinePlayers()) {

                            if (LocationUtil.fromTheCenter(p, location)) {

                                PacketUtil.sendPacket(p,particlePacket);

                            }


                        }

                    }

                    // Yaw grows by 2 each tick from 0, so on the 70th run it is 138 and the stand
                    // has risen 70 × 0.04 = 2.8 blocks.
                    if (yaw >= 360F) {

                        yaw = 0F;

                    } else {

                        location.setYaw(yaw);
                        location.add(0, 0.04, 0);

                        stand.teleport(location);

                        yaw += 2;

                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
                // Outside the try, so a run that threw still ends the animation at 70.
                if(i>=70) {
                    stand.remove();
                    cancel();
                }
            }
        }.runTaskTimer(Fortune.getInstance(), 0, 1);
    }

    private void despawn() {
        // Stands made by spawn exist only on the client, so they are removed with packets;
        // clearing the list lets the next display index from zero.
        if(player!=null) {
            NmsArmorLines.forEach(f->NmsDestroy(f));
            NmsArmorLines.clear();
        }else {
            armor_lines.forEach(f->f.remove());
            armor_lines.clear();
        }
    }


    @Override
    public void setDistanceBetweenLines(Double n) {
        // The Double is unboxed on assignment, so null throws NullPointerException; only later
        // display calls use the new gap.
        this.linesdistance = n;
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
