package unnamed;

import com.bumptech.glide.util.Executors;

import java.util.concurrent.Executor;

/** The executor that runs a task at once on the calling thread (Glide's direct executor). */
public final class ExecutorHolder {
    public static final Executor directExecutor = Executors.directExecutor();

    private ExecutorHolder() {
    }
}
