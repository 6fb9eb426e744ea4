/* Stand-in for the Minecraft server (see README): loads CCore from plugin.yml, hands it commands, events
 * and ticks, and reads typed lines on the console for what players and the admin do. */
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.inventory.CraftMetaItem;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server, PluginManager, BukkitScheduler, ScoreboardManager, ItemFactory {
    public final Set<String> whitelist = new HashSet<>();
    final List<CraftPlayer> players = new ArrayList<>();
    /** Permissions that plugin.yml gives to every player. */
    final Set<String> everyone = new HashSet<>();
    private final Set<String> permissions = new HashSet<>();
    private final List<RegisteredListener> listeners = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private final ExecutorService async = Executors.newCachedThreadPool();
    private final JavaPlugin plugin;
    private long currentTick;
    private int lastTaskId;

    private record RegisteredListener(Listener listener, Method method) {
    }

    private final class Task implements BukkitTask {
        private final int id = ++lastTaskId;
        private final Runnable runnable;
        private final long period;
        private final boolean async;
        private long next;

        Task(Runnable runnable, long delay, long period, boolean async) {
            this.runnable = runnable;
            this.period = period;
            this.async = async;
            this.next = currentTick + Math.max(1, delay);
        }

        @Override
        public int getTaskId() {
            return id;
        }
    }

    /** Loads the plug-in that plugin.yml names, with its data folder in pluginsFolder, and enables it. */
    @SuppressWarnings("unchecked")
    public CraftServer(File pluginsFolder) throws Exception {
        Bukkit.setServer(this);
        Map<String, Object> yml;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            yml = new Yaml().load(in);
        }
        ((Map<String, Map<String, Object>>) yml.getOrDefault("permissions", Map.of())).forEach((name, perm) -> {
            addPermission(new Permission(name));
            if (Boolean.TRUE.equals(perm.get("default"))) {
                everyone.add(name.toLowerCase(Locale.ROOT));
            }
        });
        PluginDescriptionFile description = new PluginDescriptionFile(yml);
        File dataFolder = new File(pluginsFolder, description.getName());
        dataFolder.mkdirs();
        plugin = JavaPlugin.load(this, description, dataFolder);
        plugin.getLogger().info("Enabling " + description.getName() + " v" + description.getVersion());
        plugin.onEnable();
    }

    public CraftPlayer join(String name, boolean op) {
        CraftPlayer player = new CraftPlayer(this, name, op);
        players.add(player);
        System.out.println(name + " joined the game" + (op ? " as op" : ""));
        callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public CraftPlayer player(String name) {
        return players.stream().filter(player -> player.getName().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException(name + " is not online"));
    }

    /** The player types a command line, such as "/maintenance on". */
    public void type(CraftPlayer player, String line) {
        System.out.println(player.getName() + " issued server command: " + line);
        String[] words = line.replaceFirst("^/", "").split(" ");
        // Only the loaded plug-in's commands are looked up here; a real server's command map also
        // holds built-in commands and aliases.
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            player.sendMessage("Unknown command. Type \"/help\" for help.");
        } else {
            command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public void move(CraftPlayer player) {
        callEvent(new PlayerMoveEvent(player));
    }

    public String ping() {
        ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server");
        callEvent(event);
        System.out.println("Server list MOTD: " + event.getMotd());
        return event.getMotd();
    }

    /** A left click on a slot of the inventory that the player has open. */
    public InventoryClickEvent click(CraftPlayer player, int slot) {
        if (player.view == null) {
            throw new IllegalStateException(player.getName() + " has no inventory open");
        }
        System.out.println(player.getName() + " clicks slot " + slot);
        InventoryClickEvent event = new InventoryClickEvent(player.view, slot, InventoryAction.PICKUP_ALL);
        callEvent(event);
        System.out.println(event.isCancelled() ? "The click is cancelled" : "The click goes through");
        return event;
    }

    /**
     * Time moves only when this is called, unlike a real server, which ticks on its own about 20
     * times a second.
     */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : List.copyOf(tasks)) {
                if (task.next > currentTick) {
                    continue;
                }
                if (task.period > 0) {
                    task.next += task.period;
                } else {
                    tasks.remove(task);
                }
                if (task.async) {
                    async.execute(task.runnable);
                } else {
                    try {
                        task.runnable.run();
                    } catch (RuntimeException e) {
                        plugin.getLogger().log(Level.WARNING, "Task #" + task.id + " generated an exception", e);
                    }
                }
            }
        }
    }

    /** Lets the async tasks finish, then disables the plug-in. */
    public void stop() throws InterruptedException {
        async.shutdown();
        async.awaitTermination(30, TimeUnit.SECONDS);
        plugin.getLogger().info("Disabling " + plugin.getName());
        plugin.onDisable();
    }

    @Override
    public String getBukkitVersion() {
        // A fixed string here; Bukkit returns the running server's own version.
        return "1.20.4-R0.1-SNAPSHOT";
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return List.copyOf(players);
    }

    @Override
    public int broadcastMessage(String message) {
        // Only online players get the message here; Bukkit sends it to every holder of
        // bukkit.broadcast.user, the console included.
        players.forEach(player -> player.sendMessage(message));
        return players.size();
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public ScoreboardManager getScoreboardManager() {
        return this;
    }

    @Override
    public ItemFactory getItemFactory() {
        return this;
    }

    @Override
    public BossBar createBossBar(String title, BarColor color, BarStyle style, BarFlag... flags) {
        // Style and flags are dropped here, unlike Bukkit, which applies them to the bar.
        return new CraftBossBar(title, color);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // Any size is accepted here, unlike Bukkit, which throws IllegalArgumentException unless
        // the size is a multiple of 9 from 9 to 54.
        return new CraftInventory(owner, size, title);
    }

    @Override
    public Scoreboard getNewScoreboard() {
        return new CraftScoreboard();
    }

    @Override
    public ItemMeta getItemMeta(Material material) {
        // Every material, AIR included, gets meta here; Bukkit's item factory returns null for AIR
        // and meta of the material's own kind otherwise.
        return new CraftMetaItem();
    }

    @Override
    public Plugin[] getPlugins() {
        return new Plugin[] {plugin};
    }

    @Override
    public void callEvent(Event event) {
        // Handlers run in the order they were registered, ignoring priority and ignoreCancelled,
        // unlike Bukkit, which orders by priority and can skip cancelled events.
        for (RegisteredListener registered : List.copyOf(listeners)) {
            if (registered.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    registered.method().invoke(registered.listener(), event);
                } catch (ReflectiveOperationException e) {
                    plugin.getLogger().log(Level.SEVERE, "Could not pass event "
                            + event.getClass().getSimpleName() + " to " + plugin.getName(), e.getCause());
                }
            }
        }
    }

    @Override
    public void registerEvents(Listener listener, Plugin owner) {
        // Only public methods are scanned here; Bukkit also picks up @EventHandler methods that
        // the listener's class declares non-public.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                listeners.add(new RegisteredListener(listener, method));
            }
        }
    }

    @Override
    public void addPermission(Permission perm) {
        String name = perm.getName().toLowerCase(Locale.ROOT);
        if (!permissions.add(name)) {
            throw new IllegalArgumentException("The permission " + name + " is already defined!");
        }
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin owner, Runnable task, long delay, long period) {
        // A period of zero gives a one-shot task here, whereas Bukkit's scheduler treats it as one
        // tick and repeats every tick.
        return schedule(new Task(task, delay, period, false)).getTaskId();
    }

    @Override
    public BukkitTask runTaskLater(Plugin owner, Runnable task, long delay) {
        return schedule(new Task(task, delay, 0, false));
    }

    @Override
    public BukkitTask runTaskAsynchronously(Plugin owner, Runnable task) {
        return schedule(new Task(task, 0, 0, true));
    }

    private Task schedule(Task task) {
        tasks.add(task);
        return task;
    }

    /** The console: one line for each thing that players and the admin do, until "stop". */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] [%3$s] %5$s%6$s%n");
        CraftServer server = new CraftServer(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] words = line.trim().split(" ", 3);
            try {
                switch (words[0]) {
                    case "join" -> server.join(words[1], words.length > 2 && words[2].equals("op"));
                    case "type" -> server.type(server.player(words[1]), words[2]);
                    case "move" -> server.move(server.player(words[1]));
                    case "click" -> server.click(server.player(words[1]), Integer.parseInt(words[2]));
                    case "ping" -> server.ping();
                    case "whitelist" -> System.out.println(words[1] + (server.whitelist.add(words[1]) ? " is" : " was") + " whitelisted");
                    case "tick" -> server.tick(Integer.parseInt(words[1]));
                    case "" -> { }
                    default -> System.out.println("Lines: join NAME [op] | type NAME /COMMAND [ARGS] | move NAME"
                            + " | click NAME SLOT | ping | whitelist NAME | tick N | stop");
                }
            } catch (RuntimeException e) {
                System.out.println("Cannot do that: " + e);
            }
        }
        server.stop();
    }
}
