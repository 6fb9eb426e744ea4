/*
 * Handles a command that shows a framed block of chat lines with the website address read from the
 * plugin config key websiteURL. Only players holding the CCore.member.basic.website permission see
 * it; other senders, and players without the permission, get no reply.
 */
package xyz.garnezo.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import xyz.garnezo.CCore;

public class WebsiteCommand implements CommandExecutor{
    private CCore plugin;

    public WebsiteCommand(CCore plugin){
        this.plugin = plugin;
    }


    /**
     * Always returns true, so Bukkit never shows the command's usage text, even when nothing was
     * sent.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player){
            Player player = (Player) sender;
            if (player.hasPermission("CCore.member.basic.website")){
                       player.sendMessage("§6§l======§r Our  Website §6§l======");
                        player.sendMessage(" ");
                        player.sendMessage("  §cVisit Our Official Website");
                        player.sendMessage(" ");
                        player.sendMessage(ChatColor.AQUA +"  " + plugin.getConfig().getString("websiteURL"));
                        player.sendMessage(" ");
                        player.sendMessage("§6§l======§r Our  Website §6§l======");
            }
        }
        return true;
    }
}
