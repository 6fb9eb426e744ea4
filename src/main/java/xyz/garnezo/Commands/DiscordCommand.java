/*
 * Sends a player holding the discord permission a framed block containing the discordLink value
 * from config.yml.
 */
package xyz.garnezo.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import xyz.garnezo.CCore;

public class DiscordCommand implements CommandExecutor {
    private CCore plugin;

    public DiscordCommand(CCore plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-players and players without the permission get no message at all, and true is
        // returned either way.
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("CCore.member.basic.discord")) {
                player.sendMessage("§6§l=======§r Discord Link §6§l=======");
                player.sendMessage(" ");
                player.sendMessage("  §eJoin Our Official §bDiscord");
                player.sendMessage(" ");
                // The link is read on each call, so a change loaded by CCReload shows without a
                // restart.
                player.sendMessage(ChatColor.GREEN + plugin.getConfig().getString("discordLink"));
                player.sendMessage(" ");
                player.sendMessage("§6§l=======§r Discord Link §6§l=======");
            }
        }
        return true;}}
