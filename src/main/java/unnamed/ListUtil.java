package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Small helpers shared by lists and widgets. */
public final class ListUtil {
    private ListUtil() {
    }

    /** A copy of bitmap with its corners rounded by the dimension cornerDimen. */
    public static Bitmap roundCorners(int cornerDimen, Context context, Bitmap bitmap) {
        return BitmapUtils2.roundCorners(cornerDimen, context, bitmap);
    }
}
