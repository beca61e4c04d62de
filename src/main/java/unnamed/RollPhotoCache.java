package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;

/**
 * The decoded photos of the rolling photo widget, by path; cleared whenever the photo lists
 * change so a replaced file is decoded again.
 */
public final class RollPhotoCache {
    public static final HashMap<String, Bitmap> cache = new HashMap<>();

    private RollPhotoCache() {
    }

    /** The photo at the path, decoded once; null when it cannot be read. */
    public static Bitmap get(String path) {
        Bitmap bitmap = cache.get(path);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                cache.put(path, bitmap);
            }
        }
        return bitmap;
    }
}
