// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    public void onEnable() {
    }

    public void onDisable() {
    }

    /**
     * No owning-plug-in check, unlike Bukkit.
     */
    public Command getCommand(String name) {
        return Server.getPluginCommand(name);
    }
}
