/* Stand-in for the Bukkit API: see README. */
package org.bukkit.scoreboard;

public interface Score {
    void setScore(int score);
}
