/* Stand-in for the Bukkit API: see README. */
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryInteractEvent {
    private final int slot;
    private final InventoryAction action;

    public InventoryClickEvent(InventoryView view, int slot, InventoryAction action) {
        super(view);
        this.slot = slot;
        this.action = action;
    }

    public Inventory getClickedInventory() {
        // Always the top inventory here; Bukkit returns the clicked one, or null outside.
        return getView().getTopInventory();
    }

    public ItemStack getCurrentItem() {
        return getClickedInventory().getItem(slot);
    }

    public int getSlot() {
        return slot;
    }

    public InventoryAction getAction() {
        return action;
    }
}
