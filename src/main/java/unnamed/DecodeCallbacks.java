package unnamed;

import android.graphics.Bitmap;

/** Told when a bitmap has been decoded; may hand it back to the recycler and fail the decode. */
public interface DecodeCallbacks {
    void onBitmapDecoded(BitmapRecycler recycler, Bitmap bitmap);
}
