package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * The window decor state of a compat activity that window insets adjust: the action mode bar
 * (actionModeView), the guard view drawn under the status bar (statusGuard) and the decor root.
 */
public class CompatDelegate {
    public final Context context;
    public ViewGroup subDecor;
    public View actionModeView;
    public View statusGuard;
    public boolean overlayActionMode;
    public Rect tempRect;
    public Rect tempInsetRect;

    public CompatDelegate(Context context) {
        this.context = context;
    }
}
