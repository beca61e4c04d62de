package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Icon helpers. */
public final class IconUtils {
    private IconUtils() {
    }

    /** The app icon with its corners rounded by the dimension cornerDimen; null for no icon. */
    public static Bitmap createIconBitmap(int cornerDimen, Context context, Bitmap icon) {
        if (icon == null) {
            return null;
        }
        return BitmapUtils2.roundCorners(cornerDimen, context, icon);
    }
}
