/*
 * Holds one of two scheduled jobs, chosen by the constructor used. With kind 0, built from a
 * connection pool, it scans the pool. It either closes the connection that has been idle longest
 * or returns how long to wait before the next scan. With kind 1 it runs the given block once and
 * asks for no reschedule.
 */
package unnamed;

import java.net.Socket;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class ConnectionCleanupTask extends ScheduledTask {

    /**
     * 0 means target is a RealConnectionPool; 1 means target is a block that is run as a
     * Function0.
     */
    public final int kind;

    public final Object target;

    public ConnectionCleanupTask(RealConnectionPool pool, String name) {
        super(name, true);
        this.kind = 0;
        this.target = pool;
    }

    public ConnectionCleanupTask(String name, TaskBlock block) {
        super(name, true);
        this.kind = 1;
        this.target = block;
    }

    // Returns the delay in nanoseconds until the next run, or -1 when nothing needs to be rescheduled.
    @Override // unnamed.ScheduledTask
    public final long cleanupIdleConnections() {
        int kind = this.kind;
        long delay = -1;
        boolean evict = true;
        switch (kind) {
            case 0:
                RealConnection oldest;
                RealConnectionPool pool = (RealConnectionPool) this.target;
                long nanoTime = System.nanoTime();
                Iterator it = pool.connections.iterator();
                int inUseCount = 0;
                int idleCount = 0;
                // Starting at Long.MIN_VALUE lets the first idle connection always become the
                // current longest.
                long longestIdleDuration = Long.MIN_VALUE;
                RealConnection longestIdle = null;
                while (it.hasNext()) {
                    RealConnection connection = (RealConnection) it.next();
                    connection.getClass();
                    // Each connection is inspected under its own lock. pruneAndGetAllocationCount
                    // above 0 counts it as in use; otherwise it is idle and competes for the
                    // longest idle duration.
                    synchronized (connection) {
                        if (pool.pruneAndGetAllocationCount(connection, nanoTime) > 0) {
                            inUseCount++;
                            continue;
                        } else {
                            idleCount++;
                            long idleDuration = nanoTime - connection.idleAtNs;
                            if (idleDuration > longestIdleDuration) {
                                longestIdleDuration = idleDuration;
                                longestIdle = connection;
                                continue;
                            }
                        }
                    }
                }
                long keepAlive = pool.keepAliveDurationNs;
                // No eviction is needed while the longest idle is under keep-alive and there are
                // not too many idle connections. For example, keep-alive 5 min with the longest
                // idle at 2 min gives a delay of 3 min. With only in-use connections the delay is
                // the full keep-alive, and an empty pool leaves -1.
                if (longestIdleDuration < keepAlive && idleCount <= pool.maxIdleConnections) {
                    if (idleCount > 0) {
                        delay = keepAlive - longestIdleDuration;
                    } else if (inUseCount > 0) {
                        delay = keepAlive;
                    }
                } else {
                    longestIdle.getClass();
                    synchronized (longestIdle) {
                        // Checked again under the lock: the connection must have no calls, and
                        // idleAtNs must equal the value seen in the scan. If either changed after
                        // the scan, it is left alone.
                        if (!longestIdle.calls.isEmpty() || longestIdle.idleAtNs + longestIdleDuration != nanoTime) {
                            evict = false;
                        }
                        if (evict) {
                            longestIdle.noNewExchanges = true;
                            pool.connections.remove(longestIdle);
                            oldest = longestIdle;
                        } else {
                            oldest = null;
                        }
                    }
                    if (oldest != null) {
                        // The socket is closed after the connection's lock is released and after
                        // the connection has been removed from the pool.
                        Socket socket = oldest.socket;
                        socket.getClass();
                        IoUtil.closeQuietly(socket);
                        if (pool.connections.isEmpty()) {
                            pool.cleanupQueue.cancelAll();
                        }
                    }
                    // A delay of 0 asks for an immediate rerun, whether or not a connection was
                    // closed.
                    delay = 0L;
                }
                return delay;
            default:
                ((Function0) this.target).invoke();
                return -1L;
        }
    }
}
