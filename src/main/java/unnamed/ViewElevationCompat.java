package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/** A view's height over its parent (elevation plus translation). */
public final class ViewElevationCompat {
    private ViewElevationCompat() {
    }

    public static float getZ(View view) {
        return ViewCompat.getZ(view);
    }
}
