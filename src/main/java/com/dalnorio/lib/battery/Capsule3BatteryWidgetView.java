/*
 * A capsule battery view with a shadow layer. It builds two full-size images, a shadow and a
 * capsule, with a centred row of a face image beside two stacked texts. Its receiver exists only
 * between attach and detach. On attach it is registered for battery changes and fed the last
 * sticky battery intent, so the views are filled before any new broadcast arrives.
 */
package com.dalnorio.lib.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.WidgetBroadcastReceiver;

/**
 * A capsule-shaped battery widget: the filled capsule (batteryView), a face for the level
 * (emojiView), the level number and the charging state. While attached it follows the battery
 * broadcasts (WidgetBroadcastReceiver kind 3 draws them).
 */
public class Capsule3BatteryWidgetView extends FrameLayout {
    public final ImageView shadowView;
    public final ImageView batteryView;
    public final ImageView emojiView;
    public final TextView levelView;
    public final TextView statusView;
    private WidgetBroadcastReceiver receiver;

    public Capsule3BatteryWidgetView(Context context) {
        this(context, null);
    }

    public Capsule3BatteryWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadowView = new ImageView(context);
        // Added before batteryView, so the shadow is drawn underneath the capsule.
        addView(shadowView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        batteryView = new ImageView(context);
        addView(batteryView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        emojiView = new ImageView(context);
        row.addView(emojiView);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        levelView = new TextView(context);
        levelView.setTextSize(20);
        texts.addView(levelView);
        statusView = new TextView(context);
        statusView.setTextSize(12);
        texts.addView(statusView);
        row.addView(texts);
        // Added last, so the face and texts sit on top of both image layers.
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new receiver is made on each attach; the one from a previous attach was unregistered
        // and dropped on detach.
        receiver = new WidgetBroadcastReceiver(3, this);
        // Because ACTION_BATTERY_CHANGED is sticky, this returns the current battery intent, or
        // null if none exists yet.
        Intent sticky = getContext().registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (sticky != null) {
            // Passing the sticky intent straight in shows the current level at once instead of
            // waiting for the next change.
            receiver.onReceive(getContext(), sticky);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The null check skips unregistering when no receiver is held, such as after a repeated
        // detach.
        if (receiver != null) {
            getContext().unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDetachedFromWindow();
    }
}
