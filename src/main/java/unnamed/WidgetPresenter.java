package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Connects the widget collection to the store: the activity (a PurchaseListener) is told when the
 * store is ready and gets the owned purchases as PurchaseRecords (their product ids).
 */
public final class WidgetPresenter implements PurchaseListener {
    public final Activity activity;
    public final PurchaseListener listener;
    public final BillingManager billingManager;

    public WidgetPresenter(Activity activity, PurchaseListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.billingManager = new BillingManager(activity, this);
    }

    @Override
    public void onBillingClientSetupFinished() {
        listener.onBillingClientSetupFinished();
    }

    @Override
    public void onPurchasesUpdated(ArrayList purchases) {
        ArrayList<PurchaseRecord> records = new ArrayList<>();
        for (Object o : purchases) {
            records.add(new PurchaseRecord(((Purchase) o).getProductIds()));
        }
        listener.onPurchasesUpdated(records);
    }
}
