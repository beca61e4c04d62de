package com.mi.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.ClockReceiverRegistry;
import unnamed.ClockWidgetCallbacks;

/**
 * The calendar app icons on screen (home screen, folders, drawer) whose icon theme draws the day
 * of the month: when the date changes each one gets its icon made afresh. The views are held
 * weakly, so icons that went away are simply dropped.
 */
final class CalendarIcons implements ClockWidgetCallbacks {
    private final Context mContext;
    private final IconCache mIconCache;
    private final ArrayList<WeakReference<BubbleTextView>> mIcons = new ArrayList<>();

    CalendarIcons(Context context, IconCache iconCache) {
        mContext = context;
        mIconCache = iconCache;
    }

    /** Watches the icon; the date change receiver is registered with the first one. */
    void add(BubbleTextView icon) {
        for (WeakReference<BubbleTextView> ref : mIcons) {
            if (ref.get() == icon) {
                return;
            }
        }
        mIcons.add(new WeakReference<>(icon));
        ClockReceiverRegistry.register(mContext, this);
    }

    /** Forgets every icon and stops listening for the date. */
    void clear() {
        mIcons.clear();
        ClockReceiverRegistry.unregister(this);
    }

    @Override
    public void onTimeChange() {
        // A new time or time zone may be another day.
        onDateChange();
    }

    @Override
    public void onTimeTick() {
    }

    @Override
    public void onDateChange() {
        for (int i = mIcons.size() - 1; i >= 0; i--) {
            BubbleTextView icon = mIcons.get(i).get();
            if (icon == null) {
                mIcons.remove(i);
            } else {
                refresh(icon);
            }
        }
    }

    /** Draws the icon of the item the view shows again, past the cached (yesterday's) picture. */
    private void refresh(BubbleTextView view) {
        Object tag = view.getTag();
        if (!(tag instanceof ItemInfo)) {
            return;
        }
        ItemInfo info = (ItemInfo) tag;
        android.content.Intent intent = info.getIntent();
        ComponentName component = intent == null ? null : intent.getComponent();
        if (component == null) {
            return;
        }
        mIconCache.remove(component, info.user);
        Bitmap icon = mIconCache.getIcon(intent, info.user);
        if (info instanceof ShortcutInfo) {
            ((ShortcutInfo) info).mIcon = icon;
        } else if (info instanceof AppInfo) {
            ((AppInfo) info).iconBitmap = icon;
        }
        view.setIcon(icon == null ? null : new BitmapDrawable(view.getResources(), icon));
    }
}
