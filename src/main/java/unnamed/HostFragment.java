package unnamed;

import androidx.fragment.app.Fragment;

/** A fragment that hosts a screen part; its text names its class and tag. */
public class HostFragment extends Fragment {
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + getTag() + "}";
    }
}
