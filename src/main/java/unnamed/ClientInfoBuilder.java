package unnamed;

/** Builder of ClientInfo. */
public final class ClientInfoBuilder extends MessageBuilder {
    public ClientInfoBuilder(ClientInfo defaultInstance) {
        super(defaultInstance);
    }

    public final void setTimestamp(long timestamp) {
        copyOnWrite();
        ClientInfo.setTimestamp((ClientInfo) instance, timestamp);
    }
}
