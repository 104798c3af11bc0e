package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit's scheduler: each tick runs every repeating task that is due. */
public class BukkitScheduler {
    private final List<Runnable> tasks = new ArrayList<>();
    private long tick;

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        long first = tick + delay;
        tasks.add(() -> {
            if (tick >= first && (tick - first) % period == 0)
                task.run();
        });
        return tasks.size();
    }

    public void tick() {
        tasks.forEach(Runnable::run);
        tick++;
    }
}
