// Stand-in for the Bukkit API: the task scheduler, run tick by tick from the stand-in console.
package org.bukkit.scheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<Task> tasks = new CopyOnWriteArrayList<>();
    private int lastId;
    private long currentTick;

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, Math.max(1, period));
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, delay, 0);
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

    /** The first run is at the next tick at the earliest; period 0 runs once. */
    private synchronized BukkitTask schedule(Plugin plugin, Runnable task, long delay, long period) {
        Task t = new Task(++lastId, plugin, task, currentTick + Math.max(1, delay), period);
        tasks.add(t);
        return t;
    }

    private final class Task implements BukkitTask {
        final int id;
        final Plugin plugin;
        final Runnable task;
        final long period;
        long next;
        volatile boolean cancelled;

        Task(int id, Plugin plugin, Runnable task, long next, long period) {
            this.id = id;
            this.plugin = plugin;
            this.task = task;
            this.next = next;
            this.period = period;
        }

        void runIfDue() {
            if (cancelled || next > currentTick)
                return;
            if (period > 0)
                next += period;
            else
                cancel();
            try {
                task.run();
            } catch (Throwable e) {
                plugin.getLogger().log(Level.WARNING, "Task #" + id + " for " + plugin.getDescription().getFullName() + " generated an exception", e);
            }
        }

        @Override
        public int getTaskId() {
            return id;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public void cancel() {
            cancelled = true;
            tasks.remove(this);
        }
    }
}
