package unnamed;

/** Holds the billing context of the purchase that is going on. */
public class PurchaseHolder {
    public final BillingContext billingContext;

    public PurchaseHolder(BillingContext billingContext) {
        this.billingContext = billingContext;
    }
}
