package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;

/** Measures the window an activity has now: its bounds on the screen. */
public final class WindowHelper {
    public static final WindowHelper instance = new WindowHelper();

    private WindowHelper() {
    }

    /** The activity's current window bounds (the display size before Android 11). */
    public Metrics computeCurrentMetrics(Activity activity) {
        Rect rect;
        if (Build.VERSION.SDK_INT >= 30) {
            rect = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            rect = new Rect(0, 0, dm.widthPixels, dm.heightPixels);
        }
        return new Metrics(new Bounds(rect.left, rect.top, rect.right, rect.bottom));
    }

    /** A window's measurements. */
    public static final class Metrics {
        public final Bounds bounds;

        Metrics(Bounds bounds) {
            this.bounds = bounds;
        }

        public Bounds getBounds() {
            return bounds;
        }
    }

    /** The edges of a window, in pixels. */
    public static final class Bounds {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        Bounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public Rect toRect() {
            return new Rect(left, top, right, bottom);
        }
    }
}
