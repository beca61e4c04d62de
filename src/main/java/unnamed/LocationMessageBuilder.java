package unnamed;

/** Builder of LocationMessage; setClientInfo fills its client info field (field A). */
public final class LocationMessageBuilder extends MessageBuilder {
    public LocationMessageBuilder(LocationMessage defaultInstance) {
        super(defaultInstance);
    }

    public final void setClientInfo(ClientInfo clientInfo) {
        copyOnWrite();
        LocationMessage.setFieldA((LocationMessage) instance, clientInfo);
    }
}
