package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Puts a fragment's view in the final state of its operation: REMOVED takes it out of the
 * container, VISIBLE, GONE and INVISIBLE set its visibility. The state comes as its name (an enum)
 * or as its number (1 removed, 2 visible, 3 gone, 4 invisible).
 */
public final class FragmentStateHelper {
    private FragmentStateHelper() {
    }

    public static void applyState(Object state, View view, ViewGroup container) {
        String name = state instanceof Integer ? new String[]{"", "REMOVED", "VISIBLE", "GONE", "INVISIBLE"}[(Integer) state] : String.valueOf(state);
        switch (name) {
            case "REMOVED":
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                break;
            case "VISIBLE":
                if (view.getParent() == null && container != null) {
                    container.addView(view);
                }
                view.setVisibility(View.VISIBLE);
                break;
            case "GONE":
                view.setVisibility(View.GONE);
                break;
            case "INVISIBLE":
                view.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
}
