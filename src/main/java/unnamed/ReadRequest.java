package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

/** A network read request: pending counts callbacks still to run; errors are reported by stage. */
public class ReadRequest extends CronetRequest {
    public final State state = new State();

    /** Runs task for the given stage. */
    public void execute(Runnable task, String stage) {
        state.pending.incrementAndGet();
        task.run();
    }

    public static void reportError(ReadRequest request, String stage, Exception e) {
        Log.e("ReadRequest", "Exception in " + stage + " of " + request, e);
    }

    /** The counts of the request. */
    public static final class State {
        public final AtomicInteger pending = new AtomicInteger();
    }
}
