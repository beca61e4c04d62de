package unnamed;

import android.view.View;

public abstract class ViewCompatHelper {
    /** Lets the listener take the window insets the view gets. */
    public static void setOnApplyWindowInsetsListener(android.view.View view,
            androidx.core.view.OnApplyWindowInsetsListener listener) {
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setContentCaptureImportance(View view, int i) {
        view.setImportantForContentCapture(i);
    }
}
