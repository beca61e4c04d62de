/*
 * Collects the app widget providers and the activities answering ACTION_CREATE_SHORTCUT, groups
 * them into rows by the package that offers them, and hands out copies. updateAndClone rebuilds
 * the raw list and the rows, then returns clone(). filterSpanXY prunes the rows of the object it
 * is called on, so filtering a returned copy leaves this one whole. Row keys are PackageItemInfo
 * objects, which are equal by package name, so a fresh key finds the existing row.
 */
package com.mi.launcher.mode;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.mi.launcher.LauncherAppWidgetProviderInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The widgets and shortcut activities the device offers, grouped by the app that offers them.
 * filterSpanXY keeps only the widgets that fit a given width (0: no filter).
 */
public class WidgetsModel implements Cloneable {
    /**
     * Rows keep first-seen order. Providers are read before shortcut activities, so in each row
     * the widgets come first and the shortcuts after them.
     */
    public LinkedHashMap<PackageItemInfo, ArrayList<WidgetItem>> mWidgetsList = new LinkedHashMap<>();
    public int filterSpanX;
    /**
     * Holds LauncherAppWidgetProviderInfo and ActivityInfo objects mixed, in the order they were
     * read. Filtering never touches this list, so isEmpty reports what was read, not what passed
     * the filter.
     */
    private final ArrayList<Object> mRawList = new ArrayList<>();

    public boolean isEmpty() {
        return mRawList.isEmpty();
    }

    /** The providers and activities the lists were built from. */
    public ArrayList<Object> getRawList() {
        return mRawList;
    }

    @Override
    public WidgetsModel clone() {
        WidgetsModel copy = new WidgetsModel();
        copy.filterSpanX = filterSpanX;
        copy.mRawList.addAll(mRawList);
        for (Map.Entry<PackageItemInfo, ArrayList<WidgetItem>> e : mWidgetsList.entrySet()) {
            // The copy gets new lists, so filtering it cannot remove items from this model; the
            // keys and the WidgetItem objects are still shared.
            copy.mWidgetsList.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        return copy;
    }

    /** Reads the installed widget providers and shortcut activities again, then returns a copy. */
    public WidgetsModel updateAndClone(Context context) {
        // Both are cleared first so that a package removed since the last read no longer shows up.
        mRawList.clear();
        mWidgetsList.clear();
        PackageManager pm = context.getPackageManager();
        List<AppWidgetProviderInfo> providers = AppWidgetManager.getInstance(context).getInstalledProviders();
        if (providers != null) {
            for (AppWidgetProviderInfo provider : providers) {
                LauncherAppWidgetProviderInfo info = toLauncherInfo(context, provider);
                mRawList.add(info);
                String label = provider.loadLabel(pm);
                add(context, pm, provider.provider.getPackageName(), new WidgetItem(info, label));
            }
        }
        List<ResolveInfo> shortcuts = pm.queryIntentActivities(new Intent(Intent.ACTION_CREATE_SHORTCUT), 0);
        if (shortcuts != null) {
            for (ResolveInfo ri : shortcuts) {
                ActivityInfo ai = ri.activityInfo;
                mRawList.add(ai);
                add(context, pm, ai.packageName, new WidgetItem(ai, String.valueOf(ri.loadLabel(pm))));
            }
        }
        return clone();
    }

    /** A copy of the provider with the cells it takes (70dp a cell, at least one). */
    static LauncherAppWidgetProviderInfo toLauncherInfo(Context context, AppWidgetProviderInfo provider) {
        LauncherAppWidgetProviderInfo info = new LauncherAppWidgetProviderInfo();
        info.provider = provider.provider;
        info.providerInfo = provider.providerInfo;
        info.minWidth = provider.minWidth;
        info.minHeight = provider.minHeight;
        info.minResizeWidth = provider.minResizeWidth;
        info.minResizeHeight = provider.minResizeHeight;
        info.previewImage = provider.previewImage;
        info.icon = provider.icon;
        info.label = provider.label;
        info.resizeMode = provider.resizeMode;
        info.configure = provider.configure;
        info.initialLayout = provider.initialLayout;
        // Example: at density 2 a cell is 140 px, so minWidth 250 gives ceil(1.79) = 2 cells, and
        // minWidth 0 gives 0, which is raised to 1.
        float cell = 70 * context.getResources().getDisplayMetrics().density;
        info.spanX = Math.max(1, (int) Math.ceil(provider.minWidth / cell));
        info.spanY = Math.max(1, (int) Math.ceil(provider.minHeight / cell));
        // A resize minimum of 0 falls back to the normal minimum. The min() below keeps minSpan no
        // larger than span: with spanX 2 and minResizeWidth 100 at 140 px a cell, minSpanX is
        // ceil(0.71) = 1.
        int minW = provider.minResizeWidth > 0 ? provider.minResizeWidth : provider.minWidth;
        int minH = provider.minResizeHeight > 0 ? provider.minResizeHeight : provider.minHeight;
        info.minSpanX = Math.max(1, Math.min(info.spanX, (int) Math.ceil(minW / cell)));
        info.minSpanY = Math.max(1, Math.min(info.spanY, (int) Math.ceil(minH / cell)));
        return info;
    }

    private void add(Context context, PackageManager pm, String packageName, WidgetItem item) {
        // Only the first item of a package finds no row, so the label and icon are loaded once per
        // package.
        PackageItemInfo key = new PackageItemInfo(packageName);
        ArrayList<WidgetItem> list = mWidgetsList.get(key);
        if (list == null) {
            try {
                ApplicationInfo app = pm.getApplicationInfo(packageName, 0);
                key.title = pm.getApplicationLabel(app);
                key.iconBitmap = toBitmap(pm.getApplicationIcon(app));
            } catch (PackageManager.NameNotFoundException e) {
                key.title = packageName;
            }
            // An unknown package keeps its name as title, and a 1x1 blank bitmap stands in for the
            // icon, so every row has a bitmap.
            if (key.iconBitmap == null) key.iconBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            list = new ArrayList<>();
            mWidgetsList.put(key, list);
        }
        list.add(item);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned as is. Any other drawable is drawn at its
        // intrinsic size, raised to at least 1x1 because a drawable with no intrinsic size reports
        // -1.
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Keeps only the widgets at most spanX cells wide; rows left empty are dropped. */
    public void filterSpanXY(int spanX) {
        filterSpanX = spanX;
        // The width is recorded even for 0 or less, but the rows are then left unfiltered.
        if (spanX <= 0) return;
        java.util.Iterator<Map.Entry<PackageItemInfo, ArrayList<WidgetItem>>> it = mWidgetsList.entrySet().iterator();
        while (it.hasNext()) {
            ArrayList<WidgetItem> items = it.next().getValue();
            // While a filter is active, shortcut activities are always dropped. Example with spanX
            // 3: a widget 4 cells wide is removed and one 3 cells wide stays.
            items.removeIf(w -> w.widgetInfo == null || w.spanX > spanX);
            // Removing through the iterator avoids a ConcurrentModificationException while the
            // entries are being walked.
            if (items.isEmpty()) it.remove();
        }
    }
}
