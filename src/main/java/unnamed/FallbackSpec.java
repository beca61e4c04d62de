package unnamed;

/**
 * The billing logger's transport: messages go to transport unless setting it up failed, which
 * marks the spec disabled and makes send drop every message.
 */
public final class FallbackSpec {
    public EventTransport transport;
    public boolean disabled;

    public void send(LocationMessage message) {
        if (disabled || transport == null) {
            return;
        }
        transport.send(message);
    }
}
