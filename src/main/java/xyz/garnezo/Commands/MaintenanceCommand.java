/*
 * Implements /maintenance. With no argument it opens a one-row GUI with on, off and exit buttons;
 * with on, off or message it does the same work from chat. Both routes flip maintenanceMode in the
 * plugin's custom config, then save and reload it through CCore. The chat route needs the
 * maintenanceGui permission first, and each switch also checks its own on or off permission at the
 * moment it runs.
 */
package xyz.garnezo.Commands;

import dev.triumphteam.gui.builder.item.ItemBuilder;
import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import xyz.garnezo.CCore;

public class MaintenanceCommand implements CommandExecutor {

    private final CCore plugin;
    public MaintenanceCommand(CCore plugin) {
        this.plugin = plugin;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The GUI and its three items are rebuilt on every call, before the sender is checked.
        // Each opened menu therefore has its own handlers bound to that instance.
        Gui maintenanceGui = new Gui(1, "Maintenance Menu");
        // Every click in the menu is cancelled by default so its items can't be taken out, while
        // each item's own action still runs.
        maintenanceGui.setDefaultClickAction(event -> event.setCancelled(true));

        GuiItem item1 = ItemBuilder.from(Material.BARRIER)
                .setName(ChatColor.RED + "Maintenance On")
                .asGuiItem(event -> {
                    // The clicker is cast to Player, and the on permission is checked here at
                    // click time, apart from the permission that opened the menu.
                    Player player = (Player) event.getWhoClicked();
                    if (player.hasPermission("CCore.admin.maintenanceMode.on")) {
                        if (!plugin.getCustomConfig().getBoolean("maintenanceMode")) {
                            // Order matters: saveCustomConfig writes the change to disk, then
                            // reloadCustomConfig rereads that file into a new object. Reloading
                            // first would discard the unsaved true.
                            plugin.getCustomConfig().set("maintenanceMode", true);
                            player.sendMessage(format("&c[CCore] &bMaintenance &ehas been &aenabled &esuccessfully."));
                            plugin.saveCustomConfig();
                            plugin.reloadCustomConfig();


                        } else {
                            player.sendMessage(format("&c[CCore] &eMaintenance is already &aenabled."));
                        }
                    } else {
                        player.sendMessage(format("&4You have no permissions to do this!"));

                    }
                });
        GuiItem item2 = ItemBuilder.from(Material.GREEN_WOOL)
                .setName("Maintenance Off")
                .asGuiItem(event -> {
                    Player player = (Player) event.getWhoClicked();
                    if (player.hasPermission("CCore.admin.maintenanceMode.off")) {
                        if (plugin.getCustomConfig().getBoolean("maintenanceMode")) {
                            plugin.getCustomConfig().set("maintenanceMode", false);
                            player.sendMessage(format("&c[CCore] &bMaintenance &ehas been &cdisabled &esuccessfully."));
                            plugin.saveCustomConfig();
                            plugin.reloadCustomConfig();
                        } else {
                            player.sendMessage(format("&c[CCore] &bMaintenance &eis already &cdisabled."));
                        }
                    } else {
                        player.sendMessage(format("&4You do no have permissions to do this!"));
                    }
                });
        GuiItem back = ItemBuilder.from(Material.OAK_DOOR)
                .setName(format("&8Exit"))
                .asGuiItem(event -> {
                    Player player = (Player) event.getWhoClicked();
                    // Closes the menu for the clicker; the default cancel has already kept the
                    // door item in place.
                    maintenanceGui.close(player);
                });


        // Triumph rows and columns start at 1. In the single nine-slot row, on sits at column 4,
        // off at column 6 and exit in the last slot.
        maintenanceGui.setItem(1, 4,item1);
        maintenanceGui.setItem(1, 6, item2);
        maintenanceGui.setItem(1, 9, back);

        // Non-player senders get no reply, and true is still returned.
        if (sender instanceof Player) {
            Player player = (Player) sender;
            // Lacking the GUI permission blocks every subcommand too, even for a player who holds
            // the on or off permission.
            if (player.hasPermission("CCore.admin.maintenanceGui")) {
                if(command.getName().equalsIgnoreCase("maintenance")) {
                    // Bukkit passes an empty array for a bare /maintenance, so zero length selects
                    // the GUI.
                    if (args.length == 0) {
                        maintenanceGui.open(player);
                        return true;
                    } else if (args[0].equalsIgnoreCase("on")) {
                        if (player.hasPermission("CCore.admin.maintenanceMode.on")) {
                            if (!plugin.getCustomConfig().getBoolean("maintenanceMode")) {
                                plugin.getCustomConfig().set("maintenanceMode", true);
                                player.sendMessage(format("&c[CCore] &bMaintenance &ehas been &aenabled &esuccessfully."));
                                plugin.saveCustomConfig();
                                plugin.reloadCustomConfig();


                            } else {
                                player.sendMessage(format("&c[CCore] &eMaintenance is already &aenabled."));
                            }
                        } else {
                            player.sendMessage(format("&4You have no permissions to do this!"));

                        }
                    } else if (args[0].equalsIgnoreCase("off")) {
                        if (player.hasPermission("CCore.admin.maintenanceMode.off")) {
                            if (plugin.getCustomConfig().getBoolean("maintenanceMode")) {
                                plugin.getCustomConfig().set("maintenanceMode", false);
                                player.sendMessage(format("&c[CCore] &bMaintenance &ehas been &cdisabled &esuccessfully."));
                                plugin.saveCustomConfig();
                                plugin.reloadCustomConfig();
                            } else {
                                player.sendMessage(format("&c[CCore] &bMaintenance &eis already &cdisabled."));
                            }
                        } else {
                            player.sendMessage(format("&4You do no have permissions to do this!"));
                        }
                    } else if (args[0].equalsIgnoreCase("message")) {
                        //check config maintenanceMessage
                        if (plugin.getCustomConfig().getString("maintenanceMessage") != null) {
                            player.sendMessage(format("&eYour Maintenance Message Is: \n\"" + plugin.getCustomConfig().getString("maintenanceMessage") + "&e\""));
                        }
                    } else player.sendMessage(format("&cIncorrect syntax. Please use: /maintenance &o[on / off / message]&r&c."));
                }
            } else player.sendMessage(format("&4You have no permissions to do this!"));

        }
        // Always true, so Bukkit's usage text never appears; the usage hint above is sent instead.
        return true;
    }

    private String format(String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }
}
