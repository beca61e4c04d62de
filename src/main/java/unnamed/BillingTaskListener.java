package unnamed;

/**
 * Waits for the store connection a task needs (kind 6: a purchase): once set up, the manager is
 * marked connected and the task runs; a failed set-up or a lost connection leaves it unrun.
 */
public class BillingTaskListener implements BillingClientStateListener {
    public final int kind;
    public final BillingManager billingManager;
    public final Runnable task;
    public final boolean flag;

    public BillingTaskListener(int kind, BillingManager billingManager, Runnable task, boolean flag) {
        this.kind = kind;
        this.billingManager = billingManager;
        this.task = task;
        this.flag = flag;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.code == BillingResult.OK) {
            billingManager.connected = true;
            task.run();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        billingManager.connected = false;
    }
}
