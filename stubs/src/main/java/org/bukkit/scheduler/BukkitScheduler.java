// Stand-in for the Bukkit API: the task scheduler, run tick by tick from the stand-in console.
package org.bukkit.scheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<Task> tasks = new CopyOnWriteArrayList<>();
    private long currentTick;

    /** The first run is at the next tick at the earliest. */
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        Task t = new Task(plugin, task, currentTick + Math.max(1, delay), Math.max(1, period));
        tasks.add(t);
        return t;
    }

    public void cancelTasks(Plugin plugin) {
        for (Task t : tasks)
            if (t.plugin == plugin)
                t.cancel();
    }

    /** Stand-in only: n ticks pass; each runs the tasks due then. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            currentTick++;
            for (Task t : tasks)
                t.runIfDue();
        }
    }

    private final class Task implements BukkitTask {
        final Plugin plugin;
        final Runnable task;
        final long period;
        long next;
        boolean cancelled;

        Task(Plugin plugin, Runnable task, long next, long period) {
            this.plugin = plugin;
            this.task = task;
            this.next = next;
            this.period = period;
        }

        void runIfDue() {
            if (cancelled || next > currentTick)
                return;
            next += period;
            try {
                task.run();
            } catch (Throwable e) {
                plugin.getLogger().log(Level.WARNING, "A task for " + plugin.getName() + " generated an exception", e);
            }
        }

        @Override
        public void cancel() {
            cancelled = true;
            tasks.remove(this);
        }
    }
}
