/*
 * Asks an update API for the latest version of one plug-in resource on a background task, passes
 * the first word of the reply to a callback, and only logs I/O failures.
 */
package xyz.garnezo.updates;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;

import xyz.garnezo.CCore;

public class updateChecker {

    private final CCore plugin;
    private final int resourceId;

    public updateChecker(CCore plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    public void getVersion(final Consumer<String> consumer) {
        // -Dccore.updateApi points the check at another server, such as one on this machine
        String api = System.getProperty("ccore.updateApi", "https://api.spigotmc.org/legacy/update.php");
        // The request runs off the main thread, so its blocking read cannot stall the server; the
        // consumer also runs on that async thread.
        Bukkit.getScheduler().runTaskAsynchronously(this.plugin, () -> {
            try (InputStream inputStream = new URL(api + "?resource=" + this.resourceId).openStream();
                 Scanner scanner = new Scanner(inputStream)) {
                // An empty reply never calls the consumer.
                if (scanner.hasNext()) {
                    consumer.accept(scanner.next());
                }
            } catch (IOException exception) {
                plugin.getLogger().warning("Cannot look for updates: " + exception);
            }
        });
    }
}
