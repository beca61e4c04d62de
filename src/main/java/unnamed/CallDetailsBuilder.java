/*
 * Builder for CallDetails, starting from the given default instance.
 */
package unnamed;

/** Builder of CallDetails. */
public final class CallDetailsBuilder extends MessageBuilder {
    public CallDetailsBuilder(CallDetails defaultInstance) {
        super(defaultInstance);
    }
}
