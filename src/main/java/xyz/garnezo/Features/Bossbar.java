/*
 * Builds one shared boss bar from config text and, when multiBossBar is true, starts a repeating
 * task that drains the bar and cycles its colour and title. createBar must run before addPlayer,
 * getbar or cast, because it is the only place bar is assigned; players added later see whatever
 * state the task has reached.
 */
package xyz.garnezo.Features;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

import xyz.garnezo.CCore;

public class Bossbar {

    private int taskID = -1; // -1 until the repeating task is scheduled
    private final CCore plugin;
    private BossBar bar;

    public Bossbar(CCore plugin) {
        this.plugin  = plugin;
    }

    public void addPlayer(Player player) {
        bar.addPlayer(player);
    }

    public BossBar getbar() {
        return bar;
    }

    public void createBar() {
             bar = Bukkit.createBossBar(
                     format(plugin.getConfig().getString("bossBarTextOne")),
                     BarColor.PINK, BarStyle.SOLID);
             bar.setVisible(true);
             if (plugin.getConfig().getBoolean("multiBossBar") == false) {
                 return;
             }
             cast();
    }

    public void cast() {

        // Runs every 20 ticks from the start; progress falls by 0.1 each run, so one colour phase
        // lasts about ten runs before count advances and the bar refills.
        taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
            // count walks -1 (keep the pink title from createBar), 0 green, 1 blue, 2 red, then 3
            // falls to default, which restores pink and resets to -1 so the next fill starts the
            // cycle again.
            int count = -1;
            double progress = 1.0;
            double time  = 0.1; //progress removed on each run
            @Override
            public void run() {

                bar.setProgress(progress);
                switch (count){
                    case -1:
                      break;
                    case 0:
                        bar.setColor(BarColor.GREEN);
                        bar.setTitle(format(
                                format(plugin.getConfig().getString("bossBarTextTwo"))));
                       break;
                    case 1:
                        bar.setColor(BarColor.BLUE);
                        bar.setTitle(format(
                                format(plugin.getConfig().getString("bossBarTextThree"))));
                       break;
                    case 2:
                        bar.setColor(BarColor.RED);
                        bar.setTitle(format(
                                format(plugin.getConfig().getString("bossBarTextFour"))));
                       break;
                    default:
                        bar.setColor(BarColor.PINK);
                        bar.setTitle(format(
                                format(plugin.getConfig().getString("bossBarTextOne"))));
                        count = -1;
                        break;
                }
                // Progress is reset to 1.0 right after it reaches zero or below, so setProgress is
                // never handed a negative value.
                progress -= time;
                if (progress <= 0.0) {
                    count++;
                    progress = 1.0;
                }
            }
        }, 0L, 20L);
    }
    private String format (String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }
}
