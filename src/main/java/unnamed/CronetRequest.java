package unnamed;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A URL request run on the app's own HTTP engine: its steps run on the request executor, and a
 * step that throws ends the request in onFailure.
 */
public class CronetRequest {
    /** Counts callbacks posted but not yet finished, so the engine knows when it is idle. */
    public static final class State {
        public final AtomicInteger pendingCount = new AtomicInteger();
    }

    public final State state = new State();
    public final Executor executor;
    public RequestException failure;

    public CronetRequest(Executor executor) {
        this.executor = executor;
    }

    /** Runs one step of the request on its executor; name says which step, for the log. */
    public void runAction(final Runnable action, final String name) {
        state.pendingCount.incrementAndGet();
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        action.run();
                    } catch (RuntimeException e) {
                        onFailure(new RequestException("Exception in task " + name, e));
                    }
                }
            });
        } catch (RuntimeException e) {
            state.pendingCount.decrementAndGet();
            onFailure(new RequestException("Exception posting task " + name, e));
        }
    }

    /** Records the failure; the first one wins. */
    public void onFailure(RequestException exception) {
        if (failure == null) {
            failure = exception;
        }
        Log.e("CronetRequest", "request failed", exception);
    }

    public static void logCallbackError(CronetRequest request, String method, Exception e) {
        Log.e("CronetRequest", "Exception in " + method + " method", e);
    }
}
