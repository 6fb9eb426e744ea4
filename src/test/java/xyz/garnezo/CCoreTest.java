package xyz.garnezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.craftbukkit.CraftPlayer;
import org.bukkit.craftbukkit.CraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CCoreTest {
    @TempDir
    File plugins;
    final List<String> log = new ArrayList<>();
    final Logger logger = Logger.getLogger("CCore");

    {
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                log.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    @Test
    void enablesWithItsFilesAndDisables() throws Exception {
        CraftServer server = new CraftServer(plugins);
        assertTrue(new File(plugins, "CCore/config.yml").isFile());
        assertTrue(new File(plugins, "CCore/maintenance.yml").isFile());
        CraftPlayer alex = server.join("Alex", false);
        assertTrue(alex.seen.contains("boss bar: §dWelcome to My Server (PINK, 100%)"));
        server.stop();
        assertTrue(log.contains("CCore has been disabled. Goodbye!"));
    }

    @Test
    void reloadReadsTheEditedConfigForOpsOnly() throws Exception {
        CraftServer server = new CraftServer(plugins);
        File config = new File(plugins, "CCore/config.yml");
        Files.writeString(config.toPath(), Files.readString(config.toPath()).replace("discord.gg/example", "discord.gg/new"));
        CraftPlayer bob = server.join("Bob", false);
        server.type(bob, "/ccreload");
        assertEquals("chat: [CCore] NO PERMISSIONS!", bob.seen.get(bob.seen.size() - 1));
        CraftPlayer alex = server.join("Alex", true);
        server.type(alex, "/ccreload");
        assertEquals("chat: [CCore] Configs Reloaded! You may need to re-login to see changes!", alex.seen.get(alex.seen.size() - 1));
        server.type(alex, "/discord");
        assertTrue(alex.seen.contains("chat: §ahttps://discord.gg/new"));
    }

}
