package unnamed;

import android.graphics.Bitmap;

/** Takes back bitmaps that are no longer used, so they can be reused or freed. */
public interface BitmapRecycler {
    void recycle(Bitmap bitmap);
}
