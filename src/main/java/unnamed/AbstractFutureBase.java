package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A future whose value is set once by compare-and-set: a plain value, a Failure, a Cancellation,
 * or, while it waits for another future, the SetFuture that will copy that future's value.
 * Listeners run once the value is final.
 */
public abstract class AbstractFutureBase implements ListenableTask {
    /** Sets a future's value only if it still holds the expected one. */
    public static final class AtomicHelper {
        private static final AtomicReferenceFieldUpdater<AbstractFutureBase, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(AbstractFutureBase.class, Object.class, "value");

        public boolean casValue(AbstractFutureBase future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }

    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    public volatile Object value;
    private final ArrayList<Object[]> listeners = new ArrayList<>();
    private boolean listenersRan;

    /** True once the value is final (not null and not waiting on another future). */
    @Override
    public boolean isDone() {
        Object v = value;
        return v != null && !(v instanceof SetFuture);
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancellation;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Object v = value;
        if (v == null || v instanceof SetFuture) {
            if (ATOMIC_HELPER.casValue(this, v, new Cancellation(mayInterruptIfRunning, null))) {
                if (v instanceof SetFuture) {
                    ((SetFuture) v).delegate.cancel(mayInterruptIfRunning);
                }
                completeAndNotify();
                return true;
            }
        }
        return false;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (listeners) {
            if (!listenersRan) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }

    /** Runs the listeners once, after the value became final, and wakes waiting threads. */
    protected void completeAndNotify() {
        ArrayList<Object[]> toRun;
        synchronized (listeners) {
            if (listenersRan) {
                return;
            }
            listenersRan = true;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        synchronized (this) {
            notifyAll();
        }
        for (Object[] entry : toRun) {
            ((Executor) entry[1]).execute((Runnable) entry[0]);
        }
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (!isDone()) {
                wait();
            }
        }
        return report(value);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!isDone()) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return report(value);
    }

    private static Object report(Object v) throws ExecutionException {
        if (v instanceof Cancellation) {
            CancellationException e = new CancellationException("Task was cancelled.");
            e.initCause(((Cancellation) v).cause);
            throw e;
        }
        if (v instanceof Failure) {
            throw new ExecutionException(((Failure) v).exception);
        }
        return v == NULL ? null : v;
    }

    /** Stands for a null result, since null means "not set yet". */
    public static final Object NULL = new Object();
}
