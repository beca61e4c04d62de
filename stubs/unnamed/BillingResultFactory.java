// Stands in for Google Play Billing's result builder.
package unnamed;

public final class BillingResultFactory {
    private BillingResultFactory() {
    }

    public static BillingOutcome create(int responseCode, String debugMessage) {
        return new BillingOutcome(responseCode, debugMessage);
    }
}
