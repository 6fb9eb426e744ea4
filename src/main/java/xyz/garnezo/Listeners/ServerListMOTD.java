/*
 * Replaces the message of the day shown in players' server lists with motdServMsg from the main
 * config, when servList is true.
 */
package xyz.garnezo.Listeners;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

import xyz.garnezo.CCore;

public class ServerListMOTD implements Listener {


    private CCore plugin;
    public ServerListMOTD(CCore plugin){
        this.plugin = plugin;
    }


    @EventHandler
    public void onServerListPing(ServerListPingEvent event){
        if(plugin.getConfig().getBoolean("servList") == false){
            return;
        }

        if (plugin.getConfig().getBoolean("servList") == true){
            if (plugin.getConfig().getString("motdServMsg").contains("&")){
            event.setMotd(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("motdServMsg")));
            } else {
                event.setMotd(plugin.getConfig().getString("motdServMsg"));
            }
        }

    }
}
