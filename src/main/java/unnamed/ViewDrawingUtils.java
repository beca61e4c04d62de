/*
 * Returns the view's unique drawing id from View.getUniqueDrawingId, which was added in API 29.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.JvmStatic;

public abstract class ViewDrawingUtils {
    @JvmStatic
    public static final long getDrawingId(View view) {
        long uniqueDrawingId = view.getUniqueDrawingId();
        return uniqueDrawingId;
    }
}
