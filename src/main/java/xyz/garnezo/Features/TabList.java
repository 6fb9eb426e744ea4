/*
 * Sets each joining player's tab-list header and footer from config text with & colour codes
 * translated, when tablistOn is true.
 */
package xyz.garnezo.Features;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import xyz.garnezo.CCore;

public class TabList implements Listener {

    private  CCore plugin;

    public TabList(CCore plugin) {
        this.plugin = plugin;
    }

    /**
     * Applied only at join, so players already online keep their old header and footer until they
     * rejoin.
     */
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        if (plugin.getConfig().getBoolean("tablistOn") == false) {
            return;
        }
        Player player = e.getPlayer();
        player.setPlayerListHeader(format(plugin.getConfig().getString("tablistHeader")));
        player.setPlayerListFooter(format(plugin.getConfig().getString("tablistFooter")));
    }

    private String format(String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }

}
