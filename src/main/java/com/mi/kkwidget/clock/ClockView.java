/*
 * Draws an analog clock in the launcher from a dial and three hand images, refreshing the hands
 * through a shared handler and an optional per-second ticker. Attachment starts the refresh,
 * registers with ClockReceiverRegistry for ticks and listens for a private clock-update broadcast.
 * Detachment and a GONE window undo the handler work and the registrations. The static
 * secondHandPaused flag, set through updateSecondHand, decides whether a ticker exists, and
 * onTimeChange reposts the ticker only while the clock's centre lies inside the screen bounds
 * captured at construction. Tapping the clock opens the first exported clock activity found on the
 * device.
 */
package com.mi.kkwidget.clock;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.mi.launcher.LauncherKKWidgetHostView;
import com.mi.launcher.cool.R;

import java.util.ArrayList;

import unnamed.ActionRunnable;
import unnamed.ActionRunnable2;
import unnamed.ClockWidgetCallbacks;
import unnamed.ClockReceiverRegistry;
import unnamed.DispatchReceiver;
import unnamed.DispatchRunnable3;
import unnamed.ListUtil;
import unnamed.MultiTaskRunnable4;
import unnamed.ReceiverUtils;

public class ClockView extends LauncherKKWidgetHostView implements ClockWidgetCallbacks, View.OnClickListener {

    /**
     * Static, so pausing the second hand through one instance is seen by every ClockView attached
     * afterwards.
     */
    public static boolean secondHandPaused;
    public final ImageView dialView;
    public final ImageView hourView;
    public final Handler handler;
    public final ActionRunnable2 handRefreshTask = new ActionRunnable2(9, this);
    public Intent clickIntent;
    /**
     * Stays -1 until setAppWidget supplies an id.
     */
    public int appWidgetId = -1;
    public final ImageView minuteView;
    /**
     * Screen size is read once at construction; onTimeChange compares the view's centre against
     * these bounds.
     */
    public final int screenHeight;
    public final ImageView secondView;
    /**
     * Null while the second hand is paused; it is created lazily by updateSecondHand or
     * onAttachedToWindow.
     */
    public MultiTaskRunnable4 secondHandTicker;
    public final int screenWidth;
    public final ActionRunnable timeTask = new ActionRunnable(7, this);
    public final DispatchReceiver timeReceiver = new DispatchReceiver(2, this);

    public ClockView(Context context) {
        super(context);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        LayoutInflater.from(context).inflate(R.layout.clock_widget, this);
        int dimension = (int) getResources().getDimension(R.dimen.clock_padding_left_right);
        int dimension2 = (int) getResources().getDimension(R.dimen.clock_padding_top_bottom);
        setPadding(dimension, dimension2, dimension, dimension2);
        this.dialView = findViewById(R.id.clock_dial);
        this.hourView = findViewById(R.id.clock_hour);
        this.minuteView = findViewById(R.id.clock_minute);
        this.secondView = findViewById(R.id.clock_second);
        // Created on the constructing thread, so it binds to that thread's Looper, and the hand
        // and time tasks run there.
        this.handler = new Handler();
        setOnClickListener(this);
        // Setting a listener makes the second-hand image clickable, so taps on it and on the clock
        // body both go to onClick.
        this.secondView.setOnClickListener(this);
    }

    public ClockView(Context context, AttributeSet attrs) {
        this(context);
    }

    public ClockView(Context context, AttributeSet attrs, int defStyle) {
        this(context);
    }

    /**
     * Returns the first candidate whose activity the package manager finds and marks exported, or
     * null when none match. Candidates are tried in table order. Each entry holds a label, a
     * package and a class name, and the label is never read. A missing package or class raises
     * NameNotFoundException, which only moves the loop on to the next entry.
     */
    public static Intent findClockActivityIntent(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER");
        // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from a view's context,
        // not from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (String[] strArr : new String[][]{new String[]{"HTC Alarm Clock", "com.htc.android.worldclock", "com.htc.android.worldclock.WorldClockTabControl"}, new String[]{"Standar Alarm Clock", "com.android.deskclock", "com.android.deskclock.DeskClockTabActivity"}, new String[]{"Standar Alarm Clock", "com.android.deskclock", "com.android.deskclock.AlarmClock"}, new String[]{"Froyo Nexus Alarm Clock", "com.google.android.deskclock", "com.android.deskclock.DeskClock"}, new String[]{"Moto Blur Alarm Clock", "com.motorola.blur.alarmclock", "com.motorola.blur.alarmclock.AlarmClock"}, new String[]{"Samsung Galaxy Clock", "com.sec.android.app.clockpackage", "com.sec.android.app.clockpackage.ClockPackage"}, new String[]{"google 2.1 Clock", "com.android.deskclock", "com.android.deskclock.DeskClock"}, new String[]{"emulator 2.1 Clock", "com.android.alarmclock", "com.android.alarmclock.AlarmClock"}, new String[]{"alarmclock", "com.android.alarmclock", "AlarmClock"}, new String[]{"Clock", "com.android.clock", "Clock"}, new String[]{"desk_AlarmClock", "com.android.deskclock", "AlarmClock"}, new String[]{"zte", "zte.com.cn.alarmclock", "AlarmClock"}, new String[]{"com.google.android.deskclock", "com.google.android.deskclock", "com.android.deskclock.AlarmClock"}, new String[]{"motorola", "com.motorola.blur.alarmclock", "AlarmClock"}, new String[]{"sonyericsson", "com.sonyericsson.organizer", "Organizer_WorldClock"}, new String[]{"desk_alarms", "com.android.deskclock", "com.android.deskclock.AlarmsMainActivity"}, new String[]{"lge_alarm", "com.lge.alarm", "com.lge.alarm.Super_Clock"}, new String[]{"lge_clock", "com.lge.clock", "com.lge.clock.Clock"}, new String[]{"desk_clock", "com.android.deskclock", "com.android.deskclock.DeskClockMainActivity"}, new String[]{"Vivo", "com.android.BBKClock", "com.android.BBKClock.Timer"}, new String[]{"yulong_xtime", "com.yulong.android.xtime", "yulong.xtime.ui.main.XTimeActivity"}, new String[]{"oppo", "com.coloros.alarmclock", "com.coloros.alarmclock.AlarmClock"}}) {
            String packageName = strArr[1];
            String className = strArr[2];
            try {
                ComponentName componentName = new ComponentName(packageName, className);
                if (packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA).exported) {
                    intent.setComponent(componentName);
                    return intent;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return null;
    }

    /**
     * Writes the shared flag first. Pausing cancels any queued tick and drops the ticker. Resuming
     * shows the second hand and creates a ticker if needed but does not post it; the next
     * onTimeChange does that.
     */
    public final void updateSecondHand(boolean paused) {
        secondHandPaused = paused;
        if (paused) {
            removeCallbacks(this.secondHandTicker);
            this.secondHandTicker = null;
            return;
        }
        this.secondView.setVisibility(View.VISIBLE);
        if (this.secondHandTicker == null) {
            this.secondHandTicker = new MultiTaskRunnable4(10, this);
        }
    }

    @Override
    public final boolean checkWidgetType(String widgetType) {
        return TextUtils.equals(widgetType, "clock");
    }

    public String getTitle() {
        return null;
    }

    public final void onAttachedToWindow() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(handRefreshTask);
        }
        if (handler != null) {
            // Removing before posting keeps at most one copy of timeTask queued, even if attach
            // runs twice without a detach.
            ActionRunnable showTimeTask = this.timeTask;
            handler.removeCallbacks(showTimeTask);
            handler.post(showTimeTask);
        }
        if (!secondHandPaused) {
            if (this.secondHandTicker == null) {
                this.secondHandTicker = new MultiTaskRunnable4(10, this);
            }
            postDelayed(new DispatchRunnable3(11, this), 2000);
        }
        ClockReceiverRegistry.register(getContext(), this);
        try {
            // Registered as not exported, so other apps cannot deliver to timeReceiver; a
            // registration failure is printed and attachment still continues.
            ReceiverUtils.registerReceiver(getContext(), this.timeReceiver, new IntentFilter("action_clock_view_update"), Context.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onAttachedToWindow();
    }

    public final void onClick(View view) {
        // The intent is resolved once and cached. While resolution returns null, it is tried again
        // on every click.
        if (this.clickIntent == null) {
            this.clickIntent = findClockActivityIntent(getContext());
        }
        if (this.clickIntent != null) {
            try {
                // Launch failures are ignored, so a tap whose cached target can no longer be
                // started does nothing.
                getContext().startActivity(this.clickIntent);
            } catch (Exception e) {
            }
        }
    }

    public final void onDateChange() {
    }

    public final void onDetachedFromWindow() {
        ClockReceiverRegistry.unregister(this);
        try {
            // unregisterReceiver throws when the receiver is not registered, for example after a
            // failed registration in onAttachedToWindow, and that exception is ignored.
            getContext().unregisterReceiver(this.timeReceiver);
        } catch (Exception e) {
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.timeTask);
        }
        if (handler != null) {
            handler.removeCallbacks(this.handRefreshTask);
        }
        super.onDetachedFromWindow();
    }

    public final void onTimeChange() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(this.handRefreshTask);
            MultiTaskRunnable4 secondTick = this.secondHandTicker;
            if (secondTick != null) {
                // Any queued tick is always removed first, then the ticker is reposted only if the
                // view's centre, in window coordinates, lies in (0, screenWidth] × (0,
                // screenHeight]. For example, a 400×400 view at (100, 300) has its centre at (300,
                // 500) and keeps ticking on a 1080×2340 screen. The same view at x = 1200 has a
                // centre x of 1400 and is not reposted.
                removeCallbacks(secondTick);
                int[] iArr = new int[2];
                getLocationInWindow(iArr);
                iArr[0] = iArr[0] + (getWidth() / 2);
                iArr[1] = iArr[1] + (getHeight() / 2);
                if (iArr[0] > 0 && iArr[0] <= this.screenWidth && iArr[1] > 0 && iArr[1] <= this.screenHeight) {
                    post(this.secondHandTicker);
                }
            }
        }
    }

    public final void onTimeTick() {
        onTimeChange();
    }

    public final void onWindowVisibilityChanged(int visibility) {
        ActionRunnable2 hrt = this.handRefreshTask;
        Handler handler = this.handler;
        // INVISIBLE leaves registration and pending refreshes unchanged.
        if (visibility == View.VISIBLE) {
            if (handler != null) {
                handler.post(hrt);
                ClockReceiverRegistry.register(getContext(), this);
            }
        } else if (View.GONE == visibility && handler != null) {
            ClockReceiverRegistry.unregister(this);
            handler.removeCallbacks(hrt);
        }
        super.onWindowVisibilityChanged(visibility);
    }

    public final void removeSecondUpdate() {
        // Cancels queued ticks but keeps the ticker object, so a later onTimeChange can post it
        // again; only updateSecondHand(true) discards it.
        MultiTaskRunnable4 s = this.secondHandTicker;
        if (s != null) {
            removeCallbacks(s);
        }
    }

    public void setAppWidget(int appWidgetId) {
        super.setAppWidget(appWidgetId);
        // The id is recorded after the superclass has handled it.
        this.appWidgetId = appWidgetId;
    }

    public final void updateWidgetColor(ArrayList colors) {
        boolean isNotEmpty = ListUtil.isNotEmpty(colors);
        ImageView secondHand = this.secondView;
        ImageView minuteHand = this.minuteView;
        ImageView hourHand = this.hourView;
        ImageView dial = this.dialView;
        // Only entry 0 is checked. When it is non-zero, entries 1 and 2 must also exist, or get
        // throws IndexOutOfBoundsException. For example, [white, black, red] gives a white dial,
        // black hour and minute hands and a red second hand. A list reported empty, or a zero
        // first entry, clears all four tints.
        if (isNotEmpty && ((Integer) colors.get(0)).intValue() != 0) {
            dial.setColorFilter(((Integer) colors.get(0)).intValue(), PorterDuff.Mode.SRC_IN);
            hourHand.setColorFilter(((Integer) colors.get(1)).intValue(), PorterDuff.Mode.SRC_IN);
            minuteHand.setColorFilter(((Integer) colors.get(1)).intValue(), PorterDuff.Mode.SRC_IN);
            secondHand.setColorFilter(((Integer) colors.get(2)).intValue(), PorterDuff.Mode.SRC_IN);
            return;
        }
        dial.clearColorFilter();
        hourHand.clearColorFilter();
        minuteHand.clearColorFilter();
        secondHand.clearColorFilter();
    }
}
