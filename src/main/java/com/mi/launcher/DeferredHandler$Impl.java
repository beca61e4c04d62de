/*
 * Handler that runs DeferredHandler's queued runnables one per message, taking each from the
 * shared queue under its lock and then scheduling the next.
 */
package com.mi.launcher;

import android.os.Handler;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Pair;

final class DeferredHandler$Impl extends Handler implements MessageQueue.IdleHandler {
    final DeferredHandler deferredHandler;

    public DeferredHandler$Impl(DeferredHandler deferredHandler) {
        this.deferredHandler = deferredHandler;
    }

    @Override
    public final void handleMessage(Message message) {
        Runnable runnableRemove;
        // The runnable is removed under the lock but run outside it, so other threads can post
        // while it executes. The queue may be empty here after cancelAllRunnablesOfType.
        synchronized (DeferredHandler.getQueue(this.deferredHandler)) {
            if (DeferredHandler.getQueue(this.deferredHandler).size() == 0) {
                return;
            }
            runnableRemove = (Runnable) ((Pair) DeferredHandler.getQueue(this.deferredHandler).removeFirst()).first;
        }
        runnableRemove.run();
        synchronized (DeferredHandler.getQueue(this.deferredHandler)) {
            this.deferredHandler.scheduleNextLocked();
        }
    }

    @Override
    public final boolean queueIdle() {
        // The message is ignored, so passing null is harmless. Returning false tells MessageQueue
        // to drop this idle handler after one call.
        handleMessage(null);
        return false;
    }
}
