/*
 * Kicks players who are not whitelisted when maintenanceMode is true in the plugin's custom
 * config, and tells everyone online who was turned away.
 */
package xyz.garnezo.Features;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import xyz.garnezo.CCore;

public class Maintenance implements Listener {

    private CCore plugin;

    public Maintenance(CCore plugin) {
        this.plugin = plugin;
    }



    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        if(plugin.getCustomConfig().getBoolean("maintenanceMode") == false) {
            return;
        }
        Player player = e.getPlayer();
        if (!player.isWhitelisted()) {
            // The kick reason comes from maintenanceMessage in the same custom config, not the
            // main config, with & colour codes translated.
            player.kickPlayer(format(plugin.getCustomConfig().getString("maintenanceMessage")));
            plugin.getServer().broadcastMessage(
                    ChatColor.LIGHT_PURPLE + player.getDisplayName() + " tried to join, but can't because the server is in maintenance mode!");
        }

    }


    private String format (String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }
}
