package unnamed;

import android.view.View;

/** Holds the calendar widget view a tap opens the calendar from. */
public class CalendarWidgetHolder {
    public final View view;

    public CalendarWidgetHolder(View view) {
        this.view = view;
    }
}
