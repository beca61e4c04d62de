package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

/** The code's name for AndroidX ViewCompat's insets listener hook. */
public final class ViewCompat {
    private ViewCompat() {
    }

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
