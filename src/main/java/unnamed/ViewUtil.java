package unnamed;

import android.widget.TextView;

/** View helpers. */
public final class ViewUtil {
    private ViewUtil() {
    }

    /** Shows the number followed by the suffix, e.g. 80 and "%" show "80%". */
    public static void setTextWithSuffix(int value, String suffix, TextView view) {
        view.setText(value + suffix);
    }
}
