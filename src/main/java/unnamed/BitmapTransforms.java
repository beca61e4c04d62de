/*
 * Mirrors a bitmap into a new bitmap through a negative scale matrix.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** Bitmap transforms. */
public final class BitmapTransforms {
    private BitmapTransforms() {
    }

    /** A mirrored copy: left-right, or top-bottom when vertical. */
    public static Bitmap mirror(Bitmap bitmap, boolean vertical) {
        Matrix matrix = new Matrix();
        if (vertical) {
            // A y scale of -1 flips top to bottom; createBitmap shifts the flipped pixels back
            // into view.
            matrix.setScale(1f, -1f);
        } else {
            matrix.setScale(-1f, 1f);
        }
        // true turns on filtering while the matrix is applied.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
