package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs the tasks given to it one after another on a shared executor: a drain task takes them in
 * order, and running says a drain is going on.
 */
public class TaskQueue implements Executor {
    public final ArrayDeque tasks = new ArrayDeque();
    public final Executor executor;
    public final Runnable drainTask = new DispatchRunnable3(23, this);
    public boolean running;

    public TaskQueue(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        boolean start;
        synchronized (tasks) {
            tasks.addLast(task);
            start = !running;
        }
        if (start) {
            executor.execute(drainTask);
        }
    }
}
