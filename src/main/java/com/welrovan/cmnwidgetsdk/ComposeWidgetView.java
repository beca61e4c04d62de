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

    /** The widget type shown (e.g. "new_color_widget_28"); set by updateType. */
    public String widgetType = "";

    public ComposeWidgetView(Context context) {
        this(context, null);
    }

    public ComposeWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the widget of the given type. */
    public void updateType(String type) {
        widgetType = type == null ? "" : type;
        setContentDescription(widgetType);
        invalidate();
    }

    /** Colours the widget's texts with the colour that reads well on the wallpaper. */
    public void setAdapterWallpaperColor(int color) {
        tintTexts(this, color);
    }

    /** Takes the icon theme's colours: the accent marks today, the primary colour the texts. */
    public void setColorGroup(unnamed.ThemeColorGroup group) {
        if (group == null) return;
        if (group.accentColor != null) {
            todayColor = group.accentColor;
            applyTodayCircleBackground();
        }
        if (group.primaryColor != null) {
            tintTexts(this, group.primaryColor);
        }
    }

    /** Takes a theme change: the new colour group and the new wallpaper text colour, where given. */
    public static void onThemeWidgetEvent(ComposeWidgetView view, com.midelor.manager.ThemeWidgetEvent event) {
        if (event.colorGroup != null) {
            view.setColorGroup(event.colorGroup);
        }
        if (event.wallpaperColor != null) {
            view.setAdapterWallpaperColor(event.wallpaperColor);
        }
    }

    private static void tintTexts(android.view.ViewGroup parent, int color) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof android.widget.TextView) {
                ((android.widget.TextView) child).setTextColor(color);
            } else if (child instanceof android.view.ViewGroup) {
                tintTexts((android.view.ViewGroup) child, color);
            }
        }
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
