/*
 * Forwards each result callback to a wrapped callback and then shuts down the given executor, so
 * whichever outcome arrives, the executor stops taking new work.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownWrapper extends RewardAdCallback {

    public final RewardAdCallback delegate;

    public final ThreadPoolExecutor executor;

    public ExecutorShutdownWrapper(RewardAdCallback callback, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = callback;
        this.executor = threadPoolExecutor;
    }

    @Override // unnamed.RewardAdCallback
    public final void onFailure(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            // shutdown sits in finally, so it still happens if the wrapped callback throws; queued
            // tasks may still finish, but no new ones are accepted.
            this.delegate.onFailure(th);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    @Override // unnamed.RewardAdCallback
    public final void onSuccess(CornerRoundedShape result) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onSuccess(result);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
