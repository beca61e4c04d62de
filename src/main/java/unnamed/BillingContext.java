package unnamed;

import android.content.Context;

/** The context and store client a purchase is started with. */
public class BillingContext {
    /** Starts the store's purchase screen for the given products. */
    public interface FlowClient {
        BillingResult launchBillingFlow(Context context, ProductParams params);
    }

    public final Context context;
    public final FlowClient billingClient;

    public BillingContext(Context context, FlowClient billingClient) {
        this.context = context;
        this.billingClient = billingClient;
    }
}
