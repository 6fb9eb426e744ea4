/* Stand-in for the Minecraft server: see README. */
package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.scoreboard.Scoreboard;

public class CraftPlayer implements Player {
    /** Everything this player has been shown, in order. */
    public final List<String> seen = new ArrayList<>();
    private final CraftServer server;
    private final String name;
    private final boolean op;
    InventoryView view;

    CraftPlayer(CraftServer server, String name, boolean op) {
        this.server = server;
        this.name = name;
        this.op = op;
    }

    void show(String what) {
        if (!server.players.contains(this)) {
            return;
        }
        seen.add(what);
        System.out.println(name + " <- " + what);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        show("chat: " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return op || server.everyone.contains(permission.toLowerCase(Locale.ROOT));
    }

    @Override
    public boolean isWhitelisted() {
        return server.whitelist.contains(name);
    }

    @Override
    public void kickPlayer(String message) {
        show("kicked: " + message);
        // No kick or quit event fires here, unlike Bukkit.
        server.players.remove(this);
    }

    @Override
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        // The fade-in, stay and fade-out times are ignored here; Bukkit sends them to the client.
        show("title: " + title + " / " + subtitle);
    }

    @Override
    public void setPlayerListHeader(String header) {
        show("tab list header: " + header);
    }

    @Override
    public void setPlayerListFooter(String footer) {
        show("tab list footer: " + footer);
    }

    @Override
    public void setScoreboard(Scoreboard scoreboard) {
        show("scoreboard: " + scoreboard);
    }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(ChatMessageType position, BaseComponent component) {
                show(position.name().toLowerCase(Locale.ROOT).replace('_', ' ') + ": " + component.toPlainText());
            }
        };
    }

    @Override
    public boolean isSleeping() {
        // Always false here; Bukkit reports whether the player is asleep.
        return false;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        view = new InventoryView(inventory, this);
        inventory.getViewers().add(this);
        // Cancelling this event does not stop the opening here, as it does in Bukkit.
        server.callEvent(new InventoryOpenEvent(view));
        show("inventory: " + inventory);
        return view;
    }

    @Override
    public void closeInventory() {
        if (view != null) {
            server.callEvent(new InventoryCloseEvent(view));
            view.getTopInventory().getViewers().remove(this);
            view = null;
            show("inventory closed");
        }
    }

    @Override
    public void updateInventory() {
        if (view != null) {
            show("inventory: " + view.getTopInventory());
        }
    }
}
