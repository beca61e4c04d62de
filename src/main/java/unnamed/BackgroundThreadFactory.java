/*
 * Makes daemon threads named "background-" plus a running count, each lowering its own priority to
 * background before running its task.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Daemon threads named "background-N" at background priority. */
public final class BackgroundThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            // Set inside the new thread, because setThreadPriority applies to the calling thread.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "background-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
