package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Keeps fragments that were removed until a grace period ends; gcFragments then drops those no
 * longer added to an activity.
 */
public class FragmentCollector {
    public boolean mIsInGracePeriod;
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public void gcFragments() {
        if (mIsInGracePeriod) {
            return;
        }
        Iterator<Fragment> iterator = fragments.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isAdded()) {
                iterator.remove();
            }
        }
    }
}
