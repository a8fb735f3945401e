// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private static class Task {
        Runnable runnable;
        long next, period;
    }

    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private int lastId = 0;
    private long tick = 0;

    // period 0 runs the task every tick
    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
        // The plugin argument is ignored, where Bukkit rejects a null or disabled plug-in.
        return schedule(runnable, delay, Math.max(period, 1));
    }

    /**
     * Returns a task id, not Bukkit's BukkitTask.
     */
    public int runTaskLater(JavaPlugin plugin, Runnable runnable, long delay) {
        return schedule(runnable, delay, 0);
    }

    public void cancelTask(int id) {
        tasks.remove(id);
    }

    private int schedule(Runnable runnable, long delay, long period) {
        Task task = new Task();
        task.runnable = runnable;
        task.next = tick + delay;
        task.period = period;
        tasks.put(++lastId, task);
        return lastId;
    }

    // a task scheduled during a tick runs from the next one
    public void tick() {
        tick++;
        for (Integer id : new ArrayList<>(tasks.keySet())) {
            Task task = tasks.get(id);
            if (task == null || task.next > tick) continue;
            if (task.period == 0) tasks.remove(id);
            task.next = tick + task.period;
            task.runnable.run();
        }
    }
}
