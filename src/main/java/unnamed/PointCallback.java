package unnamed;

import android.graphics.Point;

/** Told a point's new position. */
public interface PointCallback {
    void onPointUpdated(Point point);
}
