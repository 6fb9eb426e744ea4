/*
 * Prints a configurable six-line help menu for /help when helpCmd in config.yml is true and the
 * player holds the helpCommand permission. A title comes first: either the static CCore.serverName
 * followed by 's Help Menu, or the helpTitle string when customHelpTitle is true. All other values
 * are read from the live config on each call. CCReload therefore changes the title and lines,
 * while serverName stays as read when the plugin was constructed.
 */
package xyz.garnezo.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

import xyz.garnezo.CCore;

public class HelpCommand implements Listener, CommandExecutor {
    private CCore plugin;
    public HelpCommand(CCore plugin) {
        this.plugin = plugin;

    }

    /**
     * Always returns true, so Bukkit never shows a usage message. Console senders and players
     * without the permission get nothing.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("CCore.member.basic.helpCommand")) {
                // With helpCmd false the command is swallowed silently, so the check that follows
                // only runs when the flag is true.
                if(!plugin.getConfig().getBoolean("helpCmd"))return true;
                if(plugin.getConfig().getBoolean("helpCmd")){
                    // getName returns the registered command name rather than the typed label, so
                    // an alias of help still passes this check.
                    if(command.getName().equalsIgnoreCase("help")){
                        // Default layout: the gold title is built from the static serverName. A
                        // serverName of MyServer gives "MyServer's Help Menu", and a null
                        // serverName gives "null's Help Menu".
                        if (!plugin.getConfig().getBoolean("customHelpTitle")){
                            player.sendMessage(ChatColor.GOLD + CCore.serverName + "'s Help Menu");
                            // A line containing & is colour-translated, so "&aWelcome" is sent as
                            // green Welcome; other lines go out unchanged. getString returns null
                            // for a key absent from both the file and the bundled defaults, and
                            // contains then throws a NullPointerException that Bukkit reports as a
                            // command error.
                            if (plugin.getConfig().getString("helpLineOne").contains("&")) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("helpLineOne")));
                            } else {
                                player.sendMessage(plugin.getConfig().getString("helpLineOne"));
                            }
                            if (plugin.getConfig().getString("helpLineTwo").contains("&")) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("helpLineTwo")));
                            } else {
                                player.sendMessage(plugin.getConfig().getString("helpLineTwo"));
                            }
                            if (plugin.getConfig().getString("helpLineThree").contains("&")) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("helpLineThree")));
                            } else {
                                player.sendMessage(plugin.getConfig().getString("helpLineThree"));
                            }
                            if (plugin.getConfig().getString("helpLineFour").contains("&")) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("helpLineFour")));
                            } else {
                                player.sendMessage(plugin.getConfig().getString("helpLineFour"));
                            }
                            if (plugin.getConfig().getString("helpLineFive").contains("&")) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("helpLineFive")));
                            } else {
                                player.sendMessage(plugin.getConfig().getString("helpLineFive"));
                            }
                            if (plugin.getConfig().getString("helpLineSix").contains("&")) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("helpLineSix")));
                            } else {
                                player.sendMessage(plugin.getConfig().getString("helpLineSix"));
                            }

                        } else {
                            // Custom layout: helpTitle replaces the generated title and gets the
                            // same & handling. The six lines after it match the default branch.
                            if (plugin.getConfig().getString("helpTitle").contains("&")) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("helpTitle")));
                            } else {
                                player.sendMessage(plugin.getConfig().getString("helpTitle"));
                            }
                            if (plugin.getConfig().getString("helpLineOne").contains("&")) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("helpLineOne")));
                            } else {
                                player.sendMessage(plugin.getConfig().getString("helpLineOne"));
                            }
                            if (plugin.getConfig().getString("helpLineTwo").contains("&")) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("helpLineTwo")));
                            } else {
                                player.sendMessage(plugin.getConfig().getString("helpLineTwo"));
                            }
                            if (plugin.getConfig().getString("helpLineThree").contains("&")) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("helpLineThree")));
                            } else {
                                player.sendMessage(plugin.getConfig().getString("helpLineThree"));
                            }
                            if (plugin.getConfig().getString("helpLineFour").contains("&")) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("helpLineFour")));
                            } else {
                                player.sendMessage(plugin.getConfig().getString("helpLineFour"));
                            }
                            if (plugin.getConfig().getString("helpLineFive").contains("&")) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("helpLineFive")));
                            } else {
                                player.sendMessage(plugin.getConfig().getString("helpLineFive"));
                            }
                            if (plugin.getConfig().getString("helpLineSix").contains("&")) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("helpLineSix")));
                            } else {
                                player.sendMessage(plugin.getConfig().getString("helpLineSix"));
                            }
                        }
                    }
                }

            }}
        return true;
    }


}
