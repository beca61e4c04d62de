package unnamed;

/** Sends messages to one backend: encodes each with the transformer and stores it in the registry. */
public final class EventTransport {
    public final TransportContext transportContext;
    public final Encoding encoding;
    public final ProtoTransformer transformer;
    public final TransportRegistry registry;

    public EventTransport(TransportContext transportContext, Encoding encoding, ProtoTransformer transformer, TransportRegistry registry) {
        this.transportContext = transportContext;
        this.encoding = encoding;
        this.transformer = transformer;
        this.registry = registry;
    }

    public void send(BaseMessage message) {
        registry.store(transportContext, encoding, transformer.apply(message));
    }
}
