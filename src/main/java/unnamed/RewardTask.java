package unnamed;

/** Gives the reward: tells the callback that the user earned it. */
public class RewardTask implements Runnable {
    public final TypedHolder holder;
    public final RewardAdCallback callback;

    public RewardTask(TypedHolder holder, RewardAdCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void run() {
        new DispatchRunnable3(holder, callback).run();
    }
}
