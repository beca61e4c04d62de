/*
 * Builder for BillingResultInfo that exposes only the response code setter.
 */
package unnamed;

/** Builder of BillingResultInfo. */
public final class BillingResultInfoBuilder extends MessageBuilder {
    public BillingResultInfoBuilder(BillingResultInfo defaultInstance) {
        super(defaultInstance);
    }

    public final void setResponseCode(int responseCode) {
        // Runs before the write so that the change lands in the builder's own copy.
        copyOnWrite();
        BillingResultInfo.setResponseCode((BillingResultInfo) instance, responseCode);
    }
}
