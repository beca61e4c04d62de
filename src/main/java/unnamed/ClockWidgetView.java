package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A built-in clock widget of the widget editor: holds its clock face, and the face's texts
 * (hour, minute, weekday, date) that DispatchRunnable kind 20 fills.
 */
public class ClockWidgetView extends FrameLayout {
    private final ClockFaceHolder clockView;
    public final TextView hourText;
    public final TextView minuteText;
    public final TextView weekText;
    public final TextView dateText;

    public ClockWidgetView(Context context, int style) {
        super(context);
        clockView = new ClockFaceHolder(context, style);
        addView(clockView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        hourText = clockView.hourText != null ? clockView.hourText : new TextView(context);
        minuteText = clockView.minuteText != null ? clockView.minuteText : new TextView(context);
        weekText = clockView.weekdayText != null ? clockView.weekdayText : new TextView(context);
        dateText = clockView.dateText != null ? clockView.dateText : new TextView(context);
    }

    public ClockFaceHolder getClockView() {
        return clockView;
    }
}
