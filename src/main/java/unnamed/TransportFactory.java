package unnamed;

import java.util.Set;

/** Makes transports for one destination: the encodings it supports, its context and the registry that stores the events. */
public final class TransportFactory {
    public final Set<Encoding> supportedEncodings;
    public final TransportContext transportContext;
    public final TransportRegistry registry;

    public TransportFactory(Set<Encoding> supportedEncodings, TransportContext transportContext, TransportRegistry registry) {
        this.supportedEncodings = supportedEncodings;
        this.transportContext = transportContext;
        this.registry = registry;
    }
}
