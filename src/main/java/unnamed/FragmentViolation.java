package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A policy violation by a fragment: the fragment and the message.
 */
public class FragmentViolation extends RuntimeException {
    public final Fragment fragment;
    
    public FragmentViolation(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
