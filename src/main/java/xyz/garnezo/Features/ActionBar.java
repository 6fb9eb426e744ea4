/*
 * Shows a configured message on each player's action bar whenever they move, as long as
 * actionBarOn is true in the main config.
 */
package xyz.garnezo.Features;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import xyz.garnezo.CCore;

public class ActionBar implements Listener {

    private CCore plugin;

    public ActionBar(CCore plugin) {
        this.plugin = plugin;
    }

    /**
     * Fires on every movement event, so the bar text is resent many times while a player walks,
     * and the text is read from config on each event rather than cached.
     */
    @EventHandler
    public void onPlayerMove(PlayerMoveEvent e) {
        Player player = e.getPlayer();
        if (plugin.getConfig().getBoolean("actionBarOn") == false) {
            return;
        }
        player.spigot()
                .sendMessage(
                        ChatMessageType.ACTION_BAR,
                        new TextComponent(format(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("actionBarMsg")))));
    }

    private String format (String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }
}
