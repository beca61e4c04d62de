package unnamed;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Updates one cached workspace view when the workspace asks for an immediate update: the views
 * are kept in viewCache under their keys.
 */
public class WorkspaceViewUpdater {
    public static final Map<Object, View> viewCache = new HashMap<>();

    public final Object viewKey;
    public boolean pending;

    public WorkspaceViewUpdater(Object viewKey) {
        this.viewKey = viewKey;
    }

    /** Shows the view's new state. */
    public void applyTo(View view) {
        view.requestLayout();
        view.invalidate();
    }

    /** Marks whether another update is still pending. */
    public void refresh(boolean pending) {
        this.pending = pending;
    }
}
