package unnamed;

import android.view.View;

/**
 * Insets listeners of screens drawn edge to edge: with a listener it handles the insets; with
 * none the view is padded by the system bars so nothing lies under them.
 */
public final class InsetsUtils {
    private InsetsUtils() {
    }

    public static void setInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        if (listener != null) {
            view.setOnApplyWindowInsetsListener(listener);
        } else {
            view.setOnApplyWindowInsetsListener((v, insets) -> {
                v.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                        insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                return insets;
            });
        }
        view.requestApplyInsets();
    }
}
