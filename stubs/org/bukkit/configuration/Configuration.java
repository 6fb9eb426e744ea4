/* Stand-in for the Bukkit API: see README. */
package org.bukkit.configuration;

public interface Configuration {
    Object get(String path);
}
