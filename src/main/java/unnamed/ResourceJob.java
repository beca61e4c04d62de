package unnamed;

import com.bumptech.glide.load.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The load job of one resource and the requests waiting for it (Glide's engine job): callbacks
 * lists the requests with the executor each is told on; pending counts the deliveries still to
 * run, and the job lets go of its hold on the resource when the last one has run.
 */
public class ResourceJob {
    public final Callbacks callbacks = new Callbacks();
    public final HeldResource resource;
    public final DataSource dataSource;
    public int pending;

    public ResourceJob(HeldResource resource, DataSource dataSource) {
        this.resource = resource;
        this.dataSource = dataSource;
        resource.acquire();
    }

    public synchronized void completeCallback(ResourceRequest request) {
        callbacks.entries.remove(new CallbackEntry(request, ExecutorHolder.directExecutor));
    }

    public synchronized void releasePending() {
        pending--;
        if (pending <= 0) {
            pending = 0;
            resource.release();
        }
    }

    /** The requests waiting for the job's resource. */
    public static final class Callbacks {
        public final List<CallbackEntry> entries = new ArrayList<>();
    }

    /** A loaded resource counted by its holders; it is let go when the last one releases it. */
    public static class HeldResource {
        public final Object value;
        public int holders;
        public boolean released;

        public HeldResource(Object value) {
            this.value = value;
        }

        public synchronized void acquire() {
            if (released) {
                throw new IllegalStateException("Cannot acquire a released resource");
            }
            holders++;
        }

        public synchronized void release() {
            if (holders <= 0) {
                throw new IllegalStateException("Cannot release a resource that is not held");
            }
            holders--;
            if (holders == 0) {
                released = true;
            }
        }
    }
}
