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

import unnamed.ActionReceiver;

/**
 * Capsule battery widget: a clipped capsule bar with a coloured shadow, an emoji, the level and a status line. While attached it listens to battery broadcasts; ActionReceiver
 * (kind 3) sets the battery level, the emoji and the charging status on its views.
 */
public class CapsuleBatteryWidgetView extends FrameLayout {
    public final ImageView batteryView;
    public final ImageView emojiView;
    public final ImageView shadowView;
    public final TextView levelText;
    public final TextView statusText;
    private final ActionReceiver batteryReceiver = new ActionReceiver(3, this);
    private boolean registered;

    public CapsuleBatteryWidgetView(Context context) {
        this(context, null);
    }

    public CapsuleBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadowView = new ImageView(context);
        addView(shadowView);
        batteryView = new ImageView(context);
        addView(batteryView);
        emojiView = new ImageView(context);
        addView(emojiView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        levelText = new TextView(context);
        statusText = new TextView(context);
        texts.addView(levelText);
        texts.addView(statusText);
        addView(texts, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The battery broadcast is sticky, so registering delivers the current level at once.
        getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        registered = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (registered) {
            getContext().unregisterReceiver(batteryReceiver);
            registered = false;
        }
        super.onDetachedFromWindow();
    }
}
