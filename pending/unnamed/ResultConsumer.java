package unnamed;

/**
 * Discards every value; a non-BillingOutcome throws ClassCastException, while null passes.
 */
public final class ResultConsumer implements ResultCallback
{
    @Override
    public final void accept(final Object o) {
        // Only checks the type; the result itself is ignored.
        BillingOutcome result = (BillingOutcome)o;
    }
}
