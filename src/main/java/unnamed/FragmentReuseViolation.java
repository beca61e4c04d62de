package unnamed;

import androidx.fragment.app.Fragment;

/** A fragment instance was added again after being removed (reused with its previous id). */
public final class FragmentReuseViolation extends Violation {
    public FragmentReuseViolation(Fragment fragment, String message) {
        super(fragment, message);
    }
}
