package unnamed;

import android.util.Log;

import java.util.concurrent.Executor;

/** A network read request: its steps run through the request's executor; errors are reported by stage. */
public class ReadRequest extends CronetRequest {
    public ReadRequest(Executor executor) {
        super(executor);
    }

    /** Runs task as the given stage of the request. */
    public void execute(Runnable task, String stage) {
        runAction(task, stage);
    }

    public static void reportError(ReadRequest request, String stage, Exception e) {
        Log.e("ReadRequest", "Exception in " + stage + " of " + request, e);
    }
}
