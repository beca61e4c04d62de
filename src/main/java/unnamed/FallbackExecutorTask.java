package unnamed;

/** A request callback run on the fallback executor when the user's executor refused it. */
public class FallbackExecutorTask implements Runnable {
    public final Runnable callback;

    public FallbackExecutorTask(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.run();
    }
}
