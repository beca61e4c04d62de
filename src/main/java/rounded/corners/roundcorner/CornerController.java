package rounded.corners.roundcorner;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.ArrayList;

/**
 * The rounded corners of the corner screen: refresh(selection, ...) reads again which corners are
 * chosen ("pref_corner_selected", one "true,"/"false," each) after the corner dialog stored them.
 */
public final class CornerController {
    private final Context context;
    public final ArrayList<Boolean> corners = new ArrayList<>();

    public CornerController(Context context) {
        this.context = context;
    }

    public void refresh(boolean selection, boolean size, boolean color) {
        if (selection) {
            corners.clear();
            String stored = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_corner_selected", "");
            for (String flag : stored.split(",")) {
                if (!flag.isEmpty()) {
                    corners.add(Boolean.parseBoolean(flag));
                }
            }
        }
    }
}
