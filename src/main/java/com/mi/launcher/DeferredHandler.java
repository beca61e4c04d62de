/*
 * Runs posted runnables in FIFO order on the looper of the constructing thread, one per Handler
 * message. Each entry carries an int type that cancelAllRunnablesOfType filters on. mQueue is
 * shared with DeferredHandler$Impl and also serves as their lock.
 */
package com.mi.launcher;

import android.os.Looper;
import android.util.Pair;

import java.util.LinkedList;
import java.util.ListIterator;

public final class DeferredHandler {
    private final DeferredHandler$Impl mHandler;
    private final LinkedList<Pair<Runnable, Integer>> mQueue;

    public DeferredHandler() {
        mQueue = new LinkedList();
        Looper.myQueue();
        // The Impl uses Handler's no-argument constructor, so this must run on a thread that has a
        // Looper.
        mHandler = new DeferredHandler$Impl(this);
    }

    public static LinkedList getQueue(DeferredHandler deferredHandler) {
        return deferredHandler.mQueue;
    }

    public final void cancelAllRunnablesOfType() {
        synchronized (mQueue) {
            ListIterator<Pair<Runnable, Integer>> listIterator = mQueue.listIterator();
            while (listIterator.hasNext()) {
                // Only entries of type 1 are removed; entries of other types stay in their order.
                if (listIterator.next().second.intValue() == 1) {
                    listIterator.remove();
                }
            }
        }
    }

    public final void post(Runnable runnable, int i) {
        synchronized (mQueue) {
            mQueue.add(new Pair<>(runnable, i));
            // Only the post that makes the queue non-empty sends a message; later entries are
            // reached through the scheduling after each run.
            if (mQueue.size() == 1) {
                scheduleNextLocked();
            }
        }
    }

    /**
     * Callers must hold the mQueue lock, as post and DeferredHandler$Impl.handleMessage do. It
     * sends message 1 only while work remains.
     */
    public final void scheduleNextLocked() {
        Runnable runnable;
        LinkedList<Pair<Runnable, Integer>> linkedList = mQueue;
        if (linkedList.size() > 0) {
            DeferredHandler$Impl deferredHandler$Impl = mHandler;
            runnable = linkedList.getFirst().first;
            deferredHandler$Impl.sendEmptyMessage(1);
        }
    }
}
