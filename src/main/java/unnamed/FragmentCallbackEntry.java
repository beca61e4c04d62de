package unnamed;

import androidx.fragment.app.FragmentManager;

/** A registered fragment lifecycle callback; recursive ones also hear child fragments. */
public class FragmentCallbackEntry {
    public final FragmentManager.FragmentLifecycleCallbacks callback;
    public final boolean recursive;

    public FragmentCallbackEntry(FragmentManager.FragmentLifecycleCallbacks callback, boolean recursive) {
        this.callback = callback;
        this.recursive = recursive;
    }
}
