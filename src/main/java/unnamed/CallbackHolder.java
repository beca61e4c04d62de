package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Links an owner to what answers it: a two-way mapping (forward and reverse maps), the callback
 * that takes extra events, and the completions still pending (completion source -> flag).
 */
public class CallbackHolder {
    /** Takes events that have no method of their own. */
    public interface ExtraCallback {
        void extraCallback(String key, Bundle data);
    }

    public final Map forward;
    public final Map reverse;
    public Object owner;
    public ExtraCallback callback;
    /** Completion sources not yet done, with whether each was asked to complete. */
    public final Map pendingCompletions = Collections.synchronizedMap(new HashMap());
    public final Map completionSources = pendingCompletions;

    public CallbackHolder(Map forward, Map reverse) {
        this.forward = forward;
        this.reverse = reverse;
    }
}
