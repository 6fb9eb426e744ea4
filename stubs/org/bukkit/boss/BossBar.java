/* Stand-in for the Bukkit API: see README. */
package org.bukkit.boss;

import java.util.List;

import org.bukkit.entity.Player;

public interface BossBar {
    void setTitle(String title);

    void setColor(BarColor color);

    void setProgress(double progress);

    void setVisible(boolean visible);

    void addPlayer(Player player);

    List<Player> getPlayers();
}
