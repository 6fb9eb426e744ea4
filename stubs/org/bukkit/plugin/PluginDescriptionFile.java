/* Stand-in for the Bukkit API: see README. */
package org.bukkit.plugin;

import java.util.Map;

public final class PluginDescriptionFile {
    private final Map<String, Object> map;

    /** Takes plugin.yml as read by the host. */
    public PluginDescriptionFile(Map<String, Object> map) {
        this.map = map;
    }

    public String getName() {
        // A missing key throws here; Bukkit rejects it at load.
        return map.get("name").toString();
    }

    public String getVersion() {
        return map.get("version").toString();
    }

    public String getMain() {
        return map.get("main").toString();
    }

    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        return (Map<String, Map<String, Object>>) map.getOrDefault("commands", Map.of());
    }
}
