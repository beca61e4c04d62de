/*
 * Updates each item's favorites row through the content resolver. When one row fails, the error is
 * logged with the stack of the caller that queued the work, and the loop moves on to the next
 * item.
 */
package com.mi.launcher;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;

/**
 * Writes new values to several favorites rows on the worker thread: values i go to item i.
 */
public final class LauncherModel$UpdateItemRunnable implements Runnable {
    private final ArrayList<? extends ItemInfo> mItems;
    private final ArrayList<ContentValues> mValues;
    private final StackTraceElement[] mCallerStack;
    private final ContentResolver mResolver;

    public LauncherModel$UpdateItemRunnable(ArrayList<? extends ItemInfo> items,
            ArrayList<ContentValues> values, StackTraceElement[] callerStack,
            ContentResolver resolver) {
        mItems = items;
        mValues = values;
        mCallerStack = callerStack;
        mResolver = resolver;
    }

    @Override
    public void run() {
        // Only pairs present in both lists are written: with 3 items and 2 value sets, the third
        // item is skipped.
        int count = Math.min(mItems.size(), mValues.size());
        for (int i = 0; i < count; i++) {
            ItemInfo item = mItems.get(i);
            Uri uri = LauncherSettings.Favorites.getContentUri(item.id, false);
            try {
                mResolver.update(uri, mValues.get(i), null, null);
            } catch (RuntimeException e) {
                RuntimeException called = new RuntimeException("Update of item " + item.id
                        + " failed; called from");
                // Without a caller stack, the logged exception keeps the stack from where it was
                // created here, on the worker thread.
                if (mCallerStack != null) {
                    called.setStackTrace(mCallerStack);
                }
                Log.e("Launcher.Model", e.getMessage(), called);
            }
        }
    }
}
