/* Stand-in for the Bukkit API: see README. */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {
}
