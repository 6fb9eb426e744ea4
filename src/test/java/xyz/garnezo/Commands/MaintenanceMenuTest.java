/*
 * Opens the maintenance menu by typing /maintenance with no argument and checks its layout. Slot 3
 * turns maintenance on, slot 5 turns it off, and slot 8 exits. A click on slot 3 must be cancelled
 * and must set maintenanceMode. A click on slot 8 must close the menu, which is checked after two
 * ticks.
 */
package xyz.garnezo.Commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.craftbukkit.CraftPlayer;
import org.bukkit.craftbukkit.CraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import xyz.garnezo.CCore;

/* In a JVM of its own: triumph-gui registers its listener with the first server that builds a menu. */
class MaintenanceMenuTest {
    @TempDir
    File plugins;

    @Test
    void menuSwitchesTheModeAndExitCloses() throws Exception {
        CraftServer server = new CraftServer(plugins);
        CraftPlayer alex = server.join("Alex", true);
        server.type(alex, "/maintenance");
        // The expected text is the opened inventory's title followed by each filled slot, as
        // display name and material.
        assertEquals("inventory: Maintenance Menu | 3: §cMaintenance On (BARRIER) | 5: Maintenance Off (GREEN_WOOL)"
                + " | 8: §8Exit (OAK_DOOR)", alex.seen.get(alex.seen.size() - 1));
        // click returns the click event, and a cancelled event keeps the item from being taken out
        // of the menu.
        assertTrue(server.click(alex, 3).isCancelled());
        assertTrue(((CCore) server.getPlugins()[0]).getCustomConfig().getBoolean("maintenanceMode"));
        server.click(alex, 8);
        // The close is expected on a later tick, not during the click, so time is advanced before
        // the check.
        server.tick(2);
        assertEquals("inventory closed", alex.seen.get(alex.seen.size() - 1));
        server.stop();
    }
}
