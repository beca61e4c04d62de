package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The app history of the drawer: per app how often and when it was last opened and when it was
 * installed, kept in the "favorite" table. The drawer sorts and suggests apps from it (most used,
 * recently installed) and marks apps updated since they were last seen. The drawers that show it
 * (hosts) are told when it changes.
 *
 * The same holder also serves the icon decorator settings (kind 11): then it carries the context,
 * the decorator list (items) and the settings' uri factory.
 */
public final class AppHistoryStore {
    private static AppHistoryStore sInstance;

    /* The fields are shared by the dispatch runnables, which cast them to what the mode holds. */
    public Object context;
    /** The database helper (the context in the settings mode). */
    public Object helper;
    public Object dbHelper;
    /** The history entries (FavoriteEntry), or the decorators in the settings mode. */
    public Object entries;
    public Object items;
    /** The drawers to tell about changes (AppsCustomizeTabHost), or the settings' uri factory. */
    public Object hosts;
    public Object tabHosts;
    public Object uriFactory;
    private final int mKind;

    /** The history store (kind 6) made for the history repository. */
    public AppHistoryStore(Context context, HistoryMonitor monitor, HistoryTracer tracer, int kind, boolean preview) {
        mKind = kind;
        this.context = context;
        UserFontDbHelper db = new UserFontDbHelper(context);
        helper = db;
        dbHelper = db;
        ArrayList<FavoriteEntry> list = new ArrayList<>();
        entries = list;
        items = list;
        ArrayList<Object> hostList = new ArrayList<>();
        hosts = hostList;
        tabHosts = hostList;
        createTable(db);
        reload();
    }

    /** The settings holder (kind 11) of the icon decorators. */
    public AppHistoryStore(Context context, int kind) {
        mKind = kind;
        this.context = context;
        helper = context;
        dbHelper = context;
        ArrayList<Object> list = new ArrayList<>();
        entries = list;
        items = list;
    }

    public static synchronized AppHistoryStore getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AppHistoryStore(context.getApplicationContext(), new HistoryMonitor(14),
                    new HistoryTracer(6), 6, false);
        }
        return sInstance;
    }

    private static void createTable(UserFontDbHelper db) {
        try {
            db.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS favorite (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " componentname TEXT, package TEXT, installed INTEGER, count INTEGER, lastAccess INTEGER)");
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** Reads the table again and tells the hosts. */
    public void reload() {
        new DispatchRunnable3(16, this).run();
    }

    @SuppressWarnings("unchecked")
    private ArrayList<FavoriteEntry> entryList() {
        ArrayList<FavoriteEntry> copy = new ArrayList<>();
        if (entries instanceof ArrayList) {
            synchronized (entries) {
                for (Object o : (ArrayList<Object>) entries) {
                    if (o instanceof FavoriteEntry) {
                        copy.add((FavoriteEntry) o);
                    }
                }
            }
        }
        return copy;
    }

    /** An app was opened: its count goes up and its last use is now. */
    public void recordLaunch(ComponentName cn) {
        SQLiteDatabase db = ((UserFontDbHelper) dbHelper).getWritableDatabase();
        long now = System.currentTimeMillis();
        String flat = cn.flattenToString();
        db.execSQL("UPDATE favorite SET count = count + 1, lastAccess = ? WHERE componentname = ?",
                new Object[]{now, flat});
        Cursor c = db.rawQuery("SELECT _id FROM favorite WHERE componentname = ?", new String[]{flat});
        boolean exists = c.moveToFirst();
        c.close();
        if (!exists) {
            db.execSQL("INSERT INTO favorite (componentname, package, installed, count, lastAccess) VALUES (?, ?, ?, ?, ?)",
                    new Object[]{flat, cn.getPackageName(), 0L, 1, now});
        }
        reload();
    }

    /** An app was started from the drawer (the shortcut, if any, is not needed). */
    public void recordLaunch(android.content.Intent intent, Object shortcut) {
        if (intent != null && intent.getComponent() != null) {
            recordLaunch(intent.getComponent());
        }
    }

    /** Apps opened at least once, most opened first. */
    public List<AppUsageInfo> getFavoriteApps() {
        return getUsageApps(-1);
    }

    /** The limit most opened apps (-1: all), most opened first. */
    public List<AppUsageInfo> getUsageApps(int limit) {
        ArrayList<FavoriteEntry> list = entryList();
        Collections.sort(list, (a, b) -> b.count != a.count ? Integer.compare(b.count, a.count)
                : Long.compare(b.lastAccess, a.lastAccess));
        ArrayList<AppUsageInfo> result = new ArrayList<>();
        for (FavoriteEntry e : list) {
            if (e.count <= 0 || (limit >= 0 && result.size() >= limit)) {
                continue;
            }
            result.add(new AppUsageInfo(e.componentName, e.lastAccess, e.count, 0));
        }
        return result;
    }

    /** Apps with a known install time, newest first (installType 1 for never opened ones). */
    public ArrayList<AppUsageInfo> getRecentInstalledApps() {
        ArrayList<FavoriteEntry> list = entryList();
        Collections.sort(list, (a, b) -> Long.compare(b.installed, a.installed));
        ArrayList<AppUsageInfo> result = new ArrayList<>();
        for (FavoriteEntry e : list) {
            if (e.installed > 0) {
                result.add(new AppUsageInfo(e.componentName, e.installed, e.count, e.count == 0 ? 1 : 2));
            }
        }
        return result;
    }

    /** When each app was last opened (seen), by component. */
    public HashMap<ComponentName, Long> getLastSeenTimeMap() {
        HashMap<ComponentName, Long> map = new HashMap<>();
        for (FavoriteEntry e : entryList()) {
            map.put(e.componentName, e.lastAccess);
        }
        return map;
    }

    /** The last time each app was seen, to tell updates since then (same as the last-seen map). */
    public HashMap<ComponentName, Long> getLastUpdateTimes() {
        return getLastSeenTimeMap();
    }

    /** Every opened app, least opened first (callers read from the end for the most used). */
    public ArrayList<AppUsageRecord> getUsageRecords() {
        ArrayList<FavoriteEntry> list = entryList();
        Collections.sort(list, (a, b) -> Integer.compare(a.count, b.count));
        ArrayList<AppUsageRecord> result = new ArrayList<>();
        for (FavoriteEntry e : list) {
            if (e.count > 0) {
                result.add(new AppUsageRecord(e.componentName, e.count, e.lastAccess));
            }
        }
        return result;
    }

    /** The icon decorators saved as JSON (see IconDecoratorStore.saveIconDecorators). */
    public static ArrayList<IconDecOption> parseDecorators(String json) {
        ArrayList<IconDecOption> result = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return result;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                IconMarkBean bean = new IconMarkBean();
                String res = o.optString("icon_dec_res", null);
                if (res != null) {
                    JSONObject r = new JSONObject(res);
                    bean.url = r.optString("url", null);
                    bean.previewUrl = r.optString("previewUrl", null);
                }
                IconDecOption option = new IconDecOption(o.optString("dec_name"), bean);
                option.decScale = (float) o.optDouble("dec_scale", 1.0);
                option.offsetX = (float) o.optDouble("dec_offsetX", 0);
                option.offsetY = (float) o.optDouble("dec_offsetY", 0);
                option.index = o.optInt("icon_dec_index", 0);
                result.add(option);
            }
        } catch (JSONException e) {
            result.clear();
        }
        return result;
    }
}
