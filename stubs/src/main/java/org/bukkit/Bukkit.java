// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    static final List<Player> players = new ArrayList<>();
    static BukkitScheduler scheduler = new BukkitScheduler();

    /**
     * Mutable List here; Bukkit returns a Collection.
     */
    public static List<Player> getOnlinePlayers() {
        return players;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }
}
