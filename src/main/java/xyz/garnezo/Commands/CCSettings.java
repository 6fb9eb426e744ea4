/*
 * Shows a permitted player the current toggles and links, read live from config.yml, plus the
 * maintenance flag from maintenance.yml, with & colour codes translated.
 */
package xyz.garnezo.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import xyz.garnezo.CCore;

public class CCSettings implements CommandExecutor {

    private CCore plugin;

    public CCSettings(CCore plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console and other non-player senders get no reply. True is still returned, so no usage
        // text appears.
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("CCore.admin.CCSettings")) {
                player.sendMessage(format("&6These are the options you have toggled."));
                player.sendMessage(format("&cServerName:&r " + plugin.getConfig().getString("serverName")));
                player.sendMessage(format("&cActionbar:&r " + plugin.getConfig().getBoolean("actionBarOn")));
                player.sendMessage(format("&cBossbar:&r " + plugin.getConfig().getBoolean("bossbarOn")));
                // This value comes from the custom config rather than config.yml, so it reflects a
                // /maintenance switch at once.
                player.sendMessage(format("&cMaintenance:&r " + plugin.getCustomConfig().getBoolean("maintenanceMode")));
                player.sendMessage(format("&cWelcome Title:&r " + plugin.getConfig().getBoolean("welcomeTitleOn")));
                player.sendMessage(format("&cTablist:&r " + plugin.getConfig().getBoolean("tablistOn")));
                player.sendMessage(format("&cScoreboard:&r " + plugin.getConfig().getBoolean("scoreboardOn")));
                // A missing string key is concatenated as the text null, while a missing boolean
                // prints false.
                player.sendMessage(format("&cDiscordLink:&r " + plugin.getConfig().getString("discordLink")));
                player.sendMessage(format("&cWebsiteURL:&r " + plugin.getConfig().getString("websiteURL")));
                player.sendMessage(format("&cServerListMOTD:&r " + plugin.getConfig().getBoolean("servList")));
                player.sendMessage(format("&cJoinMessage:&r " + plugin.getConfig().getBoolean("joinMessageEnabled")));
                player.sendMessage(format("&cHelpCommand:&r " + plugin.getConfig().getBoolean("helpCmd")));
            } else
                player.sendMessage(format("&cNo permissions to view this page!"));
        }
        return true;}

    /**
     * Turns & codes into section-sign colour codes, so "&cX" becomes "§cX".
     */
    private String format(String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }
}
