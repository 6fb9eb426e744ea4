/*
 * Boots the plugin through a CraftServer over a temporary plugins folder and checks three things.
 * Enabling writes config.yml and maintenance.yml, and a joining player gets the boss bar.
 * /ccreload is refused to a non-op, but for an op it rereads a config.yml edited on disk. The
 * update check logs a verdict against a local HTTP endpoint, and logs a failure when nothing
 * answers. Log text is caught by a stream handler on the "CCore" logger, and log() flushes it
 * before reading.
 */
package xyz.garnezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import com.sun.net.httpserver.HttpServer;

import org.bukkit.craftbukkit.CraftPlayer;
import org.bukkit.craftbukkit.CraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CCoreTest {
    /**
     * JUnit gives each test its own empty folder, so files one server writes are never seen by
     * another test.
     */
    @TempDir
    File plugins;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final StreamHandler logged = new StreamHandler(out, new SimpleFormatter());

    {
        // Instance initializer, so the handler is on the logger before any test body starts a
        // server.
        Logger.getLogger("CCore").addHandler(logged);
    }

    private String log() {
        // StreamHandler buffers its writer, so without this flush the latest records may not yet
        // be in out.
        logged.flush();
        return out.toString();
    }

    @Test
    void enablesWithItsFilesAndDisables() throws Exception {
        CraftServer server = new CraftServer(plugins);
        // The files exist right after the constructor returns, so enabling must create them
        // without any player or tick.
        assertTrue(new File(plugins, "CCore/config.yml").isFile());
        assertTrue(new File(plugins, "CCore/maintenance.yml").isFile());
        CraftPlayer alex = server.join("Alex", false);
        assertTrue(alex.seen.contains("boss bar: §dWelcome to My Server (PINK, 100%)"));
        server.stop();
        // Only readable after stop(), which must disable the plugin and log the farewell.
        assertTrue(log().contains("CCore has been disabled. Goodbye!"));
    }

    @Test
    void reloadReadsTheEditedConfigForOpsOnly() throws Exception {
        CraftServer server = new CraftServer(plugins);
        File config = new File(plugins, "CCore/config.yml");
        // The file is changed on disk after the plugin has loaded it, so only the reload below can
        // pick up the new link.
        Files.writeString(config.toPath(), Files.readString(config.toPath()).replace("discord.gg/example", "discord.gg/new"));
        CraftPlayer bob = server.join("Bob", false);
        server.type(bob, "/ccreload");
        // Bob joined with false and must be refused; the refusal has to be the last line he saw.
        assertEquals("chat: [CCore] NO PERMISSIONS!", bob.seen.get(bob.seen.size() - 1));
        CraftPlayer alex = server.join("Alex", true);
        server.type(alex, "/ccreload");
        assertEquals("chat: [CCore] Configs Reloaded! You may need to re-login to see changes!", alex.seen.get(alex.seen.size() - 1));
        server.type(alex, "/discord");
        // /discord shows the edited link, so the reload reread the file rather than keeping the
        // loaded values.
        assertTrue(alex.seen.contains("chat: §ahttps://discord.gg/new"));
    }

    @Test
    void updateCheckLogsItsVerdictOrItsFailure() throws Exception {
        // Two different answers, one with a trailing newline. After both runs the log must hold
        // the up-to-date message and the new-update message, in either order.
        for (String answer : new String[] {"1.0\n", "2.0"}) {
            // Port 0 lets the system pick a free loopback port, and backlog 0 means the system
            // default.
            HttpServer api = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            api.createContext("/update.php", exchange -> {
                // The answers are ASCII, so the character count equals the byte count sent as
                // Content-Length.
                exchange.sendResponseHeaders(200, answer.length());
                exchange.getResponseBody().write(answer.getBytes());
                exchange.close();
            });
            api.start();
            checkUpdate("http://localhost:" + api.getAddress().getPort() + "/update.php");
            api.stop(0);
        }
        assertTrue(log().contains("You are running the latest version of CCore!"));
        assertTrue(log().contains("There is a new update for CCore!"));
        // Nothing normally listens on port 9, so the request fails and the failure message must be
        // logged.
        checkUpdate("http://localhost:9/update.php");
        assertTrue(log().contains("Cannot look for updates"));
    }

    private void checkUpdate(String api) throws Exception {
        // Set before the server starts, so the plugin asks the local endpoint and not a public
        // one.
        System.setProperty("ccore.updateApi", api);
        CraftServer server = new CraftServer(plugins);
        // The test relies on a single tick being enough for the check to run and log before
        // stop().
        server.tick(1);
        server.stop();
    }
}
