package com.welrovan.cmnwidgetsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A widget view built from parts: the backgrounds it may change to (one is picked at random),
 * and today's date marked with a circle.
 */
public class ComposeWidgetView extends FrameLayout {
    private final ArrayList<Bitmap> changeBgs = new ArrayList<>();
    public int todayColor = 0xFF2196F3;
    public int widgetId;

    public ComposeWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<Bitmap> getChangeBgs() {
        return changeBgs;
    }

    /** Puts a filled circle in the accent colour behind today's date. */
    public void applyTodayCircleBackground() {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(todayColor);
        View today = findViewWithTag("today");
        if (today != null) {
            today.setBackground(circle);
        }
    }
}
