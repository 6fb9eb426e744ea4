/*
 * Plugin entry point. On enable it binds six command executors, registers one Permission and the
 * feature listeners, prepares config.yml and a separate maintenance.yml, and attaches a boss bar
 * to every online and later-joining player. It then asks an update checker for the published
 * version. The command classes receive this instance and read both configs through getConfig() and
 * getCustomConfig(). CCReload is handled in onCommand here, which Bukkit calls for any command not
 * given another executor.
 */
package xyz.garnezo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Objects;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import xyz.garnezo.Commands.CCSettings;
import xyz.garnezo.Commands.DiscordCommand;
import xyz.garnezo.Commands.HelpCommand;
import xyz.garnezo.Commands.MaintenanceCommand;
import xyz.garnezo.Commands.PluginHelpCmd;
import xyz.garnezo.Commands.WebsiteCommand;
import xyz.garnezo.Features.ActionBar;
import xyz.garnezo.Features.Bossbar;
import xyz.garnezo.Features.Maintenance;
import xyz.garnezo.Features.ScoreboardA;
import xyz.garnezo.Features.TabList;
import xyz.garnezo.Features.TitleWelcome;
import xyz.garnezo.Listeners.PlayerWelcomeMessage;
import xyz.garnezo.Listeners.ServerListMOTD;
import xyz.garnezo.updates.updateChecker;

public final class CCore extends JavaPlugin implements Listener {
    /* Permissions! */

    //Basic
    public Permission permission = new Permission("CCore.member.basic.helpCommand");
    {
        // Every initializer block reassigns the same field, so after construction it holds only
        // the last Permission built, the maintenanceMode.off node. That single object is what
        // onEnable passes to addPermission; the other node strings are only checked by name
        // through hasPermission.
        permission = new Permission("CCore.member.basic.discord");}
    {
        permission = new Permission("CCore.member.basic.website");
    }

    //Admin
    {
        permission = new Permission("CCore.admin.reload");
    }

    {
        permission = new Permission("CCore.admin.ccHelp");
    }
    {
        permission = new Permission("CCore.admin.CCSettings");
    }
    {
        permission = new Permission("CCore.admin.maintenanceGui");
    }
    {
        permission = new Permission("CCore.admin.maintenanceMode.on");
    }
    {
        permission = new Permission("CCore.admin.maintenanceMode.off");
    }
    /* End Permissions */
    private File customConfigFile;
    /**
     * The parsed maintenance.yml is replaced by a new object on each reloadCustomConfig, so
     * callers fetch it through getCustomConfig each time rather than keeping a reference.
     */
    private FileConfiguration customConfig;
    /**
     * These statics are filled once in the constructor, and the reload path in onCommand doesn't
     * reassign them. HelpCommand's use of serverName therefore keeps the value read at
     * construction.
     */
    public static String serverName;
    public static Boolean helpCmd;
    public static String helpTitle;
    public static String helpLineOne;
    public static String helpLineTwo;
    public static String helpLineThree;
    public static String helpLineFour;
    public static String helpLineFive;
    public static String helpLineSix;
    public static Boolean customHelpTitle;
    public Bossbar bar;

    /**
     * getConfig() lazily loads config.yml from the data folder on first call, so these reads
     * happen before onEnable saves the default file. On a first start they fall back to the jar's
     * bundled defaults, or to null and false where no default exists.
     */
    public CCore() {
        serverName = getConfig().getString("serverName");
        helpCmd = getConfig().getBoolean("helpCmd");
        helpTitle = getConfig().getString("helpTitle");
        helpLineOne = getConfig().getString("helpLineOne");
        helpLineTwo = getConfig().getString("helpLineTwo");
        helpLineThree = getConfig().getString("helpLineThree");
        helpLineFour = getConfig().getString("helpLineFour");
        helpLineFive = getConfig().getString("helpLineFive");
        helpLineSix = getConfig().getString("helpLineSix");
        customHelpTitle = getConfig().getBoolean("customHelpTitle");
    }

    /**
     * getCommand returns null for a name missing from plugin.yml, and requireNonNull turns that
     * into a NullPointerException that aborts enabling before any listener is registered.
     */
    @Override
    public void onEnable() {
        /* Commands */
        Objects.requireNonNull(getCommand("help")).setExecutor(new HelpCommand(this));
        Objects.requireNonNull(getCommand("discord")).setExecutor(new DiscordCommand(this));
        Objects.requireNonNull(getCommand("website")).setExecutor(new WebsiteCommand(this));
        Objects.requireNonNull(getCommand("cchelp")).setExecutor(new PluginHelpCmd(this));
        Objects.requireNonNull(getCommand("ccsettings")).setExecutor(new CCSettings(this));
        Objects.requireNonNull(getCommand("maintenance")).setExecutor(new MaintenanceCommand(this));
        // Plugin startup logic
        getLogger().info("CrackingCore has been enabled.");
        PluginManager pluginManager = getServer().getPluginManager();
        pluginManager.addPermission(permission);
        /* Register Events */
        pluginManager.registerEvents(new PlayerWelcomeMessage(this), this);
        pluginManager.registerEvents(new ServerListMOTD(this),this);
        pluginManager.registerEvents(new ScoreboardA(this),this);
        pluginManager.registerEvents(new TitleWelcome(this),this);
        pluginManager.registerEvents(new Maintenance(this),this);
        pluginManager.registerEvents(new ActionBar(this),this);
        pluginManager.registerEvents(new TabList(this),this);
        pluginManager.registerEvents(this, this);

        //CustomConfigFile
        this.createCustomConfig();
        /* Config */
        this.saveDefaultConfig();
        // saveDefaultConfig copies the bundled config.yml only when none exists. reloadConfig then
        // rereads the file from disk with the jar copy attached as defaults, replacing the
        // instance the constructor loaded.
        this.reloadConfig();
        this.getConfig().options().copyDefaults();
        this.saveDefaultConfig();



        /* Bossbar */
        bar = new Bossbar(this);
        bar.createBar();

        // Players already online, for example after a server reload, never fire a join event, so
        // they are added here. On a fresh start the collection is empty and the loop is skipped.
        if (Bukkit.getOnlinePlayers().size() > 0){
            for (Player on : Bukkit.getOnlinePlayers()){
                bar.addPlayer(on);
            }
        }

        Logger logger = this.getLogger();
        updateChecker updateChecker = new updateChecker(this,93357);
        // The callback compares the plugin.yml version with the fetched one, ignoring case. Any
        // difference, older or newer, logs the update notice: 1.2 against 1.2 logs latest, while
        // 1.2 against 1.3 logs update.
        updateChecker.getVersion(version -> {
            if(this.getDescription().getVersion().equalsIgnoreCase( version)) {
                logger.info("You are running the latest version of CCore!");
            } else {
                logger.info("There is a new update for CCore! Update now to get all the new fixes and features!");
            }
        });}

    @Override
    public void onDisable() {
        getLogger().info("CCore has been disabled. Goodbye!");
    }

    /**
     * Always returns true, so Bukkit never prints the plugin.yml usage text. Command names other
     * than CCReload that reach here do nothing.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("CCReload")) {
            if (sender.hasPermission("CCore.admin.reload")) {
                this.saveDefaultConfig();
                this.reloadConfig();
                this.getConfig().options().copyDefaults();
                this.saveDefaultConfig();
                // This rereads maintenance.yml from disk and reattaches the jar defaults, then
                // writes the loaded values back. Any in-memory change that was never saved is
                // dropped rather than written.
                reloadCustomConfig();
                saveCustomConfig();
                sender.sendMessage("[CCore] Configs Reloaded! You may need to re-login to see changes!");
            } else
                sender.sendMessage("[CCore] NO PERMISSIONS!");
        }
        return true;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event){
        if(!bar.getbar().getPlayers().contains(event.getPlayer()))bar.addPlayer(event.getPlayer());
    }

    public FileConfiguration getCustomConfig(){
        return this.customConfig;
    }

    public void saveCustomConfig(){
        // Returns quietly if the config was never created. A failed write is swallowed, so the
        // file can keep its old contents without any message.
        if (customConfig == null) {
            return;
        }
        try {
            getCustomConfig().save(customConfigFile);
        } catch (IOException ignored) {
        }
    }

    public void reloadCustomConfig(){
        // A null config means createCustomConfig never ran, so it is called to set
        // customConfigFile and copy the bundled file before loading.
        if (customConfig == null) {
            createCustomConfig();
        }
        customConfig = YamlConfiguration.loadConfiguration(customConfigFile);

        Reader defConfigStream;
        InputStream defConfigResource = this.getResource("maintenance.yml");
        // When the jar contains maintenance.yml, its values become defaults, so a key deleted from
        // the data-folder file still reads as the bundled value.
        if (defConfigResource != null) {
            defConfigStream = new InputStreamReader(defConfigResource);
            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
            customConfig.setDefaults(defConfig);
        }
    }

    private void createCustomConfig() {
        customConfigFile = new File(getDataFolder(), "maintenance.yml");
        if (!customConfigFile.exists()) {
            // This creates the data folder on a first start before the bundled maintenance.yml is
            // copied in. The replace flag of saveResource is only reached when the file is absent.
            customConfigFile.getParentFile().mkdirs();
            saveResource("maintenance.yml", true);
        }
        // On a load error the stack trace is printed and customConfig stays an empty
        // YamlConfiguration with no defaults. getBoolean("maintenanceMode") then reads false until
        // a reload.
        customConfig = new YamlConfiguration();
        try {
            customConfig.load(customConfigFile);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
    }
}
