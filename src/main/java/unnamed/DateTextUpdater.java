/*
 * Pairs a text view with a SimpleDateFormat pattern; each updateDateText call formats the current
 * time in the default locale.
 */
package unnamed;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Writes today's date into a text view in its pattern. */
public class DateTextUpdater {
    public final TextView textView;
    public final String pattern;

    public DateTextUpdater(TextView textView, String pattern) {
        this.textView = textView;
        this.pattern = pattern;
    }

    public void updateDateText() {
        // A new formatter is made on each call, so a bad pattern throws here rather than in the
        // constructor.
        textView.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date()));
    }
}
