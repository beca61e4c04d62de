package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base of the battery widget views: a clipped battery image and a percent text, updated from the
 * battery broadcasts the view listens to while attached.
 */
public abstract class BatteryWidgetBase extends FrameLayout {
    /** The state a battery view shows before the first broadcast: full and not charging. */
    public static final int DEFAULT_STATE = 100;

    public final ImageView batteryImage;
    public final TextView percentText;
    public int level = DEFAULT_STATE;
    public boolean charging;
    private BroadcastReceiver receiver;

    public BatteryWidgetBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        batteryImage = new ImageView(context);
        addView(batteryImage);
        percentText = new TextView(context);
        addView(percentText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    /** The receiver that turns battery broadcasts into updates of this view. */
    protected abstract BroadcastReceiver createReceiver();

    /** Reads level and charging status from a battery broadcast and shows them. */
    public void onBatteryChanged(Intent intent) {
        if (intent == null) {
            return;
        }
        level = intent.getIntExtra("level", 0);
        charging = intent.getIntExtra("status", 4) == 2;
        batteryImage.setImageLevel(level * 100);
        percentText.setText(level + "%");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        receiver = createReceiver();
        getContext().registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    protected void onDetachedFromWindow() {
        if (receiver != null) {
            getContext().unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDetachedFromWindow();
    }
}
