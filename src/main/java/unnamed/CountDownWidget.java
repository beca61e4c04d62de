package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.mi.launcher.cool.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Countdown styles: the whole days from today to the saved "target_date" (yyyyMMdd), or since
 * it once it has passed. Without a target it asks for one.
 */
public final class CountDownWidget extends CollectionWidget {
    /** Frame interval of the animated face, about 60 frames a second. */
    static final long FRAME_MS = 16L;
    /** Keys of the widgets whose animated face is being downloaded; a failed load takes its key out. */
    public static final java.util.Set<String> loadingWidgets = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    /** This widget's key in loadingWidgets: its type and id. */
    public final String widgetKey;

    /**
     * The animated face shown in the app (the editor's preview): the view that draws it, its
     * animator and size, the length of one loop in ms, and the loop's state (running, progress
     * 0..1 of the current loop, the uptime the loop started at, 0 before the first frame).
     */
    public View lottieView;
    public CountAnimator animator;
    public int width;
    public int height;
    public int duration;
    public boolean running;
    public float progress;
    public long startTime;
    public Handler handler;
    private final Runnable frameTask = new MultiTaskRunnable4(11, this);

    public CountDownWidget(Context context, int appWidgetId, String type) {
        super(context, appWidgetId, type, "Countdown");
        widgetKey = type + "_" + appWidgetId;
        String target = prefs.getString("target_date", "");
        Long days = daysUntil(target, Calendar.getInstance());
        if (days == null) {
            setText(R.id.widget_main, "--");
            setText(R.id.widget_sub, "Set a target date");
        } else {
            setText(R.id.widget_main, String.valueOf(Math.abs(days)));
            setText(R.id.widget_sub, days >= 0 ? "days left" : "days since");
        }
        push(AppWidgetManager.getInstance(context));
    }

    /** Stops the loop and drops its progress; the animator stays for the next start. */
    public void reset() {
        running = false;
        progress = 0f;
        startTime = 0L;
        if (handler != null) {
            handler.removeCallbacks(frameTask);
        }
    }

    /** Starts the frame loop: the first frame is drawn on the next tick. */
    public void scheduleTick() {
        if (handler != null) {
            handler.removeCallbacks(frameTask);
            handler.post(frameTask);
        }
    }

    /** Queues the next frame while the loop runs. */
    public void scheduleNextFrame() {
        if (running && handler != null) {
            handler.postDelayed(frameTask, FRAME_MS);
        }
    }

    /** Moves the face to the current point of its loop and redraws it. */
    public static void renderFrame(CountDownWidget widget) {
        long now = SystemClock.uptimeMillis();
        if (widget.startTime == 0L) {
            widget.startTime = now;
        }
        int loop = Math.max(1, widget.duration);
        widget.progress = ((now - widget.startTime) % loop) / (float) loop;
        if (widget.animator != null) {
            widget.animator.valueAnimator.animator.setCurrentFraction(widget.progress);
        }
        if (widget.lottieView != null) {
            widget.lottieView.invalidate();
        }
    }

    /** Days from today's date to target (yyyyMMdd), negative once past; null if unreadable. */
    static Long daysUntil(String target, Calendar today) {
        if (target == null || target.length() != 8) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        Date date;
        try {
            date = format.parse(target);
        } catch (ParseException e) {
            return null;
        }
        Calendar start = (Calendar) today.clone();
        start.set(Calendar.HOUR_OF_DAY, 12);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Calendar end = Calendar.getInstance();
        end.setTime(date);
        end.set(Calendar.HOUR_OF_DAY, 12);
        // noon to noon, so a daylight-saving hour does not change the count of days
        return Math.round((end.getTimeInMillis() - start.getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1));
    }
}
