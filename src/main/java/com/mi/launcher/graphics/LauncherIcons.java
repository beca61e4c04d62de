package com.mi.launcher.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.mi.launcher.LauncherAppState;

import unnamed.IconShapeHelper;
import unnamed.ShapeResolver;

/**
 * Makes launcher icon bitmaps in the chosen shape at the launcher's icon size. Factories are kept
 * in a small pool: {@link #obtain} takes one, {@link #recycle} gives it back.
 */
public final class LauncherIcons {
    private static final Object sPoolLock = new Object();
    private static LauncherIcons sPool;

    private final Context mContext;
    private final int mIconSize;
    private IconShapeHelper mShapeHelper;
    private LauncherIcons mNext;

    private LauncherIcons(Context context, int iconSize) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mIconSize = iconSize;
    }

    /** A factory for the launcher's current icon size. */
    public static LauncherIcons obtain(Context context) {
        int size = LauncherAppState.getInstance(context).getDynamicGrid().getDeviceProfile().iconSizePx;
        synchronized (sPoolLock) {
            if (sPool != null && sPool.mIconSize == size) {
                LauncherIcons icons = sPool;
                sPool = icons.mNext;
                icons.mNext = null;
                return icons;
            }
        }
        return new LauncherIcons(context, size);
    }

    /** Gives the factory back to the pool. */
    public void recycle() {
        synchronized (sPoolLock) {
            mNext = sPool;
            sPool = this;
        }
    }

    public IconShapeHelper getIconShapeHelper() {
        if (mShapeHelper == null) {
            mShapeHelper = new IconShapeHelper(mContext, mIconSize);
        }
        return mShapeHelper;
    }

    /** The drawable as an icon in the chosen shape at the icon size. */
    public Bitmap createBadgedIconBitmap(Drawable drawable) {
        Bitmap source;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            source = ((BitmapDrawable) drawable).getBitmap();
        } else {
            source = Bitmap.createBitmap(mIconSize, mIconSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(source);
            drawable.setBounds(0, 0, mIconSize, mIconSize);
            drawable.draw(canvas);
        }
        return getIconShapeHelper().applyShape(source, ShapeResolver.resolveShape(mContext));
    }
}
