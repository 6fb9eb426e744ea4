/* Stand-in for the Bukkit API: see README. */
package org.bukkit.inventory.meta;

import org.bukkit.persistence.PersistentDataContainer;

public interface ItemMeta extends Cloneable {
    String getDisplayName();

    void setDisplayName(String name);

    PersistentDataContainer getPersistentDataContainer();

    ItemMeta clone();
}
