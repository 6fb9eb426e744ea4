/*
 * Checks the /maintenance subcommands and how maintenance mode affects joins. The first test types
 * subcommands as Bob and Alex and expects one chat line for each. It then checks the mode was
 * written to maintenance.yml and is read back by a second server on the same folder. The second
 * test turns the mode on in memory and whitelists only Alex. It then expects Bob to be kicked,
 * left off the online list, and reported to Alex.
 */
package xyz.garnezo.Commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.craftbukkit.CraftPlayer;
import org.bukkit.craftbukkit.CraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import xyz.garnezo.CCore;

class MaintenanceCommandTest {
    @TempDir
    File plugins;

    @Test
    void subcommandsSwitchTheModeAndItSurvivesARestart() throws Exception {
        CraftServer server = new CraftServer(plugins);
        CraftPlayer bob = server.join("Bob", false);
        server.type(bob, "/maintenance on");
        // Bob joined with false, so even "on" is refused and the mode stays off.
        assertEquals("chat: §4You have no permissions to do this!", bob.seen.get(bob.seen.size() - 1));
        CraftPlayer alex = server.join("Alex", true);
        int before = alex.seen.size();
        // "on" is sent twice so the second call must report it is already enabled; "what" is not a
        // subcommand and gets the syntax hint.
        for (String word : new String[] {"on", "on", "message", "what"}) {
            server.type(alex, "/maintenance " + word);
        }
        assertEquals(List.of("chat: §c[CCore] §bMaintenance §ehas been §aenabled §esuccessfully.",
                "chat: §c[CCore] §eMaintenance is already §aenabled.",
                "chat: §eYour Maintenance Message Is: \n\"§cThe server is in maintenance. Please come back later!§e\"",
                "chat: §cIncorrect syntax. Please use: /maintenance §o[on / off / message]§r§c."),
                alex.seen.subList(before, alex.seen.size()));
        // Read before stop(), so enabling must write the file at once rather than on shutdown.
        assertTrue(Files.readString(new File(plugins, "CCore/maintenance.yml").toPath()).contains("maintenanceMode: true"));
        server.stop();
        // A new server over the same folder must load the saved mode back as true.
        server = new CraftServer(plugins);
        assertTrue(((CCore) server.getPlugins()[0]).getCustomConfig().getBoolean("maintenanceMode"));
        server.stop();
    }

    @Test
    void maintenanceKicksWhoIsNotWhitelisted() throws Exception {
        CraftServer server = new CraftServer(plugins);
        ((CCore) server.getPlugins()[0]).getCustomConfig().set("maintenanceMode", true);
        // The whitelist is filled before anyone joins, because the kick decision is made at join
        // time.
        server.whitelist.add("Alex");
        CraftPlayer alex = server.join("Alex", false);
        CraftPlayer bob = server.join("Bob", false);
        assertTrue(bob.seen.contains("kicked: §cThe server is in maintenance. Please come back later!"));
        assertEquals(List.of(alex), server.getOnlinePlayers());
        // Alex joined first, so he is online to receive the notice about Bob.
        assertTrue(alex.seen.contains("chat: §dBob tried to join, but can't because the server is in maintenance mode!"));
        server.stop();
    }
}
