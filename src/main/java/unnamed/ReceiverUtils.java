package unnamed;

import android.content.Context;
import android.os.Build;

/** Resource helpers. */
public final class ReceiverUtils {
    private ReceiverUtils() {
    }

    /** The colour of a resource, resolved against the context's theme where the platform allows it. */
    public static int getColor(Context context, int resId) {
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColor(resId);
        }
        return context.getResources().getColor(resId);
    }
}
