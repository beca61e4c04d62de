package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;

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
 * The app history of the drawer: per app how often and when it was last started, kept in the
 * "favorite" table of {@link AppHistoryDbHelper}. The drawer sorts and suggests apps from it (most
 * used) and marks apps updated since they were last seen; recent installs come from the package
 * manager. The drawers that show it (hosts) are told when it changes.
 *
 * The same holder also serves the icon decorator settings (kind 11): then it carries the context,
 * the decorator list (items) and the settings' uri factory.
 */
public final class AppHistoryStore {
    private static AppHistoryStore sInstance;

    /* The fields are shared by the dispatch runnables, which cast them to what the mode holds. */
    public Object context;
    /** The database helper (AppHistoryDbHelper; the context in the settings mode). */
    public Object helper;
    public Object dbHelper;
    /** The history records (AppRecord), or the decorators in the settings mode. */
    public Object entries;
    public Object items;
    /** The drawers to tell about changes (AppsCustomizeTabHost), or the settings' uri factory. */
    public Object hosts;
    public Object tabHosts;
    public Object uriFactory;
    /** The launch records (AppRecord) of the history mode. */
    public Object records;
    private final int mKind;
    /** A description (kind 0): its name and the chain of values from head to tail. */
    private String mName;
    private BillingHost mHead;
    public Object tail;

    /** The history store (kind 6) made for the history repository. */
    public AppHistoryStore(Context context, HistoryMonitor monitor, HistoryTracer tracer, int kind, boolean preview) {
        mKind = kind;
        this.context = context;
        AppHistoryDbHelper db = new AppHistoryDbHelper(context);
        helper = db;
        dbHelper = db;
        ArrayList<AppRecord> list = new ArrayList<>();
        entries = list;
        items = list;
        records = list;
        ArrayList<Object> hostList = new ArrayList<>();
        hosts = hostList;
        tabHosts = hostList;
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

    /** A description "name{value, ...}"; values are appended at the tail. */
    public AppHistoryStore(String name) {
        mKind = 0;
        mName = name;
        mHead = new BillingHost();
        tail = mHead;
    }

    @Override
    public String toString() {
        if (mName == null) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder(mName).append('{');
        for (BillingHost node = mHead.next; node != null; node = node.next) {
            sb.append(node.value).append(node.next != null ? ", " : "");
        }
        return sb.append('}').toString();
    }

    public static synchronized AppHistoryStore getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AppHistoryStore(context.getApplicationContext(), new HistoryMonitor(14),
                    new HistoryTracer(6), 6, false);
        }
        return sInstance;
    }

    /** Reads the "favorite" table into the records. */
    @SuppressWarnings("unchecked")
    public void reload() {
        ArrayList<AppRecord> list = (ArrayList<AppRecord>) records;
        synchronized (list) {
            list.clear();
            try (Cursor c = ((AppHistoryDbHelper) dbHelper).getReadableDatabase()
                    .query("favorite", null, null, null, null, null, null)) {
                while (c.moveToNext()) {
                    ComponentName cn = ComponentName.unflattenFromString(
                            c.getString(c.getColumnIndexOrThrow("componentname")));
                    if (cn == null) {
                        continue;
                    }
                    AppRecord r = new AppRecord(cn);
                    r.id = c.getInt(c.getColumnIndexOrThrow("_id"));
                    r.count = c.getInt(c.getColumnIndexOrThrow("count"));
                    r.installed = c.getLong(c.getColumnIndexOrThrow("installed"));
                    r.lastAccess = c.getLong(c.getColumnIndexOrThrow("lastAccess"));
                    list.add(r);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /** The record of the app, or null when it was never started. */
    @SuppressWarnings("unchecked")
    public AppRecord findRecord(ComponentName cn) {
        ArrayList<AppRecord> list = (ArrayList<AppRecord>) records;
        synchronized (list) {
            for (AppRecord r : list) {
                if (r.componentName.equals(cn)) {
                    return r;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private ArrayList<AppRecord> recordList() {
        ArrayList<AppRecord> list = (ArrayList<AppRecord>) records;
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    /** An app was started: its count goes up and its last use is now (on the worker thread). */
    public void recordLaunch(ComponentName cn) {
        com.mi.launcher.LauncherModel.runOnWorkerThread(new DispatchRunnable4(9, this, cn));
    }

    /** An app was started from the drawer (the shortcut, if any, is not needed). */
    public void recordLaunch(android.content.Intent intent, Object shortcut) {
        if (intent != null && intent.getComponent() != null) {
            recordLaunch(intent.getComponent());
        }
    }

    /**
     * Apps started at least once, least started first: the drawer's most used order puts an app
     * later in this list before the earlier ones.
     */
    public List<AppUsageInfo> getFavoriteApps() {
        List<AppUsageInfo> list = getUsageApps(-1);
        Collections.reverse(list);
        return list;
    }

    /** The limit most started apps (-1: all), most started first. */
    public List<AppUsageInfo> getUsageApps(int limit) {
        ArrayList<AppRecord> list = recordList();
        Collections.sort(list, (a, b) -> b.count != a.count ? Integer.compare(b.count, a.count)
                : Long.compare(b.lastAccess, a.lastAccess));
        ArrayList<AppUsageInfo> result = new ArrayList<>();
        for (AppRecord r : list) {
            if (r.count <= 0 || (limit >= 0 && result.size() >= limit)) {
                continue;
            }
            result.add(new AppUsageInfo(r.componentName, r.lastAccess, r.count, 0));
        }
        return result;
    }

    /**
     * The launcher's apps by their last install or update, newest first: installType 1 for a new
     * install, 2 for an update.
     */
    public ArrayList<AppUsageInfo> getRecentInstalledApps() {
        Context c = (Context) context;
        android.content.pm.PackageManager pm = c.getPackageManager();
        android.content.Intent main = new android.content.Intent(android.content.Intent.ACTION_MAIN)
                .addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        ArrayList<AppUsageInfo> result = new ArrayList<>();
        for (android.content.pm.ResolveInfo ri : pm.queryIntentActivities(main, 0)) {
            try {
                android.content.pm.PackageInfo pi = pm.getPackageInfo(ri.activityInfo.packageName, 0);
                ComponentName cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
                int type = pi.firstInstallTime == pi.lastUpdateTime ? 1 : 2;
                result.add(new AppUsageInfo(cn, pi.lastUpdateTime, 0, type));
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                // Removed meanwhile.
            }
        }
        Collections.sort(result, (a, b) -> Long.compare(b.time, a.time));
        return result;
    }

    /** When each app was last started (seen), by component. */
    public HashMap<ComponentName, Long> getLastSeenTimeMap() {
        HashMap<ComponentName, Long> map = new HashMap<>();
        for (AppRecord r : recordList()) {
            map.put(r.componentName, r.lastAccess);
        }
        return map;
    }

    /** The last time each app was seen, to tell updates since then (same as the last-seen map). */
    public HashMap<ComponentName, Long> getLastUpdateTimes() {
        return getLastSeenTimeMap();
    }

    /** Every started app, least started first (callers read from the end for the most used). */
    public ArrayList<AppUsageRecord> getUsageRecords() {
        ArrayList<AppRecord> list = recordList();
        Collections.sort(list, (a, b) -> Integer.compare(a.count, b.count));
        ArrayList<AppUsageRecord> result = new ArrayList<>();
        for (AppRecord r : list) {
            if (r.count > 0) {
                result.add(new AppUsageRecord(r.componentName, r.count, r.lastAccess));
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
