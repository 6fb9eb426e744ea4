/* Stand-in for the Minecraft server: see README. */
package org.bukkit.craftbukkit.inventory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

/** Item meta with its persistent data; triumph-gui looks up the fields displayName and lore by name. */
public class CraftMetaItem implements ItemMeta, PersistentDataContainer {
    private String displayName;
    private List<String> lore;
    private Map<NamespacedKey, Object> data = new HashMap<>();

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public PersistentDataContainer getPersistentDataContainer() {
        return this;
    }

    @Override
    public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) {
        // The type goes unused here; Bukkit converts the value through it and, on get, throws if
        // the stored kind does not match.
        data.put(key, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type) {
        return (C) data.get(key);
    }

    @Override
    public void remove(NamespacedKey key) {
        data.remove(key);
    }

    @Override
    public CraftMetaItem clone() {
        try {
            CraftMetaItem copy = (CraftMetaItem) super.clone();
            copy.data = new HashMap<>(data);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
