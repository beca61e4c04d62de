/*
 * Supplies MAIN_EXECUTOR, an ExecutorService whose tasks run on the main looper's thread. A task
 * given from that thread runs at once inside execute, and from any other thread it is posted to
 * the looper's queue through a Handler. The executor cannot be shut down and always reports itself
 * running.
 */
package com.mi.launcher.util;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

/** The launcher's executors. */
public final class Executors {
    /** Runs tasks on the main thread. */
    public static final LooperExecutor MAIN_EXECUTOR = new LooperExecutor(Looper.getMainLooper());

    private Executors() {
    }

    /** An executor that posts its tasks to a looper's thread. */
    public static final class LooperExecutor extends AbstractExecutorService {
        private final Handler mHandler;

        LooperExecutor(Looper looper) {
            mHandler = new Handler(looper);
        }

        @Override
        public void execute(Runnable runnable) {
            // The same looper means the caller is already on the target thread, so the task
            // finishes before execute returns.
            if (mHandler.getLooper() == Looper.myLooper()) {
                runnable.run();
            } else {
                mHandler.post(runnable);
            }
        }

        /** The looper's thread is never stopped from here. */
        @Override
        public void shutdown() {
            throw new UnsupportedOperationException();
        }

        @Override
        public List<Runnable> shutdownNow() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isShutdown() {
            return false;
        }

        @Override
        public boolean isTerminated() {
            return false;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            // Returns false at once, without waiting, because termination never comes.
            return false;
        }
    }
}
