package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.WeakHashMap;

/** View helpers: placing a view at given bounds, and the views waiting for their first attach. */
public final class ViewUtils {
    /** Views registered to be handled when attached, weakly held. */
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewUtils() {
    }

    /** Lays the view out at the rect's edges without a layout pass. */
    public static void applyBounds(View view, Rect bounds) {
        view.setLeft(bounds.left);
        view.setTop(bounds.top);
        view.setRight(bounds.right);
        view.setBottom(bounds.bottom);
    }
}
