/*
 * Sends each joining player five chat lines from config keys joinMsgOne through joinMsgFive, in
 * that order, when joinMessageEnabled is true. Each line is colour-translated only if it contains
 * &; otherwise the raw text is sent unchanged.
 */
package xyz.garnezo.Listeners;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import xyz.garnezo.CCore;

public class PlayerWelcomeMessage implements Listener {


    private CCore plugin;
    public PlayerWelcomeMessage(CCore plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent pje){
        // The player is taken before the enabled check, but nothing is sent to them when
        // joinMessageEnabled is false.
        Player joined = pje.getPlayer();
        if(plugin.getConfig().getBoolean("joinMessageEnabled") == false){
            return;
        }
        if (plugin.getConfig().getBoolean("joinMessageEnabled") == true){
             // The & check only picks between translating and sending raw text; an & not followed
             // by a valid colour code stays as plain text after translation.
             if(plugin.getConfig().getString("joinMsgOne").contains("&")) {
                 joined.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("joinMsgOne")));
             } else {
                 // Each config key goes out as its own sendMessage call, so each shows as a
                 // separate chat line.
                 joined.sendMessage(plugin.getConfig().getString("joinMsgOne"));
             }
             if(plugin.getConfig().getString("joinMsgTwo").contains("&")) {
                 joined.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("joinMsgTwo")));
             } else {
                 joined.sendMessage(plugin.getConfig().getString("joinMsgTwo"));
             }
             if(plugin.getConfig().getString("joinMsgThree").contains("&")) {
                 joined.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("joinMsgThree")));
             } else {
                 joined.sendMessage(plugin.getConfig().getString("joinMsgThree"));
             }
             if(plugin.getConfig().getString("joinMsgFour").contains("&")) {
                 joined.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("joinMsgFour")));
             } else {
                 joined.sendMessage(plugin.getConfig().getString("joinMsgFour"));
             }
             if(plugin.getConfig().getString("joinMsgFive").contains("&")) {
                 joined.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("joinMsgFive")));
             } else {
                 joined.sendMessage(plugin.getConfig().getString("joinMsgFive"));
             }
        } else {
            return;
        }

    }


}
