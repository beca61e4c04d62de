package unnamed;

import androidx.fragment.app.Fragment;

/** A use of a fragment that the fragment strict mode reports. */
public abstract class Violation extends RuntimeException {
    public final Fragment fragment;

    public Violation(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
