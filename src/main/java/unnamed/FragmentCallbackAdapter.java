/*
 * Final FragmentViolation subclass that only passes the fragment and the string to its parent.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentCallbackAdapter extends FragmentViolation {
    public FragmentCallbackAdapter(Fragment fragment, String str) {
        super(fragment, str);
    }
}
