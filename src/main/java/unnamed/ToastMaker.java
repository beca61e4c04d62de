package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Toasts of the store pages (duration 0 short, 1 long). */
public final class ToastMaker {
    private ToastMaker() {
    }

    public static Toast makeText(Context context, int duration, String text) {
        return Toast.makeText(context, text, duration);
    }

    /** The template with each %s replaced by the next argument. */
    public static String format(String template, Object... args) {
        return String.format(template, args);
    }

    public static Toast make(Context context, int duration, String text) {
        return Toast.makeText(context, text, duration);
    }
}
