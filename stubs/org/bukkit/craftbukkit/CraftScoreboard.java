/* Stand-in for the Minecraft server: see README. */
package org.bukkit.craftbukkit;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/** A scoreboard with its one objective. */
class CraftScoreboard implements Scoreboard, Objective {
    private final Map<String, Integer> scores = new LinkedHashMap<>();
    private String title;
    private DisplaySlot slot;

    @Override
    public Objective registerNewObjective(String name, String criteria, String displayName) {
        // Name and criteria are ignored and every call returns the same objective; Bukkit throws
        // on a reused name.
        title = displayName;
        return this;
    }

    @Override
    public void setDisplaySlot(DisplaySlot slot) {
        this.slot = slot;
    }

    @Override
    public Score getScore(String entry) {
        return score -> scores.put(entry, score);
    }

    @Override
    public String toString() {
        return slot + " " + title + scores.entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .map(line -> " | " + line.getKey()).collect(Collectors.joining());
    }
}
