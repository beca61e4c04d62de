package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.mi.prime.PrimeActivity;

/**
 * The prime screen's feature pager: a finger on it stops the automatic scrolling, lifting it
 * schedules the scrolling again. The touch itself goes on to the pager.
 */
public final class TouchPauseListener implements View.OnTouchListener {
    public final int kind;
    public final PrimeActivity activity;

    public TouchPauseListener(int kind, PrimeActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            activity.handler.removeCallbacks(activity.autoScrollTask);
            activity.autoScrollScheduled = false;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            activity.scheduleAutoScroll();
        }
        return false;
    }
}
