package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The image requests of one request manager (Glide's request tracker): every request it tracks
 * (weakly held, so a dropped request leaves by itself), and, while paused, the requests that wait
 * to be started on resume.
 */
public class RequestQueueTracker {
    public final Set<ImageRequest> requests = Collections.newSetFromMap(new WeakHashMap<>());
    public final ArrayList<ImageRequest> pendingRequests = new ArrayList<>();
    public boolean paused;
}
