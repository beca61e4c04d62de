/*
 * Drops to the lowest thread priority, then waits on its own monitor in a loop that only an
 * interrupt ends, doing no other work.
 */
package unnamed;

import android.os.Process;

public final class IdleThread extends Thread {
    public IdleThread(ThreadGroup group, String name) {
        super(group, name);
    }

    @Override
    public final void run() {
        Process.setThreadPriority(19);
        synchronized(this) {
            try {
                while(true) {
                    this.wait();
                }
            } catch (InterruptedException e) {
                // an interrupt ends the thread
            }
        }
    }
}
