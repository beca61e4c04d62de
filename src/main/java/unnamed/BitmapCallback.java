package unnamed;

import android.graphics.Bitmap;

/** Told the bitmap once it is decoded. */
public interface BitmapCallback {
    void onBitmapDecoded(Bitmap bitmap);
}
