package unnamed;

import com.bumptech.glide.load.DataSource;

/**
 * One image request waiting for its resource (Glide's request): lock guards its state, verifier
 * checks it is not recycled, onResourceReady takes the resource and where it came from.
 */
public class ResourceRequest {
    public final Object lock = new Object();
    public final Verifier verifier = new Verifier();
    public ResourceJob.HeldResource resource;
    public DataSource dataSource;

    public void onResourceReady(ResourceJob.HeldResource resource, DataSource dataSource) {
        synchronized (lock) {
            this.resource = resource;
            this.dataSource = dataSource;
        }
    }

    /** Throws once the request was recycled: a recycled request must get no more results. */
    public static final class Verifier {
        public volatile boolean recycled;

        public void check() {
            if (recycled) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
