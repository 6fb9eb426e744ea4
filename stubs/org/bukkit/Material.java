/* Stand-in for the Bukkit API: see README. */
package org.bukkit;

public enum Material {
    AIR, BARRIER, GREEN_WOOL, OAK_DOOR, LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS
}
