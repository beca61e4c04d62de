/*
 * Builder for BillingCallLog, started from its default instance.
 */
package unnamed;

/** Builder of BillingCallLog. */
public final class BillingCallLogBuilder extends MessageBuilder {
    public BillingCallLogBuilder(BillingCallLog defaultInstance) {
        super(defaultInstance);
    }
}
