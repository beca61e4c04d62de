package unnamed;

import java.util.PriorityQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

/**
 * Runs scheduled tasks on a thread pool. awaitNextTask gives the next task that is due (waiting
 * for it on this object's monitor) or null when none is left; a task that asks to run again is
 * put back with its delay.
 */
public class TaskScheduler {
    public static final Logger logger = Logger.getLogger(TaskScheduler.class.getName());

    public final Backend backend = new Backend();
    private final PriorityQueue<ScheduledTask> tasks = new PriorityQueue<>((a, b) -> Long.compare(a.nextExecuteNanoTime, b.nextExecuteNanoTime));

    public synchronized void schedule(ScheduledTask task, long delayNanos) {
        task.nextExecuteNanoTime = System.nanoTime() + delayNanos;
        tasks.add(task);
        notifyAll();
    }

    /** The next due task, waiting for it; null when no task is scheduled. Call holding this monitor. */
    public ScheduledTask awaitNextTask() {
        while (true) {
            ScheduledTask next = tasks.peek();
            if (next == null) {
                return null;
            }
            long waitNanos = next.nextExecuteNanoTime - System.nanoTime();
            if (waitNanos <= 0) {
                return tasks.poll();
            }
            try {
                TimeUnit.NANOSECONDS.timedWait(this, waitNanos);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
    }

    /** Runs task once and schedules it again when it asks to. */
    public static void runTask(TaskScheduler scheduler, ScheduledTask task) {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(task.name);
        try {
            long delay = task.runOnce();
            if (delay != -1L) {
                synchronized (scheduler) {
                    scheduler.schedule(task, delay);
                }
            }
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }

    /** The threads tasks run on. */
    public static final class Backend {
        public final Object executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }
}
