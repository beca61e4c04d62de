package unnamed;

import android.content.Intent;

/**
 * Runs a billing task once the store connection is set up. A failed connection is broadcast as a
 * purchase failure with connect_fail set, so a waiting prime screen can tell a network error.
 */
public final class BillingConnectionCallback implements BillingClientStateListener {
    public final BillingManager manager;
    public final Runnable task;

    public BillingConnectionCallback(BillingManager manager, Runnable task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.code == BillingResult.OK) {
            manager.connected = true;
            if (task != null) {
                task.run();
            }
        } else {
            manager.connected = false;
            manager.activity.sendBroadcast(new Intent(BillingManager.ACTION_PURCHASE_FAIL)
                    .setPackage(manager.activity.getPackageName())
                    .putExtra("connect_fail", true));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        manager.connected = false;
    }
}
