package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Collection;

/** Collection helpers, and small helpers shared by lists and widgets. */
public final class ListUtil {
    /** The address the feedback mails go to, set when the application starts. */
    public static String feedbackEmail = "";

    private ListUtil() {
    }

    /** True when the collection has at least one item. */
    public static boolean hasItems(java.util.Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    /** True for null or an empty collection. */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    /** A copy of bitmap with its corners rounded by the dimension cornerDimen. */
    public static Bitmap roundCorners(int cornerDimen, Context context, Bitmap bitmap) {
        return BitmapUtils2.roundCorners(cornerDimen, context, bitmap);
    }
}
