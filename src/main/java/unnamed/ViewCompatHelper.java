package unnamed;

import android.view.View;

public abstract class ViewCompatHelper {
    /** Lets the listener take the window insets the view gets. */
    public static void setOnApplyWindowInsetsListener(android.view.View view,
            androidx.core.view.OnApplyWindowInsetsListener listener) {
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setContentCaptureImportance(View view, int mode) {
        view.setImportantForContentCapture(mode);
    }

    /** The animators started on views through the compat helpers, weakly keyed by view. */
    public static final java.util.WeakHashMap<android.view.View, Object> viewAnimatorMap = new java.util.WeakHashMap<>();
}
