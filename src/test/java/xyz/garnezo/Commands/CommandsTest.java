/*
 * Runs the plugin's chat commands on a fresh server for each test. start() builds the server over
 * a temporary folder, takes the plugin from the first slot, and joins Alex with true. stop() shuts
 * the server down again. answer() returns only the lines one command adds. The tests cover the
 * help menu and its config switches, the discord and website links, and the admin pages that only
 * permitted players may open.
 */
package xyz.garnezo.Commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.craftbukkit.CraftPlayer;
import org.bukkit.craftbukkit.CraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import xyz.garnezo.CCore;

class CommandsTest {
    @TempDir
    File plugins;
    CraftServer server;
    CCore plugin;
    CraftPlayer alex;

    @BeforeEach
    void start() throws Exception {
        server = new CraftServer(plugins);
        // The cast relies on CCore being the first and only plugin the server loaded.
        plugin = (CCore) server.getPlugins()[0];
        alex = server.join("Alex", true);
    }

    @AfterEach
    void stop() throws Exception {
        server.stop();
    }

    private List<String> answer(CraftPlayer player, String line) {
        // Counting first lets the helper skip the join messages and the output of earlier
        // commands.
        int before = player.seen.size();
        server.type(player, line);
        // subList is a view of the live list, so it is copied before later lines are added.
        return List.copyOf(player.seen.subList(before, player.seen.size()));
    }

    @Test
    void helpShowsTheTitleFromConfigAndSixLines() {
        List<String> help = answer(alex, "/help");
        // Seven lines: the title at index 0, then six help lines.
        assertEquals(7, help.size());
        assertEquals("chat: §6My Server's Help Menu", help.get(0));
        assertEquals("chat: §e/discord §7- our Discord", help.get(1));
        assertEquals("chat: §7Ask a staff member for more.", help.get(6));
        // Set in memory without a reload, so /help must read the config each time it runs.
        plugin.getConfig().set("customHelpTitle", true);
        assertEquals("chat: §6§lServer Help", answer(alex, "/help").get(0));
        plugin.getConfig().set("helpCmd", false);
        // With helpCmd off, /help sends nothing at all.
        assertEquals(List.of(), answer(alex, "/help"));
    }

    @Test
    void discordAndWebsitePrintTheirLinks() {
        assertTrue(answer(alex, "/discord").contains("chat: §ahttps://discord.gg/example"));
        assertTrue(answer(alex, "/website").contains("chat: §b  https://example.com"));
    }

    @Test
    void adminPagesAreForOpsOnly() {
        CraftPlayer bob = server.join("Bob", false);
        // Bob joined with false, so both admin pages refuse him with the same single line.
        assertEquals(List.of("chat: §cNo permissions to view this page!"), answer(bob, "/cchelp"));
        assertEquals(List.of("chat: §cNo permissions to view this page!"), answer(bob, "/ccsettings"));
        assertEquals(7, answer(alex, "/cchelp").size());
        // getCustomConfig holds the maintenance state; setting it in memory is enough for
        // /ccsettings to report true.
        plugin.getCustomConfig().set("maintenanceMode", true);
        List<String> settings = answer(alex, "/ccsettings");
        assertTrue(settings.contains("chat: §cActionbar:§r true"));
        assertTrue(settings.contains("chat: §cMaintenance:§r true"));
    }
}
