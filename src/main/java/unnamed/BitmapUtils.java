package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Drawables as bitmaps. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * The drawable drawn at its own size (1 px where it has none) into a new bitmap, or its own
     * bitmap for a BitmapDrawable; reuse, when given and of that size, is drawn into instead.
     * Null for a null drawable.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, Bitmap reuse) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = reuse != null && reuse.isMutable() && reuse.getWidth() == width && reuse.getHeight() == height
                ? reuse : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
