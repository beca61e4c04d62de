// Stands in for Google Play Billing's callback of the license tester's billing override lookup:
// the logger, the operation it was asked for, the listener of an override result and what runs
// when there is no override.
package unnamed;

public final class BillingOverrideCallback {
    public Object logger;
    public int operation;
    public Object listener;
    public Object onNoOverride;

    /** A failed lookup counts as no override. */
    public void onFailure(Throwable t) {
        ((Runnable) onNoOverride).run();
    }
}
