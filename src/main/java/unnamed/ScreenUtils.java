package unnamed;

import android.content.Context;
import android.content.res.Resources;

/** Screen measurements. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Height in pixels of the system navigation bar, 0 when the platform gives none. */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
