/*
 * Opens the launcher.db SQLite database and keeps its schema current. Its favorites table stores
 * every launcher item and its workspaceScreens table stores screens. Older schemas are migrated
 * step by step, or the tables are rebuilt when a step fails. Item and screen ids come from two
 * in-memory counters that the constructor reads from the tables, so every insert must take its _id
 * from generateNewItemId. The XML loaders walk a favorites document tag by tag, fill one shared
 * ContentValues and pass it to an add helper that inserts through LauncherProvider.insertFavorite.
 * When a preset app is missing, a substitute is resolved and stored as a dock default.
 */
package com.mi.launcher;

import android.annotation.TargetApi;
import android.app.SearchManager;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Contacts;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;

import com.mi.kkwidget.clock.ClockView;
import com.mi.launcher.compat.UserManagerCompat;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.util.AppUtil;
import com.mi.launcher.widget.FlipWidgetView;
import com.mi.launcher.widget.custom.WidgetConfigUtils;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.ErrorLogger;
import unnamed.MessageFormatter;
import unnamed.DynamicHolder;
import unnamed.Analytics;
import unnamed.WidgetThemeUtils;
import unnamed.EasingFunctions;
import unnamed.WidgetConfigConstants;

/**
 * No method here synchronizes on the counters or on the calendar fields. The counters change on
 * every insert and are re-read from the table after includes and conversions.
 */
final class LauncherProvider$DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Set only by switchIntentAInfo, together with hasCalendar, when the calendar selector intent
     * resolves to an activity. It stays null otherwise.
     */
    ComponentName calendarComponentName;
    /**
     * Becomes true only in that same calendar case, and no method of this class sets it back to
     * false.
     */
    boolean hasCalendar;
    /**
     * Every appWidgetId allocated in this class comes from this host with id 1024. onCreate calls
     * deleteHost on it to release all of them at once.
     */
    private final AppWidgetHost mAppWidgetHost;
    /**
     * Highest item _id handed out so far. -1 means not yet read from the favorites table, and
     * generateNewItemId refuses to count from a negative value.
     */
    private long mMaxItemId;
    /**
     * Highest workspace screen _id, with the same meaning for -1 as mMaxItemId.
     */
    private long mMaxScreenId;
    private final Context mContext;

    public LauncherProvider$DatabaseHelper(Context context) {
        // Version 15 is the target schema. SQLiteOpenHelper compares it with the stored version on
        // the first getWritableDatabase call and runs onCreate or onUpgrade from there.
        super(context, "launcher.db", null, 15);
        this.mMaxItemId = -1L;
        this.mMaxScreenId = -1L;
        this.mContext = context;
        this.mAppWidgetHost = new AppWidgetHost(context, 1024);
        try {
            // The -1 test is evaluated before getWritableDatabase runs. Any onCreate triggered by
            // that first open sets the counter to 1, and the query result assigned on this line
            // then overwrites it.
            if (this.mMaxItemId == -1L) {
                this.mMaxItemId = initializeMaxItemId(getWritableDatabase());
            }
            // On a fresh database onCreate has already set mMaxScreenId to 0, and so has an
            // upgrade from below version 13, so the query is skipped. Otherwise the largest stored
            // screen id is read.
            if (this.mMaxScreenId == -1L) {
                Cursor c = getWritableDatabase().rawQuery(
                        "SELECT MAX(_id) FROM workspaceScreens", null);
                long l = -1L;
                // MAX always yields one row, so l stays -1 only when the cursor is null or has no
                // row.
                if ((c != null) && (c.moveToNext())) {
                    l = c.getLong(0);
                }
                if (c != null) {
                    c.close();
                }
                if (l == -1L) {
                    // This exception is caught just below and only printed, so construction still
                    // succeeds with mMaxScreenId at -1. generateNewScreenId then logs and returns
                    // 0.
                    throw new RuntimeException(
                            "Error: could not query max screen id");
                }
                this.mMaxScreenId = l;
            }
        } catch (Exception e) {
            // Any failure here, including one while opening the database, is swallowed, and each
            // counter keeps whatever value it had reached.
            e.printStackTrace();
        }
    }

    /**
     * Adds a new application shortcut.
     */
    private long addAppShortcut(SQLiteDatabase db, ContentValues values,
            TypedArray a, PackageManager packageManager, Intent intent) {
        // Resolves the activity from the package attribute (index 5) and class attribute (index 0)
        // in three steps. It tries the names as given, then under the canonical package name, then
        // a substitute from switchIntentAInfo. Returns the new item id, or -1 when no row is
        // inserted.
        long id = -1;
        ActivityInfo info = null;
        String packageName = a.getString(5);
        String className = a.getString(0);
        ComponentName cn = null;
        try {
            cn = new ComponentName(packageName, className);
            // getActivityInfo throws NameNotFoundException for a component that is not installed,
            // which moves on to the canonical-name retry.
            info = packageManager.getActivityInfo(cn, 0);
            // Records the resolved component as a dock default for dock items only. If the
            // container value is not numeric this throws, and the outer catch keeps the info and
            // cn already found.
            saveDockCallAndMessage(values, packageName, cn);
        } catch (PackageManager.NameNotFoundException nnfe0) {
            String[] packages;
            try {
                packages = packageManager
                        .currentToCanonicalPackageNames(new String[] { packageName });
                cn = new ComponentName(packages[0], className);
                info = packageManager.getActivityInfo(cn, 0);
                saveDockCallAndMessage(values, packageName, cn);
            } catch (PackageManager.NameNotFoundException nnfe1) {
                try {
                    // Fails for an item without a valid container
                    Integer.parseInt("" + values.get("container"));
                    // The parse above throws for a missing container, which skips the substitute.
                    // switchIntentAInfo may return null, and the dereference on the next line then
                    // throws into the empty catch, so info stays null.
                    info = switchIntentAInfo(packageManager, packageName);
                    cn = new ComponentName(info.packageName, info.name);
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }

        // prefName names the preference that later receives the new item id, but only for the six
        // known default apps. Every other package leaves it null.
        String prefName = null;
        try {
            if (TextUtils.equals(packageName, "com.android.dialer"))
                prefName = "choose_apps_phone";
            else if (TextUtils.equals(packageName, "com.android.contacts"))
                prefName = "choose_apps_contact";
            else if (TextUtils.equals(packageName, "com.android.mms"))
                prefName = "choose_apps_sms";
            else if (TextUtils.equals(packageName, "com.android.camera"))
                prefName = "choose_apps_camera";
            else if (TextUtils.equals(packageName,
                    "com.google.android.gallery3d"))
                prefName = "choose_apps_gallery";
            else if (TextUtils.equals(packageName, "com.android.browser"))
                prefName = "choose_apps_browser";
        } catch (Exception e) {
        }
        Context context = mContext;
        // Only the six known packages get a placeholder when unresolved. Any other missing app
        // skips both branches, because info is null, and the method returns the initial -1.
        if (info == null
                && (TextUtils.equals(packageName, "com.android.dialer")
                        || TextUtils.equals(packageName,
                                "com.android.contacts")
                        || TextUtils.equals(packageName, "com.android.mms")
                        || TextUtils.equals(packageName,
                                "com.android.camera")
                        || TextUtils.equals(packageName,
                                "com.google.android.gallery3d") || TextUtils
                            .equals(packageName, "com.android.browser"))) {
            // The app is missing, so add a shortcut that lets the user choose one
            final String prefKey;
            try {
                if (TextUtils.equals(packageName, "com.android.dialer"))
                    prefKey = "choose_apps_phone";
                else if (TextUtils.equals(packageName,
                        "com.android.contacts"))
                    prefKey = "choose_apps_contact";
                else if (TextUtils.equals(packageName, "com.android.mms"))
                    prefKey = "choose_apps_sms";
                else if (TextUtils.equals(packageName,
                        "com.android.camera"))
                    prefKey = "choose_apps_camera";
                else if (TextUtils.equals(packageName,
                        "com.google.android.gallery3d"))
                    prefKey = "choose_apps_gallery";
                else if (TextUtils.equals(packageName,
                        "com.android.browser"))
                    prefKey = "choose_apps_browser";
                else
                    prefKey = "choose_apps";
                intent = Intent.parseUri("com.mi.launcher.cool" + "://"
                        + prefKey + "/", 0);
            } catch (URISyntaxException e) {
                // A parse failure inserts nothing and reports -1.
                return -1;
            }

            // Only NEW_TASK is set here, unlike the NEW_TASK and RESET_TASK_IF_NEEDED pair used
            // when the app is found.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Title and icon come from the launcher's own resources. iconResource stores the full
            // name returned by getResourceName rather than the numeric id.
            if (TextUtils.equals(packageName, "com.android.dialer")) {
                values.put(
                        "title",
                        context.getResources().getString(R.string.dock_phone));
                values.put(
                        "iconResource",
                        context.getResources().getResourceName(
                                R.drawable.l_theme_phone));
            } else if (TextUtils
                    .equals(packageName, "com.android.contacts")) {
                values.put(
                        "title",
                        context.getResources().getString(
                                R.string.dock_contact));
                values.put(
                        "iconResource",
                        context.getResources().getResourceName(
                                R.drawable.l_theme_contacts));
            } else if (TextUtils.equals(packageName, "com.android.mms")) {
                values.put(
                        "title",
                        context.getResources().getString(
                                R.string.dock_message));
                values.put(
                        "iconResource",
                        context.getResources().getResourceName(
                                R.drawable.l_theme_sms));
            } else if (TextUtils.equals(packageName, "com.android.camera")) {
                values.put(
                        "title",
                        context.getResources().getString(
                                R.string.dock_camera));
                values.put(
                        "iconResource",
                        context.getResources().getResourceName(
                                R.drawable.l_theme_camera));
            } else if (TextUtils.equals(packageName, "com.android.browser")) {
                values.put(
                        "title",
                        context.getResources().getString(
                                R.string.dock_browser));
                values.put(
                        "iconResource",
                        context.getResources().getResourceName(
                                R.drawable.l_theme_browser));
            } else if (TextUtils.equals(packageName,
                    "com.google.android.gallery3d")) {
                values.put(
                        "title",
                        context.getResources().getString(
                                R.string.dock_gallery));
                values.put(
                        "iconResource",
                        context.getResources().getResourceName(
                                R.drawable.l_theme_gallery));
            }
            // iconType 0 goes with the resource name and iconPackage written here. The version 8
            // upgrade shows that iconType 1 rows instead carry a bitmap in the icon column.
            values.put("intent",
                    intent.toUri(0));
            values.put("itemType", 1);
            values.put("iconType", 0);
            values.put("iconPackage",
                    context.getPackageName());
            values.put("spanX", 1);
            values.put("spanY", 1);
            // The id is generated before the insert, so a failed insert still advances the counter
            // and leaves a gap in the ids.
            id = generateNewItemId();
            values.put("_id", id);
            if (LauncherProvider.insertFavorite(db, values) >= 0) {
                String themeFilePath = SettingData.THEME_FILE_PATH;
                SharedPreferences sp = PreferenceManager
                        .getDefaultSharedPreferences(context);
                // The placeholder's item id is saved under its key in the default
                // SharedPreferences, and only after the row was inserted.
                sp.edit().putLong(prefKey, id).commit();
            } else {
                return -1;
            }
            return id;
        } else {
            if (info != null) {
                try {
                    // intent is the caller's shared MAIN/LAUNCHER intent and is changed in place.
                    // Its component and flags are overwritten on every call before toUri, so
                    // nothing from an earlier item carries over.
                    intent.setComponent(cn);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                    values.put("intent",
                            intent.toUri(0));
                    // The title is the activity label from the package manager, not a launcher
                    // resource.
                    values.put("title", info
                            .loadLabel(packageManager).toString());
                    // itemType 0 marks an application entry, and no icon columns are written for
                    // it.
                    values.put("itemType", 0);
                    values.put("spanX", 1);
                    values.put("spanY", 1);
                    id = generateNewItemId();
                    values.put("_id", id);

                    if (LauncherProvider.insertFavorite(db, values) < 0) {
                        return -1;
                    } else {
                        // Only the six known packages have a prefName, so only they record the new
                        // id in the default preferences.
                        if (!TextUtils.isEmpty(prefName)) {
                            String themeFilePath = SettingData.THEME_FILE_PATH;
                            SharedPreferences sp = PreferenceManager
                                    .getDefaultSharedPreferences(context);
                            sp.edit().putLong(prefName, id).commit();
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        return id;
    }

    /**
     * Add a widget from the specified package name
     */
    private boolean addAppWidget(XmlResourceParser parser, AttributeSet attrs,
            SQLiteDatabase db, ContentValues values, TypedArray a,
            PackageManager packageManager) throws IOException,
            XmlPullParserException {
        // Provider package and class are read from attribute indexes 5 and 0, and without both no
        // widget is added.
        String packageName = a.getString(5);
        String className = a.getString(0);

        if (packageName == null || className == null) {
            return false;
        }

        boolean hasPackage = true;
        ComponentName cn = new ComponentName(packageName, className);
        try {
            // Confirms the provider receiver is installed, retrying once with the canonical
            // package name. If both lookups fail the tag is skipped and false is returned.
            packageManager.getReceiverInfo(cn, 0);
        } catch (Exception e) {
            String[] packages = packageManager
                    .currentToCanonicalPackageNames(new String[] { packageName });
            cn = new ComponentName(packages[0], className);
            try {
                packageManager.getReceiverInfo(cn, 0);
            } catch (Exception e1) {
                hasPackage = false;
            }
        }

        if (hasPackage) {
            // Spans default to 0 when the attributes are absent.
            int spanX = a.getInt(7, 0);
            int spanY = a.getInt(8, 0);

            // Read the extras
            Bundle extras = new Bundle();
            // Consumes the widget element's children so the outer loader resumes after it. The
            // loop ends at the END_TAG at the widget's own depth, and deeper end tags are passed
            // over.
            int widgetDepth = parser.getDepth();
            int type;
            while ((type = parser.next()) != XmlPullParser.END_TAG
                    || parser.getDepth() > widgetDepth) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }

                // Each child is read with the Extra styleable, which replaces the parameter array.
                // Index 0 holds the key and index 1 the value.
                a = mContext.obtainStyledAttributes(attrs,
                        com.mi.launcher.R.styleable.Extra);

                // Only extra children with both key and value are accepted. Anything else returns
                // false before any host id is allocated.
                if ("extra".equals(parser.getName())) {
                    String key = a.getString(0);
                    String value = a.getString(1);
                    if (key != null && value != null) {
                        extras.putString(key, value);
                    } else {
                        ErrorLogger.logError(
                                "Widget extras must have a key and value");
                        return false;
                    }
                } else {
                    ErrorLogger.logError(
                            "Widgets can contain only extras");
                    return false;
                }

                a.recycle();
            }

            // The extras collected here reach the provider only through the configure broadcast,
            // and only when non-empty.
            return addAppWidget(db, values, cn, spanX, spanY, extras);
        }
        return false;
    }

    /**
     * Adds a folder item to the db and returns its id, or -1 on failure.
     */
    private long addFolder(SQLiteDatabase db, ContentValues values,
            TypedArray a) {
        // itemType 2 marks a folder, and child items later use the returned id as their container.
        values.put("itemType", 2);
        // Spans default to 1 for folders.
        int spanx = a.getInt(7, 1);
        int spany = a.getInt(8, 1);

        values.put("spanX", spanx);
        values.put("spanY", spany);

        long id = generateNewItemId();
        values.put("_id", id);

        // Unlike the other helpers, a returned row id of 0 also counts as a failure here.
        if (LauncherProvider.insertFavorite(db, values) <= 0) {
            return -1;
        } else {
            return id;
        }
    }

    /**
     * Adds a widget of the launcher itself to the db.
     */
    private boolean addKKWidget(SQLiteDatabase db, ContentValues values,
            TypedArray a) {
        final AppWidgetHost appWidgetHost = mAppWidgetHost;
        // Adds a launcher-internal widget as itemType 5, with spans defaulting to 0. The
        // appWidgetId column receives the raw attribute 12 value, not an id allocated from the
        // host.
        int spanx = a.getInt(7, 0);
        int spany = a.getInt(8, 0);
        int appWidgetId = a.getInt(12, 0);

        long id;

        try {
            values.put("itemType", 5);

            values.put("spanX", spanx);
            values.put("spanY", spany);

            values.put("appWidgetId", appWidgetId);

            id = generateNewItemId();
            values.put("_id", id);
            // Some attribute values trigger extra setup keyed by the new item id. For 8091 that id
            // is published in LauncherProvider.FREE_STYLE_WIDGET_ID_INIT.
            if (appWidgetId == 8091) {
                LauncherProvider.FREE_STYLE_WIDGET_ID_INIT = (int) id;
            } else if (appWidgetId == 8099) {
                final Context context = mContext;
                ArrayList<Integer> flipWidgetLists = new ArrayList<Integer>();
                ArrayList<Integer> appWidgetIds = new ArrayList<Integer>();
                // For 8099, two real host ids are allocated and paired position by position with
                // the codes 8087 and 8102. FlipWidgetView.saveFlipWidget saves the lists under the
                // item id. The second id also gets the Clock2 theme through
                // UserManagerCompat.setClockWidgetTheme.
                int flipClock = appWidgetHost.allocateAppWidgetId();
                flipWidgetLists.add(8087);
                appWidgetIds.add(flipClock);
                int clock = appWidgetHost.allocateAppWidgetId();
                int configValue = WidgetConfigUtils.defaultIndex;
                UserManagerCompat.setClockWidgetTheme(context, clock,
                        "Clock2");
                flipWidgetLists.add(8102);
                appWidgetIds.add(clock);

                FlipWidgetView.saveFlipWidget((int) id, context,
                        flipWidgetLists, appWidgetIds);
            } else if (appWidgetId == 8108) {
                final Context context = mContext;
                // For 8108 the theme name comes from attribute 9, falling back to
                // new_color_widget_37. WidgetThemeUtils.setWidgetTheme receives it with the item
                // id.
                String packageName = a.getString(9);
                if (TextUtils.isEmpty(packageName))
                    packageName = "new_color_widget_37";
                Analytics.INSTANCE.setTag("Launcher.LauncherProvider");
                DynamicHolder.log(packageName);
                int configValue = WidgetConfigConstants.sDefaultValue;
                WidgetThemeUtils.setWidgetTheme(context, (int) id,
                        packageName);
            } else if (appWidgetId == 8101) {
                boolean atLeastS = Utilities.ATLEAST_S;
            }
            // The insert result is ignored, so true is returned even when no row was written. Only
            // a RuntimeException, such as a failed host allocation, gives false.
            LauncherProvider.insertFavorite(db, values);
        } catch (RuntimeException ex) {
            Log.e("Launcher.LauncherProvider",
                    "Problem allocating appWidgetId", ex);
            return false;
        }
        return true;
    }

    /**
     * Adds a shortcut item to the db
     */
    private long addUriShortcut(SQLiteDatabase db, ContentValues values, TypedArray a) {
        Context context = mContext;
        Resources resources = context.getResources();

        // Icon and title are resource ids at indexes 4 and 10, where 0 means absent. Either one
        // missing rejects the shortcut.
        int iconId = a.getResourceId(4, 0);
        int titleId = a.getResourceId(10, 0);
        Intent intent;
        long id = -1L;

        try {
            // The attribute at index 11 supplies the rest of the URI after the launcher's scheme,
            // so it must begin with the separator, as in ://name/. A malformed result returns -1.
            intent = Intent.parseUri("com.mi.launcher.cool" + a.getString(11), 0);

            // This check runs after parsing but before an id is generated, so a rejected tag does
            // not advance the counter.
            if (iconId == 0 || titleId == 0) {
                return -1;
            }

            id = generateNewItemId();

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            values.put("intent", intent.toUri(0));
            values.put("title", resources.getString(titleId));
            values.put("itemType", 1);
            values.put("spanX", 1);
            values.put("spanY", 1);
            values.put("iconType", 0);
            values.put("iconPackage", context.getPackageName());
            values.put("iconResource", resources.getResourceName(iconId));
            values.put("_id", id);

            // Applies to an old user's all-apps shortcut in the dock (container -101). Its column
            // comes from the drawer-icon position preference: 0 puts it first, 2 last, and 1 or
            // any other number in the middle. With 5 dock icons these give cellX 0, 4 and 2.
            if (AppUtil.isOldUser(context)
                    && Launcher.isAllAppsShortcut(intent)
                    && values.getAsInteger("container") == -101) {
                String themeFilePath = SettingData.THEME_FILE_PATH;
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                String configPosition = sp.getString("pref_app_drawer_icon_position", "1");
                int dockNum = SettingData.getDockIconNum(context);
                int defaultPosition = dockNum / 2;
                // A non-numeric stored value throws NumberFormatException. Only the loaders'
                // RuntimeException catch handles it, which ends the whole load.
                int pos = Integer.parseInt(configPosition);
                switch (pos) {
                case 0:
                    defaultPosition = 0;
                    break;
                case 2:
                    defaultPosition = dockNum - 1;
                    break;
                case 1:
                default:
                    break;
                }
                values.put("cellX", defaultPosition);
            }
            if (LauncherProvider.insertFavorite(db, values) < 0) {
                return -1;
            }
        } catch (URISyntaxException e) {
            return -1;
        }

        return id;
    }

    public static void loadFavoritesFor(LauncherProvider$DatabaseHelper helper, SQLiteDatabase db, int workspaceResourceId)
    {
        // Static entry point into the private loader, and the item count it returns is discarded.
        helper.loadFavorites(db, workspaceResourceId);
    }

    private static final void beginDocument(XmlResourceParser parser) throws IOException,
            XmlPullParserException {
        // Skips text and other events up to the first start tag, which must be the favorites root.
        // On return the parser sits on that tag, so callers take its depth as the level whose end
        // tag closes the document.
        int type;
        while ((type = parser.next()) != XmlPullParser.START_TAG
                && type != XmlPullParser.END_DOCUMENT) {
            // Empty loop
        }

        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        if (!parser.getName().equals("favorites")) {
            throw new XmlPullParserException("Unexpected start tag: found "
                    + parser.getName() + ", expected " + "favorites");
        }
    }

    @TargetApi(16)
    private void convertWidgets(SQLiteDatabase db) {
        // Turns old built-in widget rows, item types 1002 and 1001, into regular app widgets
        // (itemType 4) with freshly allocated host ids. All rows are changed inside one
        // transaction.
        final AppWidgetManager widgets = AppWidgetManager.getInstance(mContext);
        final int[] bindSources = new int[] {
                1002,
                1001,
        };

        // The selection clause comes from LauncherProvider.buildOrWhereString over the two type
        // codes.
        final String selectWhere = LauncherProvider.buildOrWhereString(bindSources);

        Cursor c = null;

        db.beginTransaction();
        try {
            c = db.query("favorites", new String[] { "_id", "itemType" },
                    selectWhere, null, null, null, null);

            final ContentValues values = new ContentValues();
            while (c != null && c.moveToNext()) {
                long favoriteId = c.getLong(0);
                int favoriteType = c.getInt(1);

                // Allocate and update database with new appWidgetId
                try {
                    // Each row gets its own host id, allocated before its row is updated.
                    int appWidgetId = mAppWidgetHost.allocateAppWidgetId();

                    values.clear();
                    values.put("itemType", 4);
                    values.put("appWidgetId", appWidgetId);

                    // Type 1001 gets a 4 by 1 span, and the only other selected type, 1002, gets 2
                    // by 2.
                    if (favoriteType == 1001) {
                        values.put("spanX", 4);
                        values.put("spanY", 1);
                    } else {
                        values.put("spanX", 2);
                        values.put("spanY", 2);
                    }

                    String updateWhere = "_id" + "=" + favoriteId;
                    db.update("favorites", values, updateWhere, null);

                    // Binding is tried after the row update. bindAppWidgetIdIfAllowed returns
                    // false rather than throwing when binding is not permitted, and that result is
                    // ignored.
                    if (favoriteType == 1002) {
                        widgets.bindAppWidgetIdIfAllowed(appWidgetId,
                                new ComponentName("com.android.camera",
                                        "com.android.camera.PhotoAppWidgetProvider"));
                    } else if (favoriteType == 1001) {
                        widgets.bindAppWidgetIdIfAllowed(appWidgetId,
                                getSearchWidgetProvider());
                    }
                } catch (RuntimeException ex) {
                    // A failed allocation or bind is only logged, and the loop continues with the
                    // next row.
                    Log.e("Launcher.LauncherProvider", "Problem allocating appWidgetId", ex);
                }
            }

            // Reached only without a SQLException. Otherwise endTransaction rolls back every row
            // updated so far.
            db.setTransactionSuccessful();
        } catch (SQLException ex) {
            // Leave the remaining widgets unconverted
        } finally {
            db.endTransaction();
            if (c != null) {
                c.close();
            }
        }

        // Update max item id
        mMaxItemId = initializeMaxItemId(db);
    }

    public static void loadDefaultFavorites(LauncherProvider$DatabaseHelper helper, SQLiteDatabase db) {
            // Loads the extra layout in R.xml.new_kk_apps with the same tag dispatch as
            // loadFavorites, but behind a version tag. It returns no count, marks no occupied
            // cells and has no system folder rule.
            final int[] a = com.mi.launcher.R.styleable.Favorite;
            final Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            ContentValues values = new ContentValues();
            Context context = helper.mContext;
            PackageManager packageManager = context.getPackageManager();
            try {
                XmlResourceParser parser = context.getResources().getXml(R.xml.new_kk_apps);
                AttributeSet attrs = Xml.asAttributeSet(parser);
                beginDocument(parser);
                final int depth = parser.getDepth();

                int type;
                while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                        && type != XmlPullParser.END_DOCUMENT) {

                    if (type != XmlPullParser.START_TAG) {
                        continue;
                    }

                    final String name = parser.getName();

                    // The version tag's first attribute is compared with key_new_kkapps_version in
                    // com.mi.launcher.prefs, which defaults to 1. A missing, unparsable or
                    // not-newer value ends the load at once; otherwise the new number is saved
                    // first. Stored 1 with tag 3 loads and saves 3, and a later run with 3
                    // returns. Entries before the tag load either way.
                    if ("version".equals(name)) {
                        int currentVersion = 0;
                        try {
                            String versionS = parser.getAttributeValue(0);
                            currentVersion = Integer.parseInt(versionS);
                        } catch (Exception e) {
                        }

                        SharedPreferences commonPreference = context.getSharedPreferences("com.mi.launcher.prefs",
                                Context.MODE_PRIVATE);
                        int savedVersion = commonPreference.getInt(
                                "key_new_kkapps_version", 1);
                        // Only a newer version of the xml gets loaded
                        if (currentVersion == 0 || currentVersion <= savedVersion) {
                            return;
                        }
                        commonPreference.edit().putInt(
                                "key_new_kkapps_version",
                                currentVersion).commit();
                        continue;
                    }

                    // An include naming another resource is loaded through loadFavorites, and the
                    // item counter is then re-read from the table. An include of 0 or of this same
                    // file is skipped.
                    if ("include".equals(name)) {
                        final TypedArray ai = helper.mContext
                                .obtainStyledAttributes(attrs,
                                        com.mi.launcher.R.styleable.Include);
                        final int resId = ai.getResourceId(0, 0);
                        if ((resId != 0)
                                && (resId != R.xml.new_kk_apps)) {
                            helper.loadFavorites(db, resId);
                            // Update the max item id after
                            helper.mMaxItemId = initializeMaxItemId(db);
                        } else {
                            String.format("Skipping <include workspace=0x%08x>", resId);
                        }
                        ai.recycle();
                        continue;
                    }

                    final TypedArray a1 = context.obtainStyledAttributes(attrs, a);

                    long container;
                    // container defaults to -100. A non-numeric attribute throws and ends the
                    // load.
                    if (a1.hasValue(1)) {
                        container = Long.valueOf(a1.getString(1));
                    } else {
                        container = -100L;
                    }

                    String screen = a1.getString(6);
                    String x = a1.getString(13);
                    String y = a1.getString(14);

                    values.clear();
                    values.put("container", container);
                    values.put("cellY", y);
                    // The allapps entry ignores its own position and uses half the dock size for
                    // both screen and cellX. With config_dock_num 5, integer division gives 2 for
                    // each.
                    if ("allapps".equals(name)) {
                        int defPosition = context.getResources().getInteger(
                                R.integer.config_dock_num);
                        values.put("screen", defPosition / 2);
                        values.put("cellX", defPosition / 2);
                    } else {
                        values.put("screen", screen);
                        values.put("cellX", x);
                    }

                    if ("favorite".equals(name)) {
                        // Helper results are not checked here, so a failed entry is simply passed
                        // over.
                        helper.addAppShortcut(db, values, a1, packageManager, intent);
                    } else if ("search".equals(name)) {
                        helper.addAppWidget(db, values,
                                    helper.getSearchWidgetProvider(), 4, 1, null);
                    } else if ("appwidget".equals(name)) {
                        helper.addAppWidget(parser, attrs, db, values, a1, packageManager);
                    } else if ("kkwidget".equals(name)) {
                        helper.addKKWidget(db, values, a1);
                    } else if ("shortcut".equals(name)) {
                        helper.addUriShortcut(db, values, a1);
                    } else if ("allapps".equals(name)) {
                        helper.addUriShortcut(db, values, a1);
                    } else if ("folder".equals(name)) {

                        int currentDepth;
                        String FolderTitle;
                        // The folder title comes from the resource at index 10, or the default
                        // folder_name string when the attribute is absent.
                        final int titleResId = a1.getResourceId(10, -1);
                        if (titleResId != -1) {
                            FolderTitle = context.getResources().getString(titleResId);

                        } else {
                            FolderTitle = context.getResources().getString(R.string.folder_name);
                        }
                        values.put("title", FolderTitle);
                        long folderId = helper.addFolder(db, values, a1);

                        ArrayList<Long> folderItems = new ArrayList<Long>();
                        currentDepth = parser.getDepth();
                        // Children are read until the folder's end tag, each reusing the shared
                        // values with container set to the folder id. A child other than favorite
                        // or shortcut, or any child after a failed folder insert, throws and ends
                        // the whole load.
                        while ((type = parser.next()) != XmlPullParser.END_TAG
                                || parser.getDepth() > currentDepth) {
                            if (type != XmlPullParser.START_TAG) {
                                continue;
                            }

                            final String folder_item_name = parser.getName();
                            TypedArray ar = context.obtainStyledAttributes(attrs, a);
                            values.clear();
                            values.put("container", folderId);

                            if ("favorite".equals(folder_item_name)
                                    && folderId >= 0) {
                                long id = helper.addAppShortcut(
                                            db, values, ar,
                                            packageManager, intent);
                                if (id >= 0) {
                                    folderItems.add(Long.valueOf(id));
                                }
                            } else if ("shortcut"
                                    .equals(folder_item_name) && folderId >= 0) {
                                long id = helper.addUriShortcut(
                                                db, values, ar);
                                if (id >= 0) {
                                    folderItems.add(Long.valueOf(id));
                                }
                            } else {
                                throw new RuntimeException(
                                        "Folders can contain only shortcuts");
                            }
                            ar.recycle();
                        }
                        // A folder needs at least 2 items, so remove it and
                        // its single item if fewer were added
                        if (folderItems.size() < 2 && folderId >= 0) {
                            // Delete the folder
                            LauncherProvider
                                    .deleteFavorite(db, folderId);
                            // With one surviving child, that child is deleted too, so no lone item
                            // keeps pointing at the deleted folder.
                            if (folderItems.size() > 0) {
                                LauncherProvider.deleteFavorite(db,
                                                folderItems.get(0));
                            }
                        }
                    }

                    // Each styled array is recycled once its tag has been handled.
                    a1.recycle();
                }
            } catch (XmlPullParserException | IOException | RuntimeException e) {
                // Stop loading at the first malformed entry
            }

            // Update the max item id after loading
            if (helper.mMaxItemId == -1L){
                // The counter is re-read only while it is still -1, because successful inserts
                // have already advanced it past the new ids.
                helper.mMaxItemId = initializeMaxItemId(db);
            }
    }

    public static void markUpgradedFromOldDatabase(LauncherProvider$DatabaseHelper helper)
    {
        // Sets the two flags opposite to onCreate: upgraded true and empty-created false. commit
        // writes them synchronously before returning.
        SharedPreferences.Editor editor = helper.mContext.getSharedPreferences("com.mi.launcher.prefs", Context.MODE_PRIVATE).edit();
        editor.putBoolean("UPGRADED_FROM_OLD_DATABASE", true);
        editor.putBoolean("EMPTY_DATABASE_CREATED", false);
        editor.commit();
    }

    /**
     * Returns an appwidget provider from the package of the global search
     * activity, or null if there is none.
     */
    private ComponentName getSearchWidgetProvider() {
        // Exceptions and Errors from getGlobalSearchActivity are both swallowed, and any failure
        // yields null.
        SearchManager searchManager = (SearchManager) mContext.getSystemService(Context.SEARCH_SERVICE);
        ComponentName searchComponent = null;
        try {
            searchComponent = searchManager.getGlobalSearchActivity();
        } catch (Exception e0) {
        } catch (Error e1) {
        }
        if (searchComponent == null)
            return null;
        String packageName = searchComponent.getPackageName();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);
        List<AppWidgetProviderInfo> providers = appWidgetManager.getInstalledProviders();
        if (providers == null)
            return null;
        final int providerCount = providers.size();
        // Returns the first installed provider in the search activity's package, in the order
        // getInstalledProviders lists them.
        for (int i = 0; i < providerCount; i++) {
            ComponentName provider = providers.get(i).provider;
            if (provider != null && provider.getPackageName().equals(packageName)) {
                return provider;
            }
        }
        return null;
    }

    private static ResolveInfo getSingleSystemActivity(
            PackageManager packageManager, List<ResolveInfo> list) {
        // Picks the one match whose application has FLAG_SYSTEM. No system match, two or more, or
        // any failed package lookup all give null. For example, three matches with one system app
        // return that app, and two system apps return null.
        int N = list.size();
        ResolveInfo pick = null;
        for (int i = 0; i < N; i++) {
            try {
                ApplicationInfo ai = packageManager.getApplicationInfo(
                        list.get(i).activityInfo.packageName, 0);
                if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    if (pick != null) {
                        return null;
                    }
                    pick = list.get(i);
                }
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        return pick;
    }

    private static long initializeMaxItemId(SQLiteDatabase db) {
        // MAX returns one row even for an empty table, so id stays -1 only when no row comes back.
        // Then 0 is returned with an error logged, and generateNewItemId starts from 1.
        Cursor c = db
                .rawQuery("SELECT MAX(_id) FROM favorites", null);

        // get the result
        final int maxIdIndex = 0;
        long id = -1;
        if (c != null && c.moveToNext()) {
            id = c.getLong(maxIdIndex);
        }
        if (c != null) {
            c.close();
        }

        if (id == -1) {
            ErrorLogger.logError("Error: could not query max item id");
            return 0;
        }

        return id;
    }

    /**
     * Loads the default set of favorite packages from an xml file.
     *
     * @param db
     *            The database to write the values into
     * @param workspaceResourceId
     *            The xml resource to load
     * @return the number of items added
     */
    private int loadFavorites(SQLiteDatabase db, int workspaceResourceId) {
        // One MAIN/LAUNCHER intent and one ContentValues serve all entries. values is cleared for
        // each tag, and addAppShortcut overwrites the intent's component on each call.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ContentValues values = new ContentValues();
        Context context = mContext;
        PackageManager packageManager = context.getPackageManager();
        int count = 0;
        XmlResourceParser parser = null;
        try {
            // The parser is closed in the finally block, even when loading stops early.
            parser = context.getResources().getXml(workspaceResourceId);
            AttributeSet attrs = Xml.asAttributeSet(parser);

            beginDocument(parser);

            // depth is the favorites root's depth, and the loop ends at that root's end tag or at
            // the end of the document.
            final int depth = parser.getDepth();
            int type;

            while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                    && type != XmlPullParser.END_DOCUMENT) {

                if (type != XmlPullParser.START_TAG) {
                    continue;
                }

                boolean added = false;
                final String name = parser.getName();

                if ("include".equals(name)) {
                    final TypedArray ai = context.obtainStyledAttributes(attrs,
                            com.mi.launcher.R.styleable.Include);

                    final int resId = ai.getResourceId(0, 0);

                    // The nested count is added to this one, and the counter is re-read from the
                    // table after each nested load. Only an include of this same resource is
                    // skipped.
                    if (resId != 0 && resId != workspaceResourceId) {
                        // recursively load some more favorites
                        count += loadFavorites(db, resId);
                        mMaxItemId = initializeMaxItemId(db);
                    } else {
                        String.format("Skipping <include workspace=0x%08x>", resId);
                    }

                    ai.recycle();
                    continue;
                }

                final TypedArray a = context.obtainStyledAttributes(attrs, com.mi.launcher.R.styleable.Favorite);

                // Items without a container attribute get -100, the only container whose cells are
                // marked below.
                long container = -100L;
                if (a.hasValue(1)) {
                    container = Long.valueOf(a.getString(1));
                }

                String screen = a.getString(6);
                String x = a.getString(13);
                String y = a.getString(14);

                // These spans default to 1 and are used only for marking cells. The helpers read
                // their own spans from the same array with their own defaults.
                int spanX = a.getInt(7, 1);
                int spanY = a.getInt(8, 1);

                values.clear();
                values.put("container", container);
                values.put("cellY", y);
                // allapps keeps its screen attribute but takes half the dock size as cellX, for
                // example 2 with config_dock_num 5.
                if ("allapps".equals(name)) {
                    int dockPosition = context.getResources().getInteger(R.integer.config_dock_num) / 2;
                    values.put("screen", screen);
                    values.put("cellX", dockPosition);
                } else {
                    values.put("screen", screen);
                    values.put("cellX", x);
                }

                // An app entry counts as added when a non-negative id comes back.
                if ("favorite".equals(name)) {
                    long id = addAppShortcut(db, values, a, packageManager, intent);
                    added = id >= 0L;
                    if (added && (spanY > 1 || spanX > 1)) {
                        int freeStyleWidgetId = LauncherProvider.FREE_STYLE_WIDGET_ID_INIT;
                    }
                } else if ("search".equals(name)) {
                    // The search widget is always 4 by 1 and gets no extras.
                    added = addAppWidget(db, values, getSearchWidgetProvider(), 4, 1, null);
                } else if ("appwidget".equals(name)) {
                    added = addAppWidget(parser, attrs, db, values, a, packageManager);
                } else if ("kkwidget".equals(name)) {
                    added = addKKWidget(db, values, a);
                } else if ("shortcut".equals(name)) {
                    long id = addUriShortcut(db, values, a);
                    added = id >= 0L;
                    if (added && (spanY > 1 || spanX > 1)) {
                        int freeStyleWidgetId = LauncherProvider.FREE_STYLE_WIDGET_ID_INIT;
                    }
                } else if ("allapps".equals(name)) {
                    long id = addUriShortcut(db, values, a);
                    added = id >= 0L;
                } else if ("folder".equals(name)) {
                    String folder_title = null;
                    final int titleResId = a.getResourceId(10, -1);
                    if(titleResId != -1){
                        folder_title = context.getResources().getString(titleResId);
                    }else {
                        folder_title = context.getResources().getString(R.string.folder_name);
                    }

                    int currentDepth;

                    values.put("title", folder_title);
                    // The folder counts as added once its row is inserted, and the item rule below
                    // can withdraw that.
                    long folderId = addFolder(db, values, a);
                    added = folderId >= 0L;

                    ArrayList<Long> folderItems = new ArrayList<Long>();
                    final String folderName = folder_title;
                    currentDepth = parser.getDepth();
                    while ((type = parser.next()) != XmlPullParser.END_TAG
                            || parser.getDepth() > currentDepth) {
                        if (type != XmlPullParser.START_TAG) {
                            continue;
                        }

                        final String folder_item_name = parser.getName();
                        TypedArray ar = context.obtainStyledAttributes(attrs,
                                com.mi.launcher.R.styleable.Favorite);
                        values.clear();
                        values.put("container", folderId);

                        if ("favorite".equals(folder_item_name)
                                && folderId >= 0L) {
                            long id = addAppShortcut(db, values, ar,
                                    packageManager, intent);
                            if (id >= 0L) {
                                folderItems.add(id);
                            }
                        } else if ("shortcut".equals(folder_item_name)
                                && folderId >= 0L) {
                            long id = addUriShortcut(db, values, ar);
                            if (id >= 0L) {
                                folderItems.add(id);
                            }
                        } else {
                            throw new RuntimeException(
                                    "Folders can contain only shortcuts");
                        }
                        ar.recycle();
                    }
                    // A folder titled with the system_folder string publishes its id in
                    // LauncherProvider.S_SYSTEM_FOLDER_ID, even -1 after a failed insert. It is
                    // also exempt from the two-item rule below.
                    if (TextUtils.equals(folderName,
                            context.getResources().getString(
                                    R.string.system_folder))) {
                        LauncherProvider.S_SYSTEM_FOLDER_ID = folderId;
                    }
                    // A folder other than the system folder needs at least
                    // 2 items, so remove it and its single item if fewer
                    // were added
                    if (folderItems.size() < 2
                            && folderId >= 0
                            && !TextUtils.equals(
                                    folderName,
                                    context.getResources().getString(
                                            R.string.system_folder))) {
                        // Delete the folder
                        LauncherProvider.deleteFavorite(db, folderId);
                        // With one surviving child, that child is deleted along with the folder.
                        if (folderItems.size() > 0) {
                            LauncherProvider.deleteFavorite(db,
                                    folderItems.get(0));
                        }
                        // A removed folder is neither counted nor marked on the grid.
                        added = false;
                    }
                }

                if (added) {
                    count++;

                    // Mark the cells taken by the item on its screen
                    if (!TextUtils.isEmpty(x) && !TextUtils.isEmpty(y)
                            && container == -100L) {
                        // Cells are marked only for items in container -100 with both coordinates
                        // given. Screen 1 goes to getOccupied, screen 2 to getOccupied2 and any
                        // other value to getOccupied3, each indexed row first. A 2 by 1 item at
                        // cellX 1, cellY 2 marks [2][1] and [2][2]. An index outside the grid
                        // throws and ends the load.
                        final int cellX = Integer.parseInt(x);
                        final int cellY = Integer.parseInt(y);
                        for (int i = cellX; i < cellX + spanX; i++) {
                            for (int j = cellY; j < cellY + spanY; j++) {
                                if (TextUtils.equals(screen, "1"))
                                    LauncherProvider.getOccupied()[j][i] = true;
                                else if (TextUtils.equals(screen, "2"))
                                    LauncherProvider.getOccupied2()[j][i] = true;
                                else
                                    LauncherProvider.getOccupied3()[j][i] = true;
                            }
                        }
                    }
                }

                // Recycled after dispatch, once for each item tag.
                a.recycle();
            }
        } catch (XmlPullParserException | IOException | RuntimeException e) {
            // Stop loading at the first malformed entry
        } finally {
            if (parser != null) {
                parser.close();
            }
        }

        // Update the max item id after loading
        if (mMaxItemId == -1){
            // As in loadDefaultFavorites, the counter is re-read only while it is still -1.
            mMaxItemId = initializeMaxItemId(db);
        }
        // The count leaves out rejected tags and removed folders but includes items loaded through
        // includes.
        return count;
    }

    private void saveDockCallAndMessage(ContentValues values, String pkgName, ComponentName compName)
    {
        // Only dock items (container -101) record a default. A missing container parses as the
        // text null and throws NumberFormatException to the caller. The stored value is
        // package;class; of the resolved component, whose package may be the canonical name, while
        // pkgName chooses the key. Packages not listed below store nothing.
        if (Integer.parseInt("" + values.get("container")) == -101)
        {
            boolean isDialer = pkgName.equals("com.android.dialer");
            Context context = this.mContext;
            if (isDialer)
            {
                // Dialer and messaging defaults go through SettingData setters, while contacts,
                // browser and camera go through EasingFunctions.putString under their own keys.
                SettingData.setNotificationDockDefaultPhoneCom(context, compName.getPackageName() + ";" + compName.getClassName() + ";");
                return;
            }
            if (pkgName.equals("com.android.mms"))
            {
                SettingData.setNotificationDockDefaultMessageCom(context, compName.getPackageName() + ";" + compName.getClassName() + ";");
                return;
            }
            if (pkgName.equals("com.android.contacts"))
            {
                String theme = compName.getPackageName() + ";" + compName.getClassName() + ";";
                String themeFilePath = SettingData.THEME_FILE_PATH;
                EasingFunctions.putString(context, "pref_more_missed_contact_dock_default", theme);
                return;
            }
            if (pkgName.equals("com.android.browser"))
            {
                String theme = compName.getPackageName() + ";" + compName.getClassName() + ";";
                String themeFilePath = SettingData.THEME_FILE_PATH;
                EasingFunctions.putString(context, "pref_more_missed_browser_dock_default", theme);
                return;
            }
            if (pkgName.equals("com.android.camera"))
            {
                String theme = compName.getPackageName() + ";" + compName.getClassName() + ";";
                String themeFilePath = SettingData.THEME_FILE_PATH;
                EasingFunctions.putString(context, "pref_more_missed_camero_dock_default", theme);
            }
        }
    }

    /**
     * Finds the device application to use for a preconfigured shortcut whose
     * package is missing and stores it as the dock default where needed.
     *
     * @param pm
     *            The package manager.
     * @param packageName
     *            The package name for the application.
     * @return The activity info for the application.
     */
    private ActivityInfo switchIntentAInfo(PackageManager pm,
            String packageName) {
        // Picks a substitute for a missing default app by package name, then resolves it. dockType
        // chooses which default the resolved activity is stored as at the end: 0 phone, 1 contact,
        // 2 message, 3 browser, 4 camera and 6 calendar fields. -1 and every other value store
        // nothing.
        Context context = mContext;
        Intent app;
        // Which dock default gets the resolved activity, -1 for none
        int dockType;

        if (packageName.equals("com.android.dialer")) {
            ComponentName[] names = {
                    new ComponentName("com.android.contacts",
                            "com.android.contacts.activities.TwelveKeyDialer"),
                    new ComponentName("com.android.contacts",
                            "com.android.contacts.activities.DialtactsActivity"),
                    new ComponentName("com.android.contacts",
                            "com.android.contacts.DialtactsActivity"),
                    new ComponentName("com.yulong.android.contacts.dial",
                            "com.yulong.android.contacts.dial.DialActivity") };
            ActivityInfo tmp = null;
            boolean tab;

            // Candidates are tried in order, each once as given and once under its canonical
            // package name. The bound 4 equals the array length, and tab records whether one was
            // found.
            for (int i = 0;; i++) {
                if (i >= 4) {
                    tmp = null;
                    tab = false;
                    break;
                }
                try {
                    tmp = pm.getActivityInfo(names[i], 0);
                    tab = true;
                    break;
                } catch (PackageManager.NameNotFoundException e0) {
                    try {
                        String canonicalName = pm
                                .currentToCanonicalPackageNames(new String[] { names[i]
                                        .getPackageName() })[0];
                        String className = names[i].getClassName();
                        ComponentName cn = new ComponentName(canonicalName,
                                className);
                        tmp = pm.getActivityInfo(cn, 0);
                        tab = true;
                        break;
                    } catch (PackageManager.NameNotFoundException e1) {
                    }
                }
            }

            // ACTION_CALL_BUTTON is the fallback when no candidate exists.
            app = new Intent();
            app.setAction(Intent.ACTION_CALL_BUTTON);
            if (tab && tmp != null) {
                app = AppUtil.getIntent(tmp.packageName, tmp.name);
            }

            // An explicit candidate is stored as the phone default at once, and dockType -1
            // prevents a second write. The implicit fallback has no component, so dockType 0
            // leaves the storing to the end.
            ComponentName componentName = app.getComponent();
            if (componentName != null) {
                SettingData.setNotificationDockDefaultPhoneCom(context,
                        componentName.getPackageName() + ";"
                                + componentName.getClassName() + ";");
                dockType = -1;
            } else {
                dockType = 0;
            }
        } else if (packageName.equals("com.android.contacts")) {
            // This intent is built without a component, so componentContacts is null and dockType
            // 1 leaves the choice to the resolution at the end.
            app = new Intent(Intent.ACTION_VIEW);
            app.setData(Contacts.People.CONTENT_URI);
            ComponentName componentContacts = app.getComponent();
            if (componentContacts != null) {
                String theme = componentContacts.getPackageName() + ";"
                        + componentContacts.getClassName() + ";";
                String themeFilePath = SettingData.THEME_FILE_PATH;
                EasingFunctions.putString(context,
                        "pref_more_missed_contact_dock_default", theme);
                dockType = -1;
            } else {
                dockType = 1;
            }
        } else if (packageName.equals("com.android.mms")) {
            ComponentName[] names = {
                    new ComponentName("com.android.mms",
                            "com.android.mms.ui.ConversationList"),
                    new ComponentName("com.android.mms",
                            "com.yulong.android.mms.ui.MmsMainListFormActivity"),
                    new ComponentName("com.google.android.talk",
                            "com.google.android.talk.SigningInActivity"),
                    new ComponentName("com.android.contacts",
                            "com.android.mms.ui.ConversationList"),
                    new ComponentName("com.samsung.android.messaging",
                            "com.android.mms.ui.ConversationComposer") };
            ActivityInfo tmp = null;
            boolean tab;

            // Same search as for the dialer, over 5 candidates.
            for (int i = 0;; i++) {
                if (i >= 5) {
                    tmp = null;
                    tab = false;
                    break;
                }
                try {
                    tmp = pm.getActivityInfo(names[i], 0);
                    tab = true;
                    break;
                } catch (PackageManager.NameNotFoundException e0) {
                    try {
                        String canonicalName = pm
                                .currentToCanonicalPackageNames(new String[] { names[i]
                                        .getPackageName() })[0];
                        String className = names[i].getClassName();
                        ComponentName cn = new ComponentName(canonicalName,
                                className);
                        tmp = pm.getActivityInfo(cn, 0);
                        tab = true;
                        break;
                    } catch (PackageManager.NameNotFoundException e1) {
                    }
                }
            }

            app = new Intent(Intent.ACTION_VIEW);
            app.setType("vnd.android-dir/mms-sms");
            boolean s = Utilities.ATLEAST_S;
            // Without a candidate, the main activity for the APP_MESSAGING category is looked up.
            // If the chooser would appear and no single system app matches, no launch intent is
            // taken and the mms-sms view intent set above remains.
            if (!tab) {
                Intent intent = null;
                try {
                    intent = Intent
                            .parseUri("#Intent;action=android.intent.action.MAIN;category=android.intent.category.APP_MESSAGING;end",
                                    0);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                ResolveInfo resolveInfo = pm.resolveActivity(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
                List<ResolveInfo> appList = pm
                        .queryIntentActivities(intent,
                                PackageManager.MATCH_DEFAULT_ONLY);
                if (wouldLaunchResolverActivity(resolveInfo, appList)
                        && getSingleSystemActivity(pm, appList) == null) {
                    resolveInfo = null;
                }
                if (resolveInfo != null)
                    app = pm.getLaunchIntentForPackage(resolveInfo.activityInfo.packageName);
                if (app != null)
                    app.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            }
            // A found candidate always replaces whatever intent was chosen above.
            if ((tab) && (tmp != null)) {
                app = AppUtil.getIntent(tmp.packageName, tmp.name);
            }
            // An explicit component is stored as the message default at once, and otherwise
            // dockType 2 defers it to the end.
            ComponentName cn = app.getComponent();
            if (cn != null) {
                SettingData.setNotificationDockDefaultMessageCom(context,
                        cn.getPackageName() + ";" + cn.getClassName() + ";");
                dockType = -1;
            } else {
                dockType = 2;
            }
        } else if (packageName.equals("com.android.browser")) {
            ComponentName[] names = {
                    new ComponentName("com.heytap.browser",
                            "com.android.browser.BrowserActivity"),
                    new ComponentName("com.android.browser",
                            "com.android.browser.BrowserActivity"),
                    new ComponentName("com.sec.android.app.sbrowser",
                            "com.sec.android.app.sbrowser.SBrowserMainActivity"),
                    new ComponentName("com.google.android.browser",
                            "com.android.browser.BrowserActivity"),
                    new ComponentName("com.android.browser",
                            "com.android.browser.BrowserActivityWithLauncher"),
                    new ComponentName("me.android.browser",
                            "me.android.browser.BrowserActivity"),
                    new ComponentName("com.asus.browser",
                            "com.android.browser.BrowserActivity"),
                    new ComponentName("com.lenovo.browser",
                            "com.lenovo.browser.BrowserActivity"),
                    new ComponentName("cn.miren.browser",
                            "cn.miren.browser.ui.BrowserActivity"),
                    new ComponentName("com.ios.browser",
                            "com.ios.browser.activities.BrowserActivity"),
                    new ComponentName("com.android.browser",
                            "com.opera.android.OupengStartActivity"),
                    new ComponentName("com.htc.sense.browser",
                            "com.htc.sense.browser.BrowserActivity"),
                    new ComponentName("com.lenovo.FileBrowser",
                            "com.lenovo.FileBrowser.FileBrowserActivity"),
                    new ComponentName("com.sec.android.app.sbrowser",
                            "com.sec.android.app.sbrowser.SBrowserMainActivity"),
                    new ComponentName("com.google.android.browser",
                            "com.android.browser.BrowserActivity"),
                    new ComponentName("com.google.android.browser",
                            "com.android.browser.BrowserActivity"),
                    new ComponentName("de.mkrtchyan.aospinstaller",
                            "de.mkrtchyan.aospinstaller.AOSPBrowserInstaller"),
                    new ComponentName("com.sec.android.app.sbrowser",
                            "com.sec.android.app.sbrowser.SBrowserMainActivity"),
                    new ComponentName("com.android.chrome",
                            "com.google.android.apps.chrome.Main") };
            ActivityInfo tmp = null;
            boolean tab;

            // Same search over 19 candidates, where the bound again equals the array length.
            for (int i = 0;; i++) {
                if (i >= 19) {
                    tmp = null;
                    tab = false;
                    break;
                }
                try {
                    tmp = pm.getActivityInfo(names[i], 0);
                    tab = true;
                    break;
                } catch (PackageManager.NameNotFoundException e0) {
                    try {
                        String canonicalName = pm
                                .currentToCanonicalPackageNames(new String[] { names[i]
                                        .getPackageName() })[0];
                        String className = names[i].getClassName();
                        ComponentName cn = new ComponentName(canonicalName,
                                className);
                        tmp = pm.getActivityInfo(cn, 0);
                        tab = true;
                        break;
                    } catch (PackageManager.NameNotFoundException e1) {
                    }
                }
            }

            app = new Intent(Intent.ACTION_VIEW);

            app.addCategory(Intent.CATEGORY_DEFAULT);
            app.addCategory(Intent.CATEGORY_BROWSABLE);
            app.setDataAndType(Uri.parse("http://"), null);
            if ((tab) && (tmp != null))
                app = AppUtil.getIntent(tmp.packageName, tmp.name);
            ComponentName componentBrowser = app.getComponent();
            if (componentBrowser == null) {
                dockType = 3;
            } else {
                String theme = componentBrowser.getPackageName() + ";"
                        + componentBrowser.getClassName() + ";";
                String themeFilePath = SettingData.THEME_FILE_PATH;
                EasingFunctions.putString(context,
                        "pref_more_missed_browser_dock_default", theme);
                dockType = -1;
            }
        } else if (packageName.equals("com.android.camera")) {
            // AppUtil.getCameraIntent may return null, which leaves componentCamera null and gives
            // dockType 4.
            app = AppUtil.getCameraIntent(pm);
            ComponentName componentCamera = null;
            if (app != null) {
                componentCamera = app.getComponent();
            }

            if (componentCamera == null) {
                dockType = 4;
            } else {
                String theme = componentCamera.getPackageName() + ";"
                        + componentCamera.getClassName() + ";";
                String themeFilePath = SettingData.THEME_FILE_PATH;
                EasingFunctions.putString(context,
                        "pref_more_missed_camero_dock_default", theme);
                dockType = -1;
            }
        } else if (packageName.equals("com.google.android.gm")) {
            ComponentName[] names = {
                    new ComponentName("com.android.email",
                            "com.android.email.activity.Welcome"),
                    new ComponentName("com.google.android.email",
                            "com.android.email.activity.Welcome"),
                    new ComponentName("com.htc.android.mail",
                            "com.htc.android.mail.MailListTab"),
                    new ComponentName("com.lge.email",
                            "com.lge.email.activity.ActEmailStarter"),
                    new ComponentName("com.lge.email",
                            "com.lge.email.activity.AccountList"),
                    new ComponentName("com.lge.email",
                            "com.lge.email.activity.ActMain"),
                    new ComponentName("com.htc.android.mail",
                            "com.htc.android.mail.MultipleActivitiesMain"),
                    new ComponentName("com.motorola.blur.email",
                            "com.motorola.blur.email.mailbox.ViewFolderActivity"),
                    new ComponentName("com.motorola.blur.email",
                            "com.motorola.blur.email.mailbox.MailListActivity"),
                    new ComponentName("com.motorola.motoemail",
                            "com.android.email.activity.Welcome"),
                    new ComponentName("com.sonyericsson.email",
                            "com.sonyericsson.email.ui.Main") };
            ActivityInfo tmp = null;
            boolean tab;

            // This branch only searches 11 explicit candidates. dockType -1 stores nothing, and
            // with no candidate found app is null, so the method returns null.
            for (int i = 0;; i++) {
                if (i >= 11) {
                    tab = false;
                    tmp = null;
                    break;
                }

                try {
                    tmp = pm.getActivityInfo(names[i], 0);
                    tab = true;
                    break;
                } catch (PackageManager.NameNotFoundException e0) {
                    try {
                        String canonicalName = pm
                                .currentToCanonicalPackageNames(new String[] { names[i]
                                        .getPackageName() })[0];
                        String className = names[i].getClassName();
                        ComponentName cn = new ComponentName(canonicalName,
                                className);
                        tmp = pm.getActivityInfo(cn, 0);
                        tab = true;
                        break;
                    } catch (PackageManager.NameNotFoundException e1) {
                    }
                }
            }
            if ((tab) && (tmp != null))
                app = AppUtil.getIntent(tmp.packageName, tmp.name);
            else
                app = null;
            dockType = -1;
        } else if (packageName.equals("com.google.android.gallery3d")) {
            // dockType 5 and 7 have no storing branch below, so gallery and clock are only
            // resolved, not stored.
            app = AppUtil.getGalleryIntent(pm);
            dockType = 5;
        } else if (packageName.equals("com.android.calendar")) {
            // A selector intent for the calendar category; dockType 6 fills the calendar fields
            // when it resolves.
            app = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN,
                    Intent.CATEGORY_APP_CALENDAR);
            dockType = 6;
        } else if (packageName.equals("com.android.deskclock")) {
            app = ClockView.findClockActivityIntent(context);
            dockType = 7;
        } else {
            app = null;
            dockType = -1;
        }

        // From here on, tmp is the activity returned to the caller. It starts null and changes
        // only when a resolution below succeeds.
        ActivityInfo tmp = null;
        if (packageName.equals("com.android.contacts")) {
            // Resolves the contacts view intent itself and renders the match as package;class; for
            // comparison with the stored phone default.
            String onePackage = "";
            try {
                ResolveInfo resolveInfo = pm.resolveActivity(app,
                        PackageManager.MATCH_DEFAULT_ONLY);
                List<ResolveInfo> appList = pm
                        .queryIntentActivities(app,
                                PackageManager.MATCH_DEFAULT_ONLY);
                boolean isResolver = wouldLaunchResolverActivity(resolveInfo,
                        appList);
                if (isResolver) {
                    resolveInfo = getSingleSystemActivity(pm, appList);
                }
                if (resolveInfo != null)
                    tmp = resolveInfo.activityInfo;
                else
                    tmp = null;

                if (tmp != null)
                    onePackage = tmp.packageName + ";" + tmp.name + ";";
            } catch (Exception e) {
            }

            String prePackage = SettingData
                    .getNotificationDockDefaultPhoneCom(context);

            // The camera intent takes over the contacts slot, with dockType 4 so the camera
            // default is stored. This happens when no contacts activity resolves or it equals the
            // stored phone default. On devices whose Build.BRAND equals the literal here, nothing
            // is resolved or stored instead.
            if (TextUtils.isEmpty(onePackage)
                    || TextUtils.equals(prePackage, onePackage)) {
                app = AppUtil.getCameraIntent(pm);
                if (TextUtils.equals("Meizu", Build.BRAND)) {
                    tmp = null;
                    app = null;
                    dockType = -1;
                } else {
                    dockType = 4;
                }
            }
        }

        // resolveActivity gives the default handler. If that would be the chooser, the single
        // system app among the matches is used instead. When both fail, tmp keeps its earlier
        // value.
        if (app != null) {
            ResolveInfo resolveInfo = pm.resolveActivity(app,
                    PackageManager.MATCH_DEFAULT_ONLY);
            List<ResolveInfo> appList = pm
                    .queryIntentActivities(app,
                            PackageManager.MATCH_DEFAULT_ONLY);
            boolean isResolver = wouldLaunchResolverActivity(resolveInfo,
                    appList);
            if (isResolver)
                resolveInfo = getSingleSystemActivity(pm, appList);
            if (resolveInfo != null)
                tmp = resolveInfo.activityInfo;

            // Every stored default uses the form package;class;, matching what
            // saveDockCallAndMessage writes.
            if (dockType == 0) {
                SettingData.setNotificationDockDefaultPhoneCom(context,
                        tmp.packageName + ";" + tmp.name + ";");
            } else if (dockType == 1) {
                // MessageFormatter.buildString receives the builder already holding the package
                // and separator, plus the class name and trailing separator.
                String theme = MessageFormatter.buildString(new StringBuilder()
                        .append(tmp.packageName).append(";"), tmp.name, ";");
                String themeFilePath = SettingData.THEME_FILE_PATH;
                EasingFunctions.putString(context,
                        "pref_more_missed_contact_dock_default", theme);
            } else if (dockType == 2) {
                SettingData.setNotificationDockDefaultMessageCom(
                        context, tmp.packageName + ";" + tmp.name + ";");
            } else if (dockType == 3) {
                String theme = MessageFormatter.buildString(new StringBuilder()
                        .append(tmp.packageName).append(";"), tmp.name, ";");
                String themeFilePath = SettingData.THEME_FILE_PATH;
                EasingFunctions.putString(context,
                        "pref_more_missed_browser_dock_default", theme);
            } else if (dockType == 4) {
                String theme = MessageFormatter.buildString(new StringBuilder()
                        .append(tmp.packageName).append(";"), tmp.name, ";");
                String themeFilePath = SettingData.THEME_FILE_PATH;
                EasingFunctions.putString(context,
                        "pref_more_missed_camero_dock_default", theme);
            } else if (dockType == 6 && tmp != null) {
                // The calendar result is kept in fields on this helper rather than in preferences.
                calendarComponentName = new ComponentName(
                        tmp.packageName, tmp.name);

                hasCalendar = true;
            }
        }
        return tmp;
    }

    private boolean updateContactsShortcuts(SQLiteDatabase db) {
        // Rewrites shortcut rows (itemType 1) whose intent shows a contact into a QUICK_CONTACT
        // intent, all in one transaction. A match needs ACTION_VIEW or QUICK_CONTACT on a contacts
        // people or lookup URI.
        final String selectWhere = LauncherProvider.buildOrWhereString(
                new int[] { 1 });
        Cursor c = null;

        db.beginTransaction();
        try {
            // Select and iterate through each matching shortcut
            c = db.query("favorites",
                    new String[] { "_id", "intent" }, selectWhere, null,
                    null, null, null);

            // Returning here still runs finally, which ends the transaction without success and so
            // rolls it back.
            if (c == null) {
                return false;
            }

            final ContentValues values = new ContentValues();
            final int idIndex = c.getColumnIndex("_id");
            final int intentIndex = c.getColumnIndex("intent");
            while (c.moveToNext()) {
                long favoriteId = c.getLong(idIndex);
                final String intentUri = c.getString(intentIndex);
                // Rows with a null intent, or an intent without data, are left untouched.
                if (intentUri != null) {
                    try {
                        Intent intent = Intent.parseUri(intentUri, 0);
                        intent.toString();
                        Uri uri = intent.getData();
                        if (uri != null) {
                            final String data = uri.toString();
                            if ((Intent.ACTION_VIEW.equals(intent.getAction()) ||
                                    "com.android.contacts.action.QUICK_CONTACT".equals(intent
                                            .getAction()))
                                    && (data.startsWith("content://contacts/people/") || data
                                            .startsWith("content://com.android.contacts/contacts/lookup/"))) {

                                // The new intent keeps only the data URI from the old one. Its
                                // MIME type comes from resolveType through the context's content
                                // resolver, and the flags start a cleared task.
                                intent = new Intent("com.android.contacts.action.QUICK_CONTACT");

                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra("com.mi.launcher.intent.extra.shortcut.INGORE_LAUNCH_ANIMATION", true);

                                intent.setData(uri);

                                intent.setDataAndType(uri, intent.resolveType(mContext));

                                values.clear();
                                values.put("intent", intent.toUri(0));
                                String updateWhere = "_id" + "=" + favoriteId;
                                db.update("favorites", values, updateWhere, null);
                            }
                        }
                    } catch (RuntimeException ex) {
                        // A parse or update failure for one row is logged, and the remaining rows
                        // are still processed.
                        Log.e("Launcher.LauncherProvider", "Problem upgrading shortcut", ex);
                    } catch (URISyntaxException e) {
                        Log.e("Launcher.LauncherProvider", "Problem upgrading shortcut", e);
                    }
                }
            }

            db.setTransactionSuccessful();
        } catch (SQLException ex) {
            // A SQLException rolls back all rewrites and reports false.
            return false;
        } finally {
            db.endTransaction();
            if (c != null) {
                c.close();
            }
        }

        return true;
    }

    /**
     * resolveActivity returns the platform chooser entry when several handlers match and none is
     * the default, and that entry is not among the queryIntentActivities results. A match by class
     * and package therefore means a direct handler and gives false. An empty list gives true.
     */
    private static boolean wouldLaunchResolverActivity(
            ResolveInfo resolveInfo, List<ResolveInfo> appList) {
        // the resolver activity is shown, whenever the intent
        // matches more than one application
        for (int i = 0; i < appList.size(); i++) {
            ResolveInfo tmp = appList.get(i);
            if (tmp.activityInfo.name.equals(resolveInfo.activityInfo.name)

            && tmp.activityInfo.packageName
                    .equals(resolveInfo.activityInfo.packageName)) {
                return false;
            }
        }
        return true;
    }

    public final long generateNewItemId() {
        // Pre-increments the counter. With mMaxItemId 41 the caller gets 42, which becomes the new
        // maximum. While uninitialized (-1) it logs and returns 0 without moving the counter.
        if (mMaxItemId < 0) {
            ErrorLogger.logError("Error: max item id was not initialized");
            return 0;
        }
        mMaxItemId += 1;
        return mMaxItemId;
    }

    /**
     * Generates a new ID to use for a screen.
     *
     * @return a new screen ID, or 0 if the maximum screen ID was not
     *         initialized
     */
    public final long generateNewScreenId() {
        // Same scheme for screens: with mMaxScreenId 0 the first call returns 1.
        if (mMaxScreenId < 0) {
            ErrorLogger.logError("Error: max screen id was not initialized");
            return 0;
        }
        mMaxScreenId += 1;
        return mMaxScreenId;
    }

    /**
     * Returns the highest ID assigned to a screen.
     */
    public final long getMaxScreenId() {
        return mMaxScreenId;
    }

    /**
     * Returns the next ID that can be assigned to an item, without reserving
     * it.
     */
    public final long getNextNewItemId() {
        // Peeks without advancing. With 41 it keeps returning 42 until generateNewItemId is
        // called.
        if (mMaxItemId < 0) {
            ErrorLogger.logError("Error: max item id was not initialized");
            return 0;
        }
        return mMaxItemId + 1;
    }

    /**
     * Sets the maximum item ID to one above the given ID.
     *
     * @param maxItemId the highest ID used so far
     */
    public final void updateMaxItemId(long maxItemId) {
        // Stores one above the argument. After updateMaxItemId(10) the counter is 11, and the next
        // generated id is 12.
        mMaxItemId = maxItemId + 1;
    }

    /**
     * Changes the maximum ID that is assigned to a screen.
     *
     * @param maxScreenId the new maximum ID that a screen can have
     */
    public final void updateMaxScreenId(long maxScreenId) {
        // No +1 here, unlike updateMaxItemId. After updateMaxScreenId(3) the next generated screen
        // id is 4.
        mMaxScreenId = maxScreenId;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Set the first used ID
        mMaxItemId = 1;
        // The constructor later overwrites mMaxItemId with the table's MAX(_id) but keeps this 0
        // for screens, so the first generated screen id is 1.
        mMaxScreenId = 0;

        // container holds a folder's _id or a fixed value: -100 for the items whose cells the
        // loader marks, and -101 for the dock entries the dock-default code handles. screen, cellX
        // and cellY place the item.
        db.execSQL("CREATE TABLE favorites ("
                    + "_id INTEGER PRIMARY KEY,"
                    + "title TEXT,"
                    + "intent TEXT,"
                    + "container INTEGER,"
                    + "screen INTEGER,"
                    + "cellX INTEGER,"
                    + "cellY INTEGER,"
                    + "spanX INTEGER,"
                    + "spanY INTEGER,"
                    + "itemType INTEGER,"
                    + "appWidgetId INTEGER NOT NULL DEFAULT -1,"
                    + "isShortcut INTEGER,"
                    + "iconType INTEGER,"
                    + "iconPackage TEXT,"
                    + "iconResource TEXT,"
                    + "icon BLOB,"
                    + "uri TEXT,"
                    + "displayMode INTEGER,"
                    + "appWidgetProvider TEXT,"
                    + "modified INTEGER NOT NULL DEFAULT 0"
                    + ");");
        // Screens are listed by _id with a screenRank column, and _id is not declared as a key, so
        // ids come from generateNewScreenId.
        db.execSQL("CREATE TABLE workspaceScreens ("
                    + "_id INTEGER,"
                    + "screenRank INTEGER,"
                    + "modified INTEGER NOT NULL DEFAULT 0"
                    + ");");

        Context ctx = mContext;
        // Database was just created, so wipe any previous widgets
        AppWidgetHost appWidgetHost = mAppWidgetHost;
        if (appWidgetHost != null) {
            appWidgetHost.deleteHost();
            // Observers of LauncherProvider.CONTENT_APPWIDGET_RESET_URI are told that the widget
            // ids were released.
            ctx.getContentResolver().notifyChange(LauncherProvider.CONTENT_APPWIDGET_RESET_URI, null);
        }

        Context commonContext = ctx;
        SharedPreferences commonPreference = commonContext.getSharedPreferences("com.mi.launcher.prefs",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = commonPreference.edit();
        // Marks the database as freshly created, the opposite of markUpgradedFromOldDatabase.
        editor.putBoolean("EMPTY_DATABASE_CREATED", true);
        editor.putBoolean("UPGRADED_FROM_OLD_DATABASE", false);
        editor.commit();
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Steps run in order from oldVersion. Steps that can fail raise version only on success,
        // while the others set it unconditionally. Any version short of 15 at the end drops both
        // tables and rebuilds them with onCreate, losing all items.
        int version = oldVersion;
        if (version < 3) {
            // upgrade 1,2 -> 3 added appWidgetId column
            db.beginTransaction();
            try {
                // Insert new column for holding appWidgetIds
                db.execSQL("ALTER TABLE favorites" +
                        " ADD COLUMN appWidgetId INTEGER NOT NULL DEFAULT -1;");
                db.setTransactionSuccessful();
                version = 3;
            } catch (SQLException ex) {
                // Old version remains, which means we wipe old data
                Log.e("Launcher.LauncherProvider", ex.getMessage(), ex);
            } finally {
                db.endTransaction();
            }

            // Convert existing widgets only if table upgrade was successful
            if (version == 3) {
                // Old widget rows are converted only when the appWidgetId column now exists.
                convertWidgets(db);
            }
        }

        if (version < 4) {
            // Version 4 needs no schema change.
            version = 4;
        }

        if (version < 6) {
            db.beginTransaction();
            try {
                // Increments every item's screen number, so screen 0 becomes 1 and screen 1
                // becomes 2.
                db.execSQL("UPDATE favorites" +
                            " SET " +
                            "screen" + "=(" + "screen" + " + 1);");
                db.setTransactionSuccessful();
            } catch (SQLException ex) {
                Log.e("Launcher.LauncherProvider", ex.getMessage(), ex);
            } finally {
                db.endTransaction();
            }

            // version becomes 6 only if the contact rewrite succeeded. Otherwise it stays below 7,
            // and the next step still runs and sets 7.
            if (updateContactsShortcuts(db)) {
                version = 6;
            }
        }

        if (version < 7) {
            // Runs for databases coming from version 3 to 6. Rows converted by an earlier call are
            // no longer types 1001 or 1002, so they are not selected again.
            convertWidgets(db);
            version = 7;
        }

        if (version < 8) {
            // Normalize the size of the stored bitmap icons
            db.beginTransaction();
            Cursor c = null;
            SQLiteStatement update = null;
            try {
                boolean logged = false;
                // One compiled UPDATE serves every row, and bindLong and bindBlob replace the
                // previous values before each execute.
                update = db.compileStatement("UPDATE favorites SET icon=? WHERE _id=?");
                c = db.rawQuery("SELECT _id, icon FROM favorites WHERE iconType=1", null);
                final int idIndex = c.getColumnIndexOrThrow("_id");
                final int iconIndex = c.getColumnIndexOrThrow("icon");
                while (c.moveToNext()) {
                    long id = c.getLong(idIndex);
                    byte[] data = c.getBlob(iconIndex);
                    try {
                        // Any exception for one icon, including a null blob, is caught below and
                        // that row keeps its old icon. Only the first failure is logged with a
                        // stack trace.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        Bitmap resampled = Utilities.resampleIconBitmap(mContext, bitmap);
                        if (resampled != null) {
                            update.bindLong(2, id);
                            byte[] flattened = ItemInfo.flattenBitmap(resampled);
                            // Nothing is written for a row when flattening fails.
                            if (flattened != null) {
                                update.bindBlob(1, flattened);
                                update.execute();
                            }
                            resampled.recycle();
                        }
                    } catch (Exception e) {
                        if (!logged) {
                            Log.e("Launcher.LauncherProvider", "Failed normalizing icon " + id, e);
                        } else {
                            Log.e("Launcher.LauncherProvider", "Also failed normalizing icon " + id);
                        }
                        logged = true;
                    }
                }
                db.setTransactionSuccessful();
            } catch (SQLException ex) {
                // The icons stay as they are
            } finally {
                db.endTransaction();
                if (update != null) {
                    update.close();
                }
                if (c != null) {
                    c.close();
                }
            }
            // version reaches 8 even after a SQLException rolled the icon updates back.
            version = 8;
        }

        if (version < 12) {
            // Runs the contact rewrite again and ignores its result.
            updateContactsShortcuts(db);
            version = 12;
        }
        if (version < 13) {
            // Resets the screen counter and calls LauncherProvider.markJustLoadedFromOldDb before
            // creating the table. This CREATE runs outside any transaction or try, so a
            // SQLException propagates out of onUpgrade.
            mMaxScreenId = 0;
            LauncherProvider.markJustLoadedFromOldDb();

            db.execSQL("CREATE TABLE workspaceScreens " + "(_id INTEGER,"
                    + "screenRank INTEGER,"
                    + "modified INTEGER NOT NULL DEFAULT 0" + ");");
            version = 13;
        }
        if (version < 14) {
            // Add Appwidget provider
            db.beginTransaction();
            try {
                // Adds the column that addAppWidget fills with the flattened provider name.
                db.execSQL("ALTER TABLE favorites ADD COLUMN appWidgetProvider TEXT;");
                db.setTransactionSuccessful();
                version = 14;
            } catch (SQLException ex) {
                // Old version remains, which means we wipe old data
                Log.e("Launcher.LauncherProvider", ex.getMessage(), ex);
            } finally {
                db.endTransaction();
            }
        }

        if (version < 15) {
            // add modified columns
            db.beginTransaction();
            try {
                // Both ALTERs share one transaction, so neither column is kept unless both
                // succeed.
                db.execSQL("ALTER TABLE favorites ADD COLUMN modified INTEGER NOT NULL DEFAULT 0;");
                db.execSQL("ALTER TABLE workspaceScreens ADD COLUMN modified INTEGER NOT NULL DEFAULT 0;");
                db.setTransactionSuccessful();
                version = 15;
            } catch (SQLException ex) {
                // Old version remains, which means we wipe old data
                Log.e("Launcher.LauncherProvider", ex.getMessage(), ex);
            } finally {
                db.endTransaction();
            }
        }

        // Reached with version below 15 only when a guarded step failed, and both tables are then
        // recreated empty.
        if (version != 15) {
            db.execSQL("DROP TABLE IF EXISTS favorites");
            db.execSQL("DROP TABLE IF EXISTS workspaceScreens");
            onCreate(db);
        }
    }

    /**
     * Add a widget to the database.
     *
     * @param values
     *            {@link ContentValues} describing dimensions.
     * @param cn
     *            The provider of the widget.
     */
    @TargetApi(16)
    private boolean addAppWidget(SQLiteDatabase db, ContentValues values, ComponentName cn,
            int spanX, int spanY, Bundle extras) {
        // Allocates a host id, writes an itemType 4 row with spans and the flattened provider
        // name, then asks to bind. true means the insert was attempted, whatever the insert or
        // bind result.
        final Context context = mContext;
        final AppWidgetManager widgets = AppWidgetManager.getInstance(context);

        // Try to allocate the widget
        boolean allocated = false;
        long id = -1;
        try {
            int appWidgetId = mAppWidgetHost.allocateAppWidgetId();

            values.put("itemType", 4);
            values.put("spanX", spanX);
            values.put("spanY", spanY);
            values.put("appWidgetId", appWidgetId);
            // A null cn throws here, before any insert, and the catch returns false. This is the
            // search case when getSearchWidgetProvider finds nothing.
            values.put("appWidgetProvider", cn.flattenToString());

            id = generateNewItemId();
            values.put("_id", id);
            LauncherProvider.insertFavorite(db, values);
            allocated = true;
            widgets.bindAppWidgetIdIfAllowed(appWidgetId, cn);
            // Extras go to the provider as an APPWIDGET_DEFAULT_WORKSPACE_CONFIGURE broadcast
            // aimed at its component and carrying the new appWidgetId.
            if (extras != null && !extras.isEmpty()) {
                Intent intent = new Intent(
                        "com.android.launcher.action.APPWIDGET_DEFAULT_WORKSPACE_CONFIGURE");
                intent.setComponent(cn);
                intent.putExtras(extras);
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                        appWidgetId);
                context.sendBroadcast(intent);
            }
        } catch (RuntimeException ex) {
            Log.e("Launcher.LauncherProvider", "Problem allocating appWidgetId", ex);
        }
        return allocated;
    }

}
