/*
 * Lists CCore's commands with short descriptions to players holding the ccHelp permission,
 * translating & colour codes before sending.
 */
package xyz.garnezo.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import xyz.garnezo.CCore;

public class PluginHelpCmd implements CommandExecutor {

    private CCore plugin;

    public PluginHelpCmd(CCore plugin) {
        this.plugin = plugin;}

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console senders get nothing, players lacking the permission get a refusal, and true is
        // returned in every case.
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("CCore.admin.ccHelp")) {
                player.sendMessage(format("&c&lCCore Help - [Brackets mean optional]"));
                player.sendMessage(format("&b/help &f- &cPrints Custom Help Command"));
                player.sendMessage(format("&b/discord &f- &cPrints Discord Link"));
                player.sendMessage(format("&b/website &f- &cPrints Website Link"));
                player.sendMessage(format("&b/ccreload &f- &cReloads CCore Config Files."));
                player.sendMessage(format("&b/ccsettings &f- &cShows your CCore custom setup."));
                player.sendMessage(format("&b/maintenance [&oon / off / message] &f- &cMaintenance command setup."));
            } else
                player.sendMessage(format("&cNo permissions to view this page!"));
			}
        return true;}

    /**
     * Converts & codes to section-sign codes, so "&b/help" becomes "§b/help" and shows in aqua.
     */
    private String format(String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);}}
