package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;

/**
 * A future that takes the value of another (delegate) unless a timer fires first; then it fails
 * with a FutureTimeoutException and cancels the delegate. The check runs in ActionRunnable.
 */
public final class TimeoutFuture extends AbstractFutureBase {
    public ListenableTask delegate;
    public Delayed timer;

    public TimeoutFuture(ListenableTask delegate) {
        this.delegate = delegate;
    }

    /** The value of a done future as this future stores it: the value, a Failure or Cancellation. */
    public static Object getFutureValue(ListenableTask future) {
        if (future instanceof AbstractFutureBase) {
            Object v = ((AbstractFutureBase) future).value;
            return v instanceof SetFuture ? null : v;
        }
        try {
            Object v = future.get();
            return v == null ? NULL : v;
        } catch (CancellationException e) {
            return new Cancellation(false, e);
        } catch (ExecutionException e) {
            return new Failure(e.getCause() != null ? e.getCause() : e);
        } catch (Throwable t) {
            return new Failure(t);
        }
    }

    /** Ends the future: the timer and delegate are dropped and the listeners run. */
    public static void complete(TimeoutFuture future) {
        future.delegate = null;
        future.timer = null;
        future.completeAndNotify();
    }
}
