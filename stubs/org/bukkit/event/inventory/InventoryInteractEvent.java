/* Stand-in for the Bukkit API: see README. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;

/**
 * Lacks getResult; Bukkit's version returns the stored result.
 */
public abstract class InventoryInteractEvent extends InventoryEvent {
    private Result result = Result.DEFAULT;

    public InventoryInteractEvent(InventoryView transaction) {
        super(transaction);
    }

    public HumanEntity getWhoClicked() {
        return getView().getPlayer();
    }

    public void setResult(Result newResult) {
        result = newResult;
    }

    public boolean isCancelled() {
        return result == Result.DENY;
    }

    public void setCancelled(boolean toCancel) {
        setResult(toCancel ? Result.DENY : Result.DEFAULT);
    }
}
