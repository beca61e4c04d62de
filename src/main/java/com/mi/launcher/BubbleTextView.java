package com.mi.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * An app or shortcut icon with its label underneath, as it stands on the home screen, in the dock
 * and in folders. The item it shows is its tag.
 */
public class BubbleTextView extends TextView {
    /** Scratch for the icon's place in its window. */
    private final int[] mLocationBuffer = new int[2];
    /** Whether the icon has bounced (to draw attention) since it came on screen. */
    private boolean mBounceShown;
    /** The label's colours while setTextVisibility(false) hides it; null while it shows. */
    private android.content.res.ColorStateList mHiddenTextColors;
    /**
     * The wallpaper is very light: labels that draw a shadow draw a stronger one, so white text
     * stays readable.
     */
    public static boolean LIGHT_MODE_SHADOW = false;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        setMaxLines(1);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setFocusable(true);
    }

    public static int[] getLocationBuffer(BubbleTextView view) {
        return view.mLocationBuffer;
    }

    public static boolean isBounceShown(BubbleTextView view) {
        return view.mBounceShown;
    }

    public static void setBounceShown(BubbleTextView view, boolean shown) {
        view.mBounceShown = shown;
    }

    /** Shows the shortcut: its icon (from the cache when it has none yet) over its title. */
    public void applyFromShortcutInfo(ShortcutInfo info, IconCache iconCache) {
        Bitmap b = info.getIcon(iconCache);
        setIcon(b == null ? null : new BitmapDrawable(getResources(), b));
        setText(info.title);
        setContentDescription(info.title);
        setTag(info);
    }

    /**
     * As applyFromShortcutInfo(info, iconCache); promiseStateChanged (non-zero) says the app's
     * install state changed, which shows the same here: the launcher draws no install progress.
     */
    public void applyFromShortcutInfo(ShortcutInfo info, IconCache iconCache, int promiseStateChanged) {
        applyFromShortcutInfo(info, iconCache);
    }

    /** Shows an app from the app list: its icon over its title. */
    public void applyFromApplicationInfo(AppInfo info) {
        setIcon(info.iconBitmap == null ? null : new BitmapDrawable(getResources(), info.iconBitmap));
        setText(info.title);
        setContentDescription(info.title);
        setTag(info);
    }

    /** Shows the app that offers a row of widgets: its icon beside its title. */
    public void applyFromPackageItemInfo(com.mi.launcher.mode.PackageItemInfo info) {
        android.graphics.drawable.Drawable icon = info.iconBitmap == null ? null : new BitmapDrawable(getResources(), info.iconBitmap);
        if (icon != null) {
            int size = getResources().getDimensionPixelSize(com.mi.launcher.cool.R.dimen.app_icon_size);
            icon.setBounds(0, 0, size, size);
        }
        setCompoundDrawables(icon, null, null, null);
        setText(info.title);
        setContentDescription(info.title);
        setTag(info);
    }

    /**
     * Shows or hides the label without changing the icon's place: a hidden label is drawn in a
     * transparent colour, a shown one in its colour from before.
     */
    public void setTextVisibility(boolean visible) {
        if (visible) {
            if (mHiddenTextColors != null) {
                setTextColor(mHiddenTextColors);
                mHiddenTextColors = null;
            }
        } else if (mHiddenTextColors == null) {
            mHiddenTextColors = getTextColors();
            setTextColor(android.graphics.Color.TRANSPARENT);
        }
    }

    /**
     * Draws the label with a dark shadow under it, or without one; on a very light wallpaper
     * (LIGHT_MODE_SHADOW) the shadow is wider and darker.
     */
    public void setShadowsEnabled(boolean enabled) {
        if (!enabled) {
            setShadowLayer(0f, 0f, 0f, 0);
        } else if (LIGHT_MODE_SHADOW) {
            setShadowLayer(4f, 0f, 1f, 0xCC000000);
        } else {
            setShadowLayer(2f, 0f, 1f, 0x66000000);
        }
    }

    /** Sets the icon drawn above the label, at the launcher's icon size. */
    public void setIcon(Drawable icon) {
        if (icon != null) {
            int size = getResources().getDimensionPixelSize(com.mi.launcher.cool.R.dimen.app_icon_size);
            icon.setBounds(0, 0, size, size);
        }
        setCompoundDrawables(null, icon, null, null);
    }

    /** Shows d as the icon above the label, at the launcher's icon size (as setIcon). */
    public void applyCompoundDrawables(Drawable d) {
        setIcon(d);
    }

    /**
     * Draws the icon at scale times the launcher's icon size (0.7f for the small slots of a folder
     * opened in place); getIcon's bounds then give the size drawn. Always from the full size, so scaling a recycled icon again does not shrink it.
     */
    public void updateIconScale(float scale) {
        Drawable icon = getIcon();
        if (icon == null) {
            return;
        }
        int size = getResources().getDimensionPixelSize(com.mi.launcher.cool.R.dimen.app_icon_size);
        int scaled = Math.round(size * scale);
        icon.setBounds(0, 0, scaled, scaled);
        setCompoundDrawables(null, icon, null, null);
    }

    /** The icon drawn above the label, or null. */
    public Drawable getIcon() {
        return getCompoundDrawables()[1];
    }
}
