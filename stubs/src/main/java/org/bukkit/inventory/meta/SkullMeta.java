// Stand-in for the Bukkit API: a head's meta; like CraftMetaSkull its owner profile sits in a private field.
package org.bukkit.inventory.meta;

import com.mojang.authlib.GameProfile;

public class SkullMeta extends ItemMeta {
    @SuppressWarnings("unused") // set and read by reflection, as on a real server
    private GameProfile profile;
}
