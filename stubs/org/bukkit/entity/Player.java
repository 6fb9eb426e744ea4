/* Stand-in for the Bukkit API: see README. */
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.scoreboard.Scoreboard;

/**
 * Declares only nine methods of its own; Bukkit's Player has many more.
 */
public interface Player extends HumanEntity {
    String getDisplayName();

    boolean isWhitelisted();

    void kickPlayer(String message);

    void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);

    void setPlayerListHeader(String header);

    void setPlayerListFooter(String footer);

    void setScoreboard(Scoreboard scoreboard);

    void updateInventory();

    Spigot spigot();

    class Spigot {
        public void sendMessage(ChatMessageType position, BaseComponent component) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
