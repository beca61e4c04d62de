/*
 * Collects installed theme or icon-pack apps and offers them in a dialog. The mode chosen by
 * setType decides the list. Normal mode shows a single theme-store entry. Label mode queries
 * activities for three intent actions and two launcher categories, keeping one entry per package
 * name. showLauncherListTheme stores the inflater that QueryLauncherThemeAdapter later reads
 * through getInflater, so rows can only be built after that call. The adapter draws each entry's
 * label and icon and drops icons whose bitmap has been recycled.
 */
package com.mi.launcher.theme;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mi.launcher.Launcher;
import com.mi.launcher.LauncherApplication;
import com.mi.launcher.cool.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogBuilder;
import unnamed.DialogOkListener;
import unnamed.DialogThemeUtil;

public final class ITheme {

    /**
     * Selects which list showLauncherListTheme builds; only the constructor sets TYPE_NORMAL and
     * only setType sets TYPE_LABEL.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_LABEL = 1;
    private LayoutInflater mInflater;
    private int mType;
    private Context mNormalContext;

    public ITheme() {
        mType = TYPE_NORMAL;
    }

    /**
     * Show label icon theme dialog.
     */
    public final void setType() {
        // Switches this instance to label mode. Nothing shown switches it back, so later calls
        // keep building the installed-pack list.
        this.mType = TYPE_LABEL;
    }

    /**
     * This function used to show other Launcher's Theme, such as ADW, GO.
     */
    public final void showLauncherListTheme(final Launcher launcher, final EventListener listener) {
        // The inflater is kept in a field because the adapter's getView reads it through
        // getInflater. Calling getView before this method would find it null.
        mNormalContext = LauncherApplication.getContext();
        mInflater = (LayoutInflater) mNormalContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final PackageManager pm = mNormalContext.getPackageManager();
        final ArrayList<ThemeData> themeList = new ArrayList<ThemeData>(5);
        final Resources res = mNormalContext.getResources();
        if (TYPE_NORMAL == this.mType) {
            // Normal mode lists exactly one entry, with "more" in place of a package name, so the
            // dialog always shows a list in this mode.
            themeList.add(new ThemeData(res.getDrawable(R.drawable.ic_more_theme), mNormalContext.getString(R.string.theme_store), "more"));
        } else if (TYPE_LABEL == this.mType) {
            final int size;
            int i = 0;
            List<ResolveInfo> infos;
            ResolveInfo info;
            // Results of this first query are added without the duplicate check. Entries from the
            // four later queries are added only when their package name isn't listed yet, so the
            // first match for a package wins.
            final Intent colorTheme = new Intent("com.gau.go.launcherex.theme");
            infos = pm.queryIntentActivities(colorTheme, 0);
            size = infos.size();
            for (i = 0; i < size; i++) {
                info = infos.get(i);
                themeList.add(new ThemeData(info.loadIcon(pm), info.loadLabel(pm).toString(), info.activityInfo.packageName));
            }
            infos = pm.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0);
            for (i = 0; i < infos.size(); i++) {
                info = infos.get(i);
                final ThemeData data = new ThemeData(info.loadIcon(pm), info.loadLabel(pm).toString(), info.activityInfo.packageName);
                if (!contains(themeList, data)) {
                    themeList.add(data);
                }
            }
            infos = pm.queryIntentActivities(new Intent("com.mi.launcher.themes"), 0);
            for (i = 0; i < infos.size(); i++) {
                info = infos.get(i);
                final ThemeData data = new ThemeData(info.loadIcon(pm), info.loadLabel(pm).toString(), info.activityInfo.packageName);
                if (!contains(themeList, data)) {
                    themeList.add(data);
                }
            }
            // These two queries match ACTION_MAIN activities by category rather than by action
            // name.
            final Intent iconsIntent = new Intent(Intent.ACTION_MAIN);
            iconsIntent.addCategory("com.fede.launcher.THEME_ICONPACK");
            infos = pm.queryIntentActivities(iconsIntent, 0);
            for (i = 0; i < infos.size(); i++) {
                final ResolveInfo ri = infos.get(i);
                final ThemeData data = new ThemeData(ri.loadIcon(pm), ri.loadLabel(pm).toString(), ri.activityInfo.packageName);
                if (!contains(themeList, data)) {
                    themeList.add(data);
                }
            }
            final Intent go = new Intent(Intent.ACTION_MAIN);
            go.addCategory("com.anddoes.launcher.THEME");
            infos = pm.queryIntentActivities(go, 0);
            for (i = 0; i < infos.size(); i++) {
                final ResolveInfo ri = infos.get(i);
                final ThemeData data = new ThemeData(ri.loadIcon(pm), ri.loadLabel(pm).toString(), ri.activityInfo.packageName);
                if (!contains(themeList, data)) {
                    themeList.add(data);
                }
            }
        }
        final QueryLauncherThemeAdapter adapter = new QueryLauncherThemeAdapter(mNormalContext, themeList);
        final DialogBuilder dialog = new DialogBuilder(launcher, DialogThemeUtil.getThemeId(launcher));
        dialog.setTitle(R.string.pref_icon_theme_title);
        // The list can only be empty in label mode with no matching activities; then the dialog
        // shows a message instead of a list.
        if (themeList.isEmpty()) {
            dialog.setMessage(R.string.no_icon_pack_tip);
        } else {
            // Row taps are handled by a DialogOkListener built with this instance, the launcher,
            // the caller's listener and the same list the adapter shows.
            dialog.setAdapter(adapter, new DialogOkListener(this, launcher, listener, themeList));
        }
        dialog.show();
    }

    /**
     * Linear scan by package name. TextUtils.equals treats two null names as equal and a null and
     * a non-null name as different.
     */
    private static boolean contains(final ArrayList<ThemeData> themeList, final ThemeData data) {
        for (final ThemeData themeData : themeList) {
            if (TextUtils.equals(themeData.getPackageName(), data.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static LayoutInflater getInflater(ITheme iTheme) {
        return iTheme.mInflater;
    }

    /**
     * Event listener defined for Launcher.
     */
    public interface EventListener {

        /**
         * Send event for Launcher.
         *
         * @param event the specific event for Launcher.
         */
        void event(Object event);
    }

    /**
     * One dialog row: icon, label and package name. The icon is the only field that can change,
     * and only to null.
     */
    public static final class ThemeData {
        private final String mPackageName;
        private final String mAppName;
        private Drawable mAppIcon;

        public ThemeData(final Drawable appIcon, final String appName, final String packageName) {
            super();
            mAppIcon = appIcon;
            mAppName = appName;
            mPackageName = packageName;
        }

        public final Drawable getAppIcon() {
            return mAppIcon;
        }

        public final String getAppName() {
            return mAppName;
        }

        public final String getPackageName() {
            return mPackageName;
        }

        /**
         * Despite its name, this takes no argument and clears the icon, so later rows for this
         * entry draw no image.
         */
        public final void setAppIcon() {
            this.mAppIcon = null;
        }
    }

    /**
     * Adapter for query other launcher theme.
     */
    final class QueryLauncherThemeAdapter extends ArrayAdapter<ThemeData> {

        private final int mResource;

        public QueryLauncherThemeAdapter(Context context, final ArrayList<ThemeData> objects) {
            super(context, R.layout.icon_text_item, objects);
            mResource = R.layout.icon_text_item;
        }

        /**
         * Reuses convertView when the list supplies one and otherwise inflates icon_text_item with
         * the outer instance's inflater.
         */
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final View view;
            if (convertView == null) {
                view = ITheme.getInflater(ITheme.this).inflate(mResource, null, false);
            } else {
                view = convertView;
            }
            final ThemeData item = getItem(position);
            ((TextView) view.findViewById(R.id.text)).setText(item.getAppName());
            final ImageView icon = (ImageView) view.findViewById(R.id.icon);
            // Cleared first so a recycled row never keeps the previous entry's icon if the steps
            // below fail or skip.
            icon.setImageDrawable(null);
            try {
                // Any icon that is not a BitmapDrawable, including null, is set directly. A
                // BitmapDrawable is set only if its bitmap is not recycled; otherwise the entry's
                // icon is cleared for good. Exceptions are swallowed, leaving the row without an
                // icon.
                if (!(item.getAppIcon() instanceof BitmapDrawable)
                        || !((BitmapDrawable) item.getAppIcon()).getBitmap().isRecycled()) {
                    icon.setImageDrawable(item.getAppIcon());
                } else {
                    item.setAppIcon();
                }
            } catch (Exception e) {

            }
            return view;
        }
    }
}
