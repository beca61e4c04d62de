/*
 * Shows a digital clock in the launcher: four digit images, a colon and a date line inflated from
 * one layout, with clicks on the digit block handed to an action listener. Time updates arrive
 * through ClockWidgetCallbacks once the view is registered with ClockReceiverRegistry, and each
 * tick or time change queues the shared refreshTask on the view's message queue. Registration
 * follows window attachment and visibility, and updateWidgetColor either tints every part with one
 * color or restores the defaults.
 */
package com.mi.kkwidget;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mi.launcher.LauncherKKWidgetHostView;
import com.mi.launcher.cool.R;

import java.util.ArrayList;

import unnamed.ActionClickListener2;
import unnamed.ActionRunnable;
import unnamed.ClockReceiverRegistry;
import unnamed.ClockWidgetCallbacks;
import unnamed.ListUtil;

public class TextClockView extends LauncherKKWidgetHostView implements ClockWidgetCallbacks {

    /**
     * Index i holds the drawable for digit i, so a digit value from 0 to 9 picks its image
     * directly.
     */
    public static final int[] DIGIT_RES_IDS = {
            R.drawable.number_0, R.drawable.number_1, R.drawable.number_2, R.drawable.number_3,
            R.drawable.number_4, R.drawable.number_5, R.drawable.number_6, R.drawable.number_7,
            R.drawable.number_8, R.drawable.number_9
    };
    public Intent clockIntent;
    public View digitalParent;
    public ImageView hourTens, hourDigit, minuteTens, minuteDigit, clockColon;
    public TextView dateText;
    /**
     * The same runnable instance is reused for every refresh, so removeCallbacks can cancel any
     * copy still queued.
     */
    public final ActionRunnable refreshTask = new ActionRunnable(24, this);

    public TextClockView(Context context, AttributeSet attrs) {
        // The three-argument constructor only calls super(context), so inflation and view binding
        // happen solely in this constructor.
        this(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.text_clock_widget, this);
        View parentView = findViewById(R.id.digital_parent);
        this.digitalParent = parentView;
        this.hourTens = findViewById(R.id.hour_tens);
        this.hourDigit = findViewById(R.id.hour_digit);
        this.minuteTens = findViewById(R.id.minute_tens);
        this.minuteDigit = findViewById(R.id.minute_digit);
        this.clockColon = findViewById(R.id.clock_colon);
        this.dateText = findViewById(R.id.digital_date);
        // Clicks are taken on the digit container rather than on this view itself.
        parentView.setOnClickListener(new ActionClickListener2(6, this, context));
    }

    public TextClockView(Context context, AttributeSet attrs, int defStyle) {
        super(context);
    }

    @Override
    public final boolean checkWidgetType(String widgetType) {
        return TextUtils.equals(widgetType, "clock");
    }

    public String getTitle() {
        return null;
    }

    public final void onAttachedToWindow() {
        // Posting defers the first refresh to a later turn of the message loop instead of running
        // it during attachment.
        post(this.refreshTask);
        ClockReceiverRegistry.register(getContext(), this);
        super.onAttachedToWindow();
    }

    public final void onDateChange() {
    }

    public final void onDetachedFromWindow() {
        // Detaching only drops a pending refresh; the registry entry is removed in
        // onWindowVisibilityChanged when the window becomes GONE.
        removeCallbacks(this.refreshTask);
        super.onDetachedFromWindow();
    }

    public final void onTimeChange() {
        post(this.refreshTask);
    }

    public final void onTimeTick() {
        // Ticks and explicit time changes take the same path, and both just queue refreshTask.
        onTimeChange();
    }

    public final void onWindowVisibilityChanged(int visibility) {
        ActionRunnable actionRunnable = this.refreshTask;
        // INVISIBLE matches neither branch, so registration and pending refreshes stay as they
        // were.
        if (visibility == View.VISIBLE) {
            post(actionRunnable);
            ClockReceiverRegistry.register(getContext(), this);
        } else if (View.GONE == visibility) {
            ClockReceiverRegistry.unregister(this);
            removeCallbacks(actionRunnable);
        }
        super.onWindowVisibilityChanged(visibility);
    }

    public final void removeSecondUpdate() {
    }

    public final void updateWidgetColor(ArrayList colors) {
        boolean isNotEmpty = ListUtil.isNotEmpty(colors);
        TextView dateView = this.dateText;
        ImageView colonView = this.clockColon;
        ImageView minuteDigitView = this.minuteDigit;
        ImageView minuteTensView = this.minuteTens;
        ImageView hourDigitView = this.hourDigit;
        ImageView hourTensView = this.hourTens;
        // A zero in the first slot counts as no custom color and falls through to the reset
        // branch. Only entry 0 is read: for example, [0xFFFF0000] tints the digits, colon and date
        // red, and SRC_IN keeps each drawable's alpha while replacing its color.
        if (isNotEmpty && ((Integer) colors.get(0)).intValue() != 0) {
            hourTensView.setColorFilter(((Integer) colors.get(0)).intValue(), PorterDuff.Mode.SRC_IN);
            hourDigitView.setColorFilter(((Integer) colors.get(0)).intValue(), PorterDuff.Mode.SRC_IN);
            minuteTensView.setColorFilter(((Integer) colors.get(0)).intValue(), PorterDuff.Mode.SRC_IN);
            minuteDigitView.setColorFilter(((Integer) colors.get(0)).intValue(), PorterDuff.Mode.SRC_IN);
            colonView.setColorFilter(((Integer) colors.get(0)).intValue(), PorterDuff.Mode.SRC_IN);
            dateView.setTextColor(((Integer) colors.get(0)).intValue());
            return;
        }
        hourTensView.clearColorFilter();
        hourDigitView.clearColorFilter();
        minuteTensView.clearColorFilter();
        minuteDigitView.clearColorFilter();
        colonView.clearColorFilter();
        // -1 is opaque white (0xFFFFFFFF), which is the date color after a reset.
        dateView.setTextColor(-1);
    }
}
