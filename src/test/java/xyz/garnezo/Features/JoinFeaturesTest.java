/*
 * Checks what a joining player sees with the default config, in exact order: five chat lines, a
 * sidebar scoreboard, a title, tab list header and footer, and the pink boss bar. Turning three
 * switches off in memory must leave only two lines for the next player. Moving and pinging follow
 * the actionBarOn and servList switches. The second test runs 45 seconds of ticks to watch the
 * boss bar step through its texts. It then restarts with a config that only sets multiBossBar to
 * false and expects one boss bar line in total.
 */
package xyz.garnezo.Features;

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

class JoinFeaturesTest {
    @TempDir
    File plugins;

    @Test
    void joinShowsMessagesScoreboardTitleTabListAndBossBar() throws Exception {
        CraftServer server = new CraftServer(plugins);
        CCore plugin = (CCore) server.getPlugins()[0];
        CraftPlayer alex = server.join("Alex", false);
        // An exact list, so any extra, missing or reordered join output fails the test.
        assertEquals(List.of("chat: §6Welcome to My Server!", "chat: §7Read the rules with /rules.",
                "chat: §7Join our Discord: /discord", "chat: §7Visit our website: /website", "chat: §aHave fun!",
                "scoreboard: SIDEBAR §6§lMy Server | §ePlayer: §fAlex | §eRank: §fMember |   | §eDiscord: §f/discord"
                        + " | §eWebsite: §f/website | §bexample.com",
                "title: §6Welcome! / §eEnjoy your stay", "tab list header: §6§lMy Server", "tab list footer: §bexample.com",
                "boss bar: §dWelcome to My Server (PINK, 100%)"), alex.seen);
        // Changed in memory after Alex joined, so they only affect later joins.
        for (String key : new String[] {"joinMessageEnabled", "welcomeTitleOn", "tablistOn"}) {
            plugin.getConfig().set(key, false);
        }
        CraftPlayer bob = server.join("Bob", false);
        // Only two lines are left, the scoreboard first and the boss bar after it.
        assertEquals(2, bob.seen.size());
        assertTrue(bob.seen.get(0).startsWith("scoreboard: "));
        // Both players share one bar, in join order.
        assertEquals(List.of(alex, bob), plugin.bar.getbar().getPlayers());

        server.move(bob);
        // Index 2, because Bob had seen exactly two lines before moving.
        assertEquals("action bar: §aYou are playing on My Server", bob.seen.get(2));
        assertEquals("§6My Server §7- §aopen to all", server.ping());
        plugin.getConfig().set("actionBarOn", false);
        plugin.getConfig().set("servList", false);
        server.move(bob);
        // Still three lines, so with actionBarOn false a move sends nothing.
        assertEquals(3, bob.seen.size());
        // With servList off the plugin leaves the MOTD as the server passed it.
        assertEquals("A Minecraft Server", server.ping());
        server.stop();
    }

    @Test
    void bossBarCyclesItsTextsOnlyWithMultiBossBar() throws Exception {
        CraftServer server = new CraftServer(plugins);
        CraftPlayer alex = server.join("Alex", false);
        // 900 ticks, which is 45 seconds at 20 ticks per second.
        server.tick(20 * 45);
        List<String> seen = alex.seen;
        // 90% shows the progress drops while a text is on screen.
        assertTrue(seen.contains("boss bar: §dWelcome to My Server (PINK, 90%)"));
        int two = seen.indexOf("boss bar: §aJoin our Discord: /discord (GREEN, 100%)");
        int three = seen.indexOf("boss bar: §bVisit example.com (BLUE, 100%)");
        int four = seen.indexOf("boss bar: §cRead the rules: /rules (RED, 100%)");
        assertTrue(0 < two && two < three && three < four);
        // The first text shows up again after the fourth, so the texts repeat in a cycle.
        assertTrue(four < seen.lastIndexOf("boss bar: §dWelcome to My Server (PINK, 100%)"));
        server.stop();

        // The file now holds only this key, so every other setting has to come from defaults.
        Files.writeString(new File(plugins, "CCore/config.yml").toPath(), "multiBossBar: false\n");
        server = new CraftServer(plugins);
        CraftPlayer bob = server.join("Bob", false);
        server.tick(20 * 45);
        // One line means the bar was shown at join and never changed during the 45 seconds.
        assertEquals(1, bob.seen.stream().filter(line -> line.startsWith("boss bar: ")).count());
        server.stop();
    }
}
