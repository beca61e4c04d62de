package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Toasts made on the application context, so a closing screen does not cut them off. */
public final class ToastHelper {
    private ToastHelper() {
    }

    /** A toast of text; duration is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1). */
    public static Toast makeText(Context context, int duration, String text) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }

    /** A toast of the string resource resId; duration as above. */
    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context.getApplicationContext(), resId, duration);
    }

    /** The same as makeText(context, resId, duration). */
    public static Toast makeSafeToast(Context context, int resId, int duration) {
        return makeText(context, resId, duration);
    }
}
