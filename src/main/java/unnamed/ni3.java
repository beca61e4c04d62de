package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** The lifecycle owner (activity, fragment) whose state change an ie1 observer is told about. */
public final class ni3 {
    public final LifecycleOwner owner;

    public ni3(LifecycleOwner owner) {
        this.owner = owner;
    }
}
