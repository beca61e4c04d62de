package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The process-wide event store of the transports. initialize must be called once before
 * getInstance; events sent through any transport are kept here, in order, for the uploader.
 */
public final class TransportRegistry {
    private static volatile TransportRegistry instance;

    public final Context context;
    private final List<StoredEvent> events = new ArrayList<>();

    private TransportRegistry(Context context) {
        this.context = context;
    }

    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (TransportRegistry.class) {
                if (instance == null) {
                    instance = new TransportRegistry(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
    }

    public static TransportRegistry getInstance() {
        TransportRegistry registry = instance;
        if (registry == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return registry;
    }

    public TransportFactory newFactory(TransportDestination destination) {
        return new TransportFactory(destination.supportedEncodings, new TransportContext(destination.backendName), this);
    }

    public synchronized void store(TransportContext context, Encoding encoding, byte[] payload) {
        events.add(new StoredEvent(context, encoding, payload));
    }

    public synchronized List<StoredEvent> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    /** One event as stored: where it goes, how it is encoded and its bytes. */
    public static final class StoredEvent {
        public final TransportContext context;
        public final Encoding encoding;
        public final byte[] payload;

        StoredEvent(TransportContext context, Encoding encoding, byte[] payload) {
            this.context = context;
            this.encoding = encoding;
            this.payload = payload;
        }
    }
}
