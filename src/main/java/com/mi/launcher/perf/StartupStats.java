/*
 * Collects startup timing milestones and named phase durations into one shared instance, then
 * saves one JSON record per startup and can turn the saved records into a shareable text report.
 * init starts the clock and reads the enable preference. The launcher then reports its create
 * start and end, attaches a pre-draw listener for the first frame, and reports desktop and drawer
 * loading; named events are bracketed by beginEvent and endEvent. Once the first frame, the
 * desktop and the drawer have all been seen, maybeSettle builds the record once and hands it to
 * one background thread, which appends it to a JSON-lines file capped at 100 lines. exportAndShare
 * reads that file on the same thread, writes a report and posts a share chooser back to the main
 * thread.
 */
package com.mi.launcher.perf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.mi.launcher.LauncherApplication;
import com.mi.launcher.cool.R;
import com.mi.launcher.util.AppUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogTags;
import unnamed.Logger;

/**
 * Lightweight startup performance collector.
 *
 * <p>Records startup milestones (application create, launcher create, first frame drawn,
 * desktop / drawer loaded) and appends one JSON line per startup to a file in the app's files
 * directory. Records can be exported as a readable plain-text report and shared via
 * {@link FileProvider} and a share intent.
 */
public final class StartupStats {
    /**
     * Volatile so that the unsynchronized first read in get() sees an instance fully published
     * under the class lock.
     */
    private static volatile StartupStats sInstance;
    /**
     * A single thread runs all file work, so appends from maybeSettle and reads from
     * exportAndShare never overlap and the read-modify-write in appendRecord cannot interleave
     * with another one.
     */
    private static final ExecutorService sIoExecutor = Executors.newSingleThreadExecutor();
    /**
     * Brings exportAndShare results back to the main thread for the Toast and startActivity calls.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    // Only the newest records up to this count are kept on append.
    private static final int MAX_RECORDS = 100;

    /**
     * True only for the instance created by init. It is fixed at construction and decides which of
     * appCreateMs, coldStartMs and warmStartMs a record can contain.
     */
    private final boolean mColdStart;

    /**
     * Read from the preference in init. Every recording method returns early while it is false, so
     * a disabled run queues no record.
     */
    private volatile boolean mEnabled;
    private Context mAppContext;

    /**
     * All timestamps come from SystemClock.uptimeMillis. A value of -1 means not seen yet, and
     * buildRecordJson emits a duration only when both of its ends are >= 0. The app-create start
     * has no sentinel because init always sets it.
     */
    private long mAppCreateStartUptime;
    private long mAppCreateEndUptime = -1;
    private long mLauncherCreateStartUptime = -1;
    private long mLauncherCreateEndUptime = -1;
    private long mFirstFrameUptime = -1;

    /**
     * maybeSettle waits for the first frame plus these two flags. mSettled makes sure a record is
     * built and queued at most once per instance.
     */
    private boolean mDesktopLoaded;
    private boolean mDrawerLoaded;
    private boolean mSettled;

    /**
     * Stays -1 in the record when the drawer never reported a non-negative count.
     */
    private int mAppCount = -1;

    /**
     * Start times of open events, keyed by name. A second beginEvent with the same name overwrites
     * the earlier start.
     */
    private final LinkedHashMap<String, Long> mPendingEvents = new LinkedHashMap<>();
    /**
     * Finished durations, iterated in first-insertion order when copied into the record. Ending
     * the same name again replaces its value.
     */
    private final LinkedHashMap<String, Long> mEventDurations = new LinkedHashMap<>();

    private StartupStats(boolean coldStart) {
        mColdStart = coldStart;
    }

    /**
     * Returns the shared instance; if {@link #init} has not created it yet, a warm-start
     * instance is created.
     */
    public static StartupStats get() {
        // Double-checked locking: the volatile field is read once into a local, and only callers
        // that find it null take the lock.
        StartupStats instance = sInstance;
        if (instance == null) {
            synchronized (StartupStats.class) {
                if (sInstance == null) {
                    // An instance created here is a warm-start one. A later init keeps it and only
                    // fills in the context, start time and enable flag, so its record reports
                    // warmStartMs rather than coldStartMs.
                    sInstance = new StartupStats(false);
                }
                instance = sInstance;
            }
        }
        return instance;
    }

    public static void init(LauncherApplication app) {
        if (sInstance == null) {
            synchronized (StartupStats.class) {
                if (sInstance == null) {
                    sInstance = new StartupStats(true);
                }
            }
        }
        // Works on whichever instance exists. coldStartMs and appCreateMs are measured from the
        // uptime taken in this call.
        sInstance.mAppContext = app.getApplicationContext();
        sInstance.mAppCreateStartUptime = SystemClock.uptimeMillis();
        // Recording stays off unless the preference has been set to true.
        sInstance.mEnabled = PreferenceManager.getDefaultSharedPreferences(app)
                .getBoolean("pref_startup_stats_enable", false);
        LogTags.INSTANCE.tag("StartupStats");
        Logger.debug(sInstance.mColdStart, sInstance.mEnabled);
    }

    public static Handler getMainHandler() {
        return sMainHandler;
    }

    public void beginEvent(String name) {
        if (!mEnabled) {
            return;
        }
        // Each map is guarded by its own monitor, so events can be begun and ended from different
        // threads.
        synchronized (mPendingEvents) {
            mPendingEvents.put(name, SystemClock.uptimeMillis());
        }
        LogTags.INSTANCE.tag("StartupStats");
        Logger.debug(name);
    }

    public void endEvent(String name) {
        if (!mEnabled) {
            return;
        }
        Long start;
        synchronized (mPendingEvents) {
            start = mPendingEvents.remove(name);
        }
        // An end without a matching begin, or a second end of the same name, finds nothing to
        // remove and records nothing.
        if (start == null) {
            return;
        }
        // Example: begin at uptime 1000 and end at 1350 store 350 under the name.
        long duration = SystemClock.uptimeMillis() - start;
        synchronized (mEventDurations) {
            mEventDurations.put(name, duration);
        }
        LogTags.INSTANCE.tag("StartupStats");
        Logger.debug(name, duration);
    }

    public void onAppCreateEnd() {
        if (!mEnabled) {
            return;
        }
        mAppCreateEndUptime = SystemClock.uptimeMillis();
        LogTags.INSTANCE.tag("StartupStats");
        Logger.debug(mAppCreateEndUptime - mAppCreateStartUptime);
    }

    public void onLauncherCreateStart() {
        // Only the first call sets the start, while every onLauncherCreateEnd overwrites the end.
        // For example, start 500 with ends at 800 and then 2000 gives launcherCreateMs 1500.
        if (mEnabled && mLauncherCreateStartUptime < 0) {
            mLauncherCreateStartUptime = SystemClock.uptimeMillis();
        }
    }

    public void onLauncherCreateEnd() {
        if (!mEnabled) {
            return;
        }
        mLauncherCreateEndUptime = SystemClock.uptimeMillis();
    }

    /**
     * Records the time of the first frame drawn by the given view through a one-shot
     * pre-draw listener.
     */
    public void onLauncherAttached(final View launcherView) {
        if (!mEnabled) {
            return;
        }
        final ViewTreeObserver viewTreeObserver = launcherView.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The observer captured at attach time may no longer be alive by the time of
                // drawing. Removing a listener from a dead observer throws IllegalStateException,
                // so the view's current observer is fetched instead.
                ViewTreeObserver vto = viewTreeObserver;
                if (!vto.isAlive()) {
                    vto = launcherView.getViewTreeObserver();
                }
                if (vto.isAlive()) {
                    vto.removeOnPreDrawListener(this);
                }
                markFirstFrame(StartupStats.this);
                // Returning true lets this frame go on to draw.
                return true;
            }
        });
    }

    public static void markFirstFrame(StartupStats stats) {
        // Only the first call stores a timestamp; later calls return before changing anything.
        // Whether a record is written still depends on mEnabled, which maybeSettle checks.
        if (stats.mFirstFrameUptime >= 0) {
            return;
        }
        stats.mFirstFrameUptime = SystemClock.uptimeMillis();
        LogTags.INSTANCE.tag("StartupStats");
        Logger.debug(stats.mFirstFrameUptime - stats.mAppCreateStartUptime);
        stats.maybeSettle();
    }

    public void onDesktopLoaded() {
        if (!mEnabled) {
            return;
        }
        // The desktop counts as loaded even without a matching begin; endEvent then simply adds no
        // duration.
        endEvent("desktop_load");
        mDesktopLoaded = true;
        maybeSettle();
    }

    public void onDrawerLoaded(int appCount) {
        if (!mEnabled) {
            return;
        }
        endEvent("drawer_load");
        mDrawerLoaded = true;
        // A negative count leaves the earlier value in place.
        if (appCount >= 0) {
            mAppCount = appCount;
        }
        maybeSettle();
    }

    public void onWidgetsLoaded() {
        if (!mEnabled) {
            return;
        }
        // Widget loading only adds an event duration. It is not one of the conditions maybeSettle
        // waits for, so a widget load that ends after settling is absent from the record.
        endEvent("widget_load");
    }

    /**
     * Synchronized so that two threads which each complete the last condition still produce only
     * one record.
     */
    private synchronized void maybeSettle() {
        if (mSettled || !mEnabled || mAppContext == null) {
            return;
        }
        if (mFirstFrameUptime < 0 || !mDesktopLoaded || !mDrawerLoaded) {
            return;
        }
        mSettled = true;

        // Built on the calling thread, so memory and thread figures reflect the moment of
        // settling; only the finished string is passed to the IO thread.
        final String record = buildRecordJson(mAppContext);
        final Context context = mAppContext;
        sIoExecutor.execute(new Runnable() {
            @Override
            public void run() {
                appendRecord(context, record);
            }
        });
    }

    private String buildRecordJson(Context context) {
        JSONObject obj = new JSONObject();
        try {
            // Local wall-clock time, formatted with the US locale so digits stay ASCII.
            obj.put("wallTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            obj.put("coldStart", mColdStart);
            obj.put("version", AppUtil.getVersionName(context));
            obj.put("versionCode", 84);
            obj.put("device", Build.MANUFACTURER + " " + Build.MODEL
                    + " (Android " + Build.VERSION.RELEASE + " API " + Build.VERSION.SDK_INT + ")");

            if (mColdStart && mAppCreateEndUptime >= 0) {
                obj.put("appCreateMs", mAppCreateEndUptime - mAppCreateStartUptime);
            }
            if (mLauncherCreateStartUptime >= 0 && mLauncherCreateEndUptime >= 0) {
                obj.put("launcherCreateMs", mLauncherCreateEndUptime - mLauncherCreateStartUptime);
            }
            // Example: init at uptime 1000 and first frame at 1800 give coldStartMs 800. A warm
            // instance with launcher create start 5000 and first frame 5600 instead gives
            // warmStartMs 600.
            if (mColdStart && mFirstFrameUptime >= 0) {
                obj.put("coldStartMs", mFirstFrameUptime - mAppCreateStartUptime);
            }
            if (!mColdStart && mFirstFrameUptime >= 0 && mLauncherCreateStartUptime >= 0) {
                obj.put("warmStartMs", mFirstFrameUptime - mLauncherCreateStartUptime);
            }

            JSONObject events = new JSONObject();
            synchronized (mEventDurations) {
                for (Map.Entry<String, Long> entry : mEventDurations.entrySet()) {
                    events.put(entry.getKey(), entry.getValue());
                }
            }
            obj.put("events", events);

            // PSS figures are already in kB as Debug.MemoryInfo reports them, while the Runtime
            // values are bytes divided by 1024.
            Debug.MemoryInfo memInfo = new Debug.MemoryInfo();
            Debug.getMemoryInfo(memInfo);
            obj.put("totalPssKb", memInfo.getTotalPss());
            obj.put("dalvikPssKb", memInfo.dalvikPss);
            obj.put("nativePssKb", memInfo.nativePss);
            Runtime runtime = Runtime.getRuntime();
            obj.put("javaHeapUsedKb", (runtime.totalMemory() - runtime.freeMemory()) / 1024);
            obj.put("javaHeapMaxKb", runtime.maxMemory() / 1024);
            // Each entry under /proc/self/task is one thread of this process. If the directory
            // cannot be listed, the count falls back to the threads the VM knows about.
            String[] taskDirs = new File("/proc/self/task").list();
            obj.put("threadCount", taskDirs != null ? taskDirs.length : Thread.getAllStackTraces().size());

            obj.put("appCount", mAppCount);
        } catch (JSONException e) {
            LogTags.INSTANCE.tag("StartupStats");
            Logger.error();
        }
        return obj.toString();
    }

    private static File getStatsDir(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, so internal storage
        // is used instead. The result of mkdirs is not checked.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File statsDir = new File(dir, "startup_stats");
        if (!statsDir.exists()) {
            statsDir.mkdirs();
        }
        return statsDir;
    }

    /**
     * Reads the whole file, appends the new line, drops the oldest lines and rewrites the file.
     * Example: 100 saved lines plus one new line make 101, so the first line is removed and 100
     * remain.
     */
    public static void appendRecord(Context context, String recordJson) {
        File file = new File(getStatsDir(context), "startup_stats.jsonl");
        try {
            ArrayList<String> records = readAllLines(file);
            records.add(recordJson);
            while (records.size() > MAX_RECORDS) {
                records.remove(0);
            }
            BufferedWriter writer = null;
            try {
                // FileWriter without the append flag truncates the file, so afterwards it holds
                // exactly the trimmed list.
                writer = new BufferedWriter(new FileWriter(file));
                for (String line : records) {
                    writer.write(line);
                    writer.newLine();
                }
            } finally {
                if (writer != null) {
                    writer.close();
                }
            }
            LogTags.INSTANCE.tag("StartupStats");
            Logger.debug(records.size());
        } catch (IOException e) {
            LogTags.INSTANCE.tag("StartupStats");
            Logger.error();
        }
    }

    private static ArrayList<String> readAllLines(File file) throws IOException {
        ArrayList<String> lines = new ArrayList<>();
        if (!file.exists()) {
            return lines;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines are dropped so they neither count toward the cap nor fail JSON
                // parsing later.
                if (!line.trim().isEmpty()) {
                    lines.add(line);
                }
            }
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
        return lines;
    }

    /**
     * Builds a readable plain-text report from all saved records, written to a timestamped
     * text file (newest startup first). Returns null when nothing has been recorded or the
     * report could not be written.
     */
    public static File exportReport(Context context) {
        try {
            ArrayList<JSONObject> records = new ArrayList<>();
            // Lines that are not valid JSON are skipped without notice.
            for (String line : readAllLines(new File(getStatsDir(context), "startup_stats.jsonl"))) {
                try {
                    records.add(new JSONObject(line));
                } catch (JSONException ignore) {
                }
            }
            if (records.isEmpty()) {
                return null;
            }
            // The file runs from oldest to newest, so reversing makes #1 the newest startup.
            Collections.reverse(records);

            String report = buildReportText(records);
            String fileName = "startup_stats_report_"
                    + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".txt";
            File exportFile = new File(getStatsDir(context), fileName);
            BufferedWriter writer = null;
            try {
                writer = new BufferedWriter(new FileWriter(exportFile));
                writer.write(report);
            } finally {
                if (writer != null) {
                    writer.close();
                }
            }
            return exportFile;
        } catch (IOException e) {
            LogTags.INSTANCE.tag("StartupStats");
            Logger.error();
            return null;
        }
    }

    /**
     * Writes a header, then one block per record with only the metrics that record contains, then
     * an average over the records that carry coldStartMs.
     */
    private static String buildReportText(ArrayList<JSONObject> records) {
        StringBuilder report = new StringBuilder();
        report.append("Launcher Startup Stats Report")
                .append("\nGenerated: ")
                .append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()))
                .append("\nVersion: 7.1.1 (84)")
                .append("\nDevice: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
                .append(" (Android ").append(Build.VERSION.RELEASE).append(" API ")
                .append(Build.VERSION.SDK_INT).append(")")
                .append("\nRecords: ").append(records.size())
                .append("\n\n");

        long coldSum = 0;
        int coldCount = 0;
        int index = 0;
        for (JSONObject r : records) {
            report.append('#').append(++index).append(' ').append(r.optString("wallTime"))
                    .append(r.optBoolean("coldStart") ? "  [cold]" : "  [warm]")
                    .append('\n');
            appendMetric(report, "cold start", r, "coldStartMs");
            appendMetric(report, "warm start", r, "warmStartMs");
            appendMetric(report, "App.onCreate", r, "appCreateMs");
            appendMetric(report, "Launcher.onCreate", r, "launcherCreateMs");

            JSONObject events = r.optJSONObject("events");
            if (events != null) {
                ArrayList<String> eventParts = new ArrayList<>();
                Iterator<String> keys = events.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    eventParts.add(key + ": " + events.optLong(key) + "ms");
                }
                if (!eventParts.isEmpty()) {
                    report.append("  events          | ");
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < eventParts.size(); i++) {
                        if (i > 0) {
                            sb.append(" | ");
                        }
                        sb.append(eventParts.get(i));
                    }
                    report.append(sb.toString()).append('\n');
                }
            }

            // The -1 default means the memory line appears only when totalPssKb is present.
            // Dividing by 1024 rounds down, so 150000 kB shows as 146MB.
            if (r.optLong("totalPssKb", -1) >= 0) {
                report.append("  memory          | totalPss ")
                        .append(r.optLong("totalPssKb") / 1024).append("MB")
                        .append(" (dalvik ").append(r.optLong("dalvikPssKb") / 1024).append("MB")
                        .append(", native ").append(r.optLong("nativePssKb") / 1024).append("MB)")
                        .append(" | javaHeap ").append(r.optLong("javaHeapUsedKb") / 1024)
                        .append("/").append(r.optLong("javaHeapMaxKb") / 1024).append("MB")
                        .append('\n');
            }
            if (r.has("threadCount")) {
                report.append("  threads         | ").append(r.optInt("threadCount")).append('\n');
            }
            if (r.has("appCount")) {
                report.append("  apps            | ").append(r.optInt("appCount")).append('\n');
            }
            report.append('\n');

            // Only records with coldStartMs count toward the average, which means cold starts
            // whose first frame was seen.
            if (r.has("coldStartMs")) {
                coldSum += r.optLong("coldStartMs");
                coldCount++;
            }
        }

        report.append("---- summary ----\n");
        if (coldCount > 0) {
            // Integer division: 800, 900 and 1000 ms sum to 2700, and 2700 / 3 prints 900ms.
            report.append("avg cold start: ").append(coldSum / coldCount).append("ms (")
                    .append(coldCount).append(" cold records)\n");
        } else {
            report.append("avg cold start: n/a (no cold record)\n");
        }
        return report.toString();
    }

    private static void appendMetric(StringBuilder report, String label, JSONObject record, String key) {
        if (!record.has(key)) {
            return;
        }
        report.append("  ").append(label);
        // Pads the label with spaces to 17 characters so the bars line up. "Launcher.onCreate" is
        // exactly 17 characters and gets no padding.
        for (int i = label.length(); i < 17; i++) {
            report.append(' ');
        }
        report.append("| ").append(record.optLong(key)).append("ms\n");
    }

    /**
     * Exports the report on a background thread, then offers it through a share chooser via
     * {@link FileProvider}; falls back to the file path when no provider or share target works.
     */
    public static void exportAndShare(final Activity activity) {
        // The application context outlives the activity and is used for the background export and
        // the empty-result Toast. The activity is used for FileProvider and for starting the
        // chooser.
        final Context context = activity.getApplicationContext();
        sIoExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final File report = exportReport(context);
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (report == null) {
                            Toast.makeText(context, R.string.pref_startup_stats_empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Uri uri = null;
                        // Tries both authorities in order, and the first success wins.
                        // getUriForFile throws IllegalArgumentException when the authority is not
                        // configured or the file lies outside its paths.
                        for (String authority : new String[]{"com.mi.launcher.cool.fileProvider", "com.mi.launcher.fileProvider"}) {
                            try {
                                uri = androidx.core.content.FileProvider.getUriForFile(activity, authority, report);
                                break;
                            } catch (IllegalArgumentException ignore) {
                                LogTags.INSTANCE.tag("StartupStats");
                                Logger.warn(authority);
                            }
                        }
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        // With a content URI, the file is attached and granted temporary read
                        // access. Without one, only its path is shared as text.
                        if (uri != null) {
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            intent.putExtra(Intent.EXTRA_SUBJECT, report.getName());
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            intent.putExtra(Intent.EXTRA_TEXT, "report: " + report.getPath());
                        }
                        try {
                            if (!(activity instanceof Activity)) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            activity.startActivity(Intent.createChooser(intent,
                                    activity.getString(R.string.pref_startup_stats_export_title)));
                        } catch (Exception e) {
                            LogTags.INSTANCE.tag("StartupStats");
                            Logger.error();
                            Toast.makeText(activity, report.getPath(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });
    }

}
