package unnamed;

import android.graphics.Bitmap;

/** Takes a decoded bitmap. */
public interface BitmapConsumer {
    void onBitmapDecoded(Bitmap bitmap);
}
