/*
 * Gives each joining player their own sidebar scoreboard built from config lines, with
 * PlaceholderAPI values filled in for that player. The board is built once per join and not
 * refreshed afterwards, so placeholder values stay as they were at join time.
 */
package xyz.garnezo.Features;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

import xyz.garnezo.CCore;

public class ScoreboardA implements Listener {

    private CCore plugin;
    public ScoreboardA(CCore plugin) {
        this.plugin = plugin;
    }



    public void createScoreboard(Player player) {

        // Colour codes are translated before placeholders are filled, so any & codes inside
        // placeholder output stay as plain text.
        String lineOne = format(plugin.getConfig().getString("scoreboardLineOne"));
        String lineTwo = format(plugin.getConfig().getString("scoreboardLineTwo"));
        String lineThree = format(plugin.getConfig().getString("scoreboardLineThree"));
        String lineFour = format(plugin.getConfig().getString("scoreboardLineFour"));
        String lineFive = format(plugin.getConfig().getString("scoreboardLineFive"));

        lineOne = PlaceholderAPI.setPlaceholders(player, lineOne);
        lineTwo = PlaceholderAPI.setPlaceholders(player, lineTwo);
        lineThree = PlaceholderAPI.setPlaceholders(player, lineThree);
        lineFour = PlaceholderAPI.setPlaceholders(player, lineFour);
        lineFive = PlaceholderAPI.setPlaceholders(player, lineFive);

        ScoreboardManager manager = Bukkit.getScoreboardManager();

        // A fresh board per player keeps one player's resolved placeholders off another player's
        // sidebar.
        Scoreboard board = manager.getNewScoreboard();

        final Objective obj = board.registerNewObjective("HubScoreboard", "holder", format(plugin.getConfig().getString("scoreboardTitle")));

        obj.setDisplaySlot(DisplaySlot.SIDEBAR);

        // The sidebar sorts by score from high to low, so scores 5 down to 0 put line one on top
        // and the scoreboardWeb line at the bottom. Entries are keyed by their text, so two lines
        // that resolve to the same string share one entry and the later score wins.
        Score score = obj.getScore(lineOne);
        score.setScore(5);

        Score score2 = obj.getScore(lineTwo);
        score2.setScore(4);

        Score score3 = obj.getScore(lineThree);
        score3.setScore(3);

        Score score4 = obj.getScore(lineFour);
        score4.setScore(2);

        Score score5 = obj.getScore(lineFive);
        score5.setScore(1);

        Score score6 = obj.getScore(format(plugin.getConfig().getString("scoreboardWeb")));
        score6.setScore(0);

        player.setScoreboard(board);

    }
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
       Player player = e.getPlayer();
         createScoreboard(player);

    }
    private String format (String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }
}
