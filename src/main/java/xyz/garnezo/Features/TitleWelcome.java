/*
 * Shows each joining player a coloured title and subtitle from the plug-in's config, unless
 * welcomeTitleOn is false or missing.
 */
package xyz.garnezo.Features;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import xyz.garnezo.CCore;

public class TitleWelcome implements Listener {

    private CCore plugin;

    public TitleWelcome(CCore plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        if (plugin.getConfig().getBoolean("welcomeTitleOn") == false) {
            return;
        }
        Player player = e.getPlayer();
        // Fade-in 10, stay 70 and fade-out 20 ticks add up to 100 ticks, about 5 seconds on
        // screen.
        player.sendTitle(format(plugin.getConfig().getString("welcomeTitle")),
                format(plugin.getConfig().getString("welcomeSubTitle")), 10, 70, 20);
    }

    private String format(String msg) {
        // Turns &-codes such as &a into Minecraft colour codes.
        return ChatColor.translateAlternateColorCodes('&', msg);
    }

}
