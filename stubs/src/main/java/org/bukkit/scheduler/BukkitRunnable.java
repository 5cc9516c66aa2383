// Stand-in for the Bukkit API: a Runnable that schedules and cancels itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private BukkitTask task;

    public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        notYetScheduled();
        return task = Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
    }

    public synchronized BukkitTask runTaskLater(Plugin plugin, long delay) {
        notYetScheduled();
        return task = Bukkit.getScheduler().runTaskLater(plugin, this, delay);
    }

    public synchronized void cancel() {
        scheduled().cancel();
    }

    public synchronized boolean isCancelled() {
        return scheduled().isCancelled();
    }

    private void notYetScheduled() {
        if (task != null)
            throw new IllegalStateException("Already scheduled as " + task.getTaskId());
    }

    private BukkitTask scheduled() {
        if (task == null)
            throw new IllegalStateException("Not scheduled yet");
        return task;
    }
}
