/* Stand-in for the Minecraft server: see README. */
package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

class CraftBossBar implements BossBar {
    private final List<Player> players = new ArrayList<>();
    private String title;
    private BarColor color;
    private double progress = 1.0;
    private boolean visible = true;

    CraftBossBar(String title, BarColor color) {
        this.title = title;
        this.color = color;
    }

    private void show(Player player) {
        if (visible) {
            ((CraftPlayer) player).show(String.format("boss bar: %s (%s, %.0f%%)", title, color, progress * 100));
        }
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        players.forEach(this::show);
    }

    @Override
    public void setColor(BarColor color) {
        this.color = color;
    }

    @Override
    public void setProgress(double progress) {
        // No range check here, unlike Bukkit, which throws IllegalArgumentException for progress
        // outside 0.0 to 1.0.
        this.progress = progress;
        players.forEach(this::show);
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void addPlayer(Player player) {
        players.add(player);
        show(player);
    }

    @Override
    public List<Player> getPlayers() {
        return List.copyOf(players);
    }
}
