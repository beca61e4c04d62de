/*
 * Keeps two text views showing the current time and date. onFinishInflate finds the views and
 * fills them once. onAttachedToWindow registers a receiver for the minute tick, clock changes and
 * time-zone changes, then refreshes again. onDetachedFromWindow unregisters that receiver and
 * clears the field. A null receiver field means nothing is registered, and both attach and detach
 * rely on that.
 */
package com.mi.kkwidget;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mi.launcher.cool.R;

import java.util.Date;

import unnamed.WidgetBroadcastReceiver;

/**
 * The Google-style digital clock widget (8096): the time in large digits over the date. While
 * attached it is told every minute and on time changes (WidgetBroadcastReceiver kind 8).
 */
public class GoogleDigitalClockWidgetView extends LinearLayout {
    private TextView timeText;
    private TextView dateText;
    private WidgetBroadcastReceiver receiver;

    public GoogleDigitalClockWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        timeText = findViewById(R.id.google_clock_time);
        dateText = findViewById(R.id.google_clock_date);
        refreshClock();
    }

    /** Shows the current time (12 or 24 hours as the system is set) and the date. */
    public void refreshClock() {
        Date now = new Date();
        Context context = getContext();
        // In 12-hour mode the pattern has no AM/PM marker, so 9:05 PM shows as "9:05"; in 24-hour
        // mode it shows "21:05".
        String pattern = DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm";
        // The views stay null until onFinishInflate has run, or if the layout lacks these ids, so
        // each text is set only when its view was found.
        if (timeText != null) timeText.setText(DateFormat.format(pattern, now));
        if (dateText != null) dateText.setText(DateFormat.format("EEEE, MMMM d", now));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This guard stops an attach without a detach in between from registering a second
        // receiver.
        if (receiver == null) {
            receiver = new WidgetBroadcastReceiver(8, this);
            IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            getContext().registerReceiver(receiver, filter);
        }
        // The view may have missed ticks while detached, so it refreshes at once instead of
        // waiting for the next minute.
        refreshClock();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (receiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered; that is swallowed so detach still completes.
                getContext().unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // already gone
            }
            // The field is cleared so the next attach registers a fresh receiver.
            receiver = null;
        }
        super.onDetachedFromWindow();
    }
}
