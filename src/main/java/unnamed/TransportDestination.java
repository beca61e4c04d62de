package unnamed;

/** Where events of a transport go: the backend's name and the encodings it accepts. */
public final class TransportDestination {
    /** The default destination: the cct backend, which takes proto-encoded events. */
    public static final TransportDestination DEFAULT = new TransportDestination("cct", new Encoding("proto"));

    public final String backendName;
    public final java.util.Set<Encoding> supportedEncodings;

    public TransportDestination(String backendName, Encoding... encodings) {
        this.backendName = backendName;
        this.supportedEncodings = java.util.Collections.unmodifiableSet(new java.util.HashSet<>(java.util.Arrays.asList(encodings)));
    }
}
