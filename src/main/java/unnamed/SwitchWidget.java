package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The switch widget of one widget id. refresh asks every child that is a switch view to show its
 * state again.
 */
public class SwitchWidget extends LinearLayout {
    public int widgetId;

    public SwitchWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).refreshDrawableState();
            getChildAt(i).invalidate();
        }
    }
}
