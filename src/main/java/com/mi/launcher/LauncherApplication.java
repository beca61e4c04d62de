/*
 * Application entry point for the launcher: onCreate fills static settings objects in library and
 * helper classes with paths, resource lists and flags, then runs UI-related setup only in the
 * process whose name matches the package. Startup order matters: default preferences are preset
 * before super.onCreate, the low-memory check runs before anything reads WindowUtils.isLowMemory,
 * and mApplication is assigned midway, so getContext returns null to anything called earlier in
 * onCreate. Other components read the shared app, recent-app and dock collections through the
 * getters and replace them through the setters.
 */
package com.mi.launcher;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.android.wallpaper.picker.WallpaperSectionView;
import com.extra.launcher.backuphelper.RestoreBackupFileHandler;
import com.facebook.ads.AudienceNetworkAds;
import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.lib.theme.KKStoreTabHostActivity;
import com.lib.liveeffect.fingerslideanim.FingerSlideAnimView;
import com.lib.liveeffect.fingerslideanim.MagicFingerItem;
import com.mi.launcher.cool.R;
import com.mi.launcher.debug.LogDebuger;
import com.mi.launcher.perf.StartupStats;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.util.AppUtil;
import com.mi.launcher.widget.CoolBuiltinWidgetProvider;
import com.weather.widget.WidgetWeatherActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

import piemods.Protect;

import unnamed.AdLifecycleHelper;
import unnamed.AdProviderManager;
import unnamed.AppEntry;
import unnamed.AppInfo;
import unnamed.AppInitializer;
import unnamed.AppState;
import unnamed.BackgroundExecutor;
import unnamed.CreationExtras;
import unnamed.DefaultCreationExtras;
import unnamed.DefaultViewModelFactory;
import unnamed.DispatchRunnable4;
import unnamed.Errors;
import unnamed.EventTracker;
import unnamed.HasDefaultViewModelFactory;
import unnamed.LauncherViewModel;
import unnamed.ListUtil;
import unnamed.MagicFingerItemStore;
import unnamed.MainHandlerCallback;
import unnamed.ReceiverCallback;
import unnamed.ReceiverUtils;
import unnamed.ResourceConfig;
import unnamed.ResourceConstants;
import unnamed.StoragePaths;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProvider;
import unnamed.ViewModelStore;
import unnamed.ViewModelStoreOwner;
import unnamed.WallpaperResources;
import unnamed.WidgetListRepository;
import unnamed.WindowUtils;

public class LauncherApplication extends Application implements ViewModelStoreOwner {
    /**
     * Empty until onCreate sets it to the app's external files directory; it stays empty if that
     * directory is unavailable.
     */
    public static String ROOT_PATH = "";
    private static LauncherApplication mApplication;
    private static String sSdCardPath = "";
    private final ArrayList<AppInfo> mApps = new ArrayList<>();
    private final ArrayList<AppInfo> mRecentApps = new ArrayList<>();
    private HashMap mDockIcons = new HashMap();
    private HashMap mDockFolders = new HashMap();

    static {
        Protect.initDcc();
    }

    public static Context getContext() {
        return mApplication;
    }

    /**
     * Falls back to the shared external storage root whenever ROOT_PATH is empty, so callers
     * before onCreate, or with no external files directory, still get a path.
     */
    public static String getRootPath() {
        return TextUtils.isEmpty(ROOT_PATH) ? Environment.getExternalStorageDirectory().getPath() : ROOT_PATH;
    }

    /**
     * Caches the external storage path after the first call that finds media mounted; while
     * storage is unmounted it returns "" and checks again on the next call.
     */
    public static String getSDCardPath() {
        if (!TextUtils.isEmpty(sSdCardPath)) {
            return sSdCardPath;
        }
        if (TextUtils.equals(android.os.Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())) {
            sSdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return sSdCardPath;
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public final ArrayList<AppInfo> getAllApps() {
        return this.mApps;
    }

    public final Map<Integer, Boolean> getDockFolders() {
        return this.mDockFolders;
    }

    public final Map<Integer, Drawable> getDockIcons() {
        return this.mDockIcons;
    }

    public final ArrayList<AppInfo> getRecentApps() {
        return this.mRecentApps;
    }

    /**
     * Each call builds a fresh ViewModelStore; onCreate also builds its own store for the launcher
     * view model.
     */
    @Override
    public final ViewModelStore getViewModelStore() {
        return new ViewModelStore();
    }

    @Override
    public final void onCreate() {
        StartupStats.init(this);
        RestoreBackupFileHandler.backupDirName = ".CoolMiBackup";
        try {
            // Runs before super.onCreate so defaults exist before later startup code reads
            // preferences; any failure is ignored and startup continues.
            LauncherProvider.preSetDefaultPreferences(this, false);
        } catch (Exception ignored) {
        }
        super.onCreate();
        AppState.widgetProvider = new CoolBuiltinWidgetProvider(this);
        // Done at most once per process: the finally block sets lowMemoryChecked even when the
        // check throws.
        if (!WindowUtils.lowMemoryChecked) {
            try {
                ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memoryInfo);
                    // When detection is off the device is always treated as low memory.
                    if (WindowUtils.detectLowMemory) {
                        // total memory in GiB
                        double totalRAM = memoryInfo.totalMem / 1073741824.0;
                        boolean reportedLowMemory = memoryInfo.lowMemory;
                        final String hardware = Build.HARDWARE.toLowerCase();
                        boolean lowEndDevice;
                        try {
                            final String SoC = WindowUtils.getSocName().toLowerCase();
                            lowEndDevice = hardware.contains("spreadtrum") || hardware.contains("sp9863a") || SoC.contains("ums9230") || SoC.contains("sp9863a");
                        } catch (Exception ignored1) {
                            lowEndDevice = false;
                        }
                        // Spreadtrum-class chips count as low-end below 6.2 GiB and others below
                        // 4.2 GiB; for example 4 GiB on a Spreadtrum chip gives true, while 6 GiB
                        // on another chip gives false.
                        lowEndDevice = (lowEndDevice) ? (totalRAM < 6.2) : (totalRAM < 4.2);
                        // Hardware names starting with "mt" get a higher bar: 4.3 GiB fails the
                        // 4.2 test but is still below 4.5, so the device counts as low memory.
                        if (hardware.startsWith("mt")) if (totalRAM < 4.5) lowEndDevice = true;
                        // The system's own lowMemory flag also makes the result true, whatever the
                        // RAM size.
                        WindowUtils.isLowMemory = reportedLowMemory || lowEndDevice;
                    } else WindowUtils.isLowMemory = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                WindowUtils.lowMemoryChecked = true;
            }
        }
        FingerSlideAnimView.defaultValue = 240;
        ReceiverUtils.callback = new ReceiverCallback();
        ArrayList<Object> list = WallpaperResources.wallpaperUrls;
        // Both lists are cleared before filling so a second onCreate in the same process does not
        // duplicate entries; URL and thumbnail entries pair up by index.
        list.clear();
        ArrayList<Object> list1 = WallpaperResources.thumbnailIds;
        list1.clear();
        String IMAGE_BASE_URL = "https://wp.launcher-res.example/";
        list.add(IMAGE_BASE_URL + "built-in-wp/cool-t/1.jpg");
        list.add(IMAGE_BASE_URL + "built-in-wp/cool-t/2.jpg");
        list.add(IMAGE_BASE_URL + "built-in-wp/cool-t/3.jpg");
        list1.add(R.drawable.wallpaper_internal_thumbnail_1);
        list1.add(R.drawable.wallpaper_internal_thumbnail_2);
        list1.add(R.drawable.wallpaper_internal_thumbnail_3);
        ResourceConfig.appTag = "cool_vv";
        ResourceConfig.iconColorConfigUrl = "https://assets-a.launcher-res.example/apk_logo_xct/server_resource_update/test/icon_color_adapter_cool_t.json";
        ResourceConstants.baseUrl = "https://res.launcher-res.example/coolsmile/";
        ListUtil.feedbackEmail = "feedback@launcher-res.example";
        // From here on getContext returns this instance.
        mApplication = this;
        String THEME_FROM = "mi_launcher";
        File externalFilesDir = getExternalFilesDir(null);
        if (externalFilesDir != null) {
            // Theme files, the root path, the store root and the wallpaper folder all derive from
            // the same external files directory, so they stay unset when it is null.
            SettingData.THEME_FILE_PATH = externalFilesDir.getPath() + "/.ThemePlay/";
            ROOT_PATH = externalFilesDir.getPath();
            String path = KKStoreTabHostActivity.rootPath;
            if (!TextUtils.isEmpty(THEME_FROM)) {
                KKStoreTabHostActivity.themeFrom = THEME_FROM;
            }
            KKStoreTabHostActivity.rootPath = externalFilesDir.getPath();
            // Must follow the rootPath assignment above, because getBasePath is read after the
            // store root is changed.
            StoragePaths.wallpaperDir = KKStoreTabHostActivity.getBasePath().concat("/wallpaper/");
            EditInfoActivity.initRooPath(this, externalFilesDir, THEME_FROM);
        }
        if (Utilities.IS_MI)
            WidgetListRepository.widgetsUrl = "https://cdn.launcher-res.example/resource/res/WidgetRes/c_c/cool_widgets.json";
        else WidgetListRepository.widgetsUrl = "";
        KKStoreTabHostActivity.storeEnabled = true;
        AdLifecycleHelper.configUrl = "https://config.launcher-res.example/cool_mi_all_cfg_new.txt";
        AdProviderManager.appId = "YOUR_ADMOB_APP_ID";
        int pid = android.os.Process.myPid();
        String processName = null;
        // Finds this process's name by matching its pid; if the list is null or has no match,
        // processName stays null and the main-process block below is skipped.
        List<ActivityManager.RunningAppProcessInfo> processes =
                ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (processes != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> i = processes.iterator();
            while (i.hasNext()) {
                ActivityManager.RunningAppProcessInfo next = i.next();
                if (next.pid == pid) {
                    processName = next.processName;
                    break;
                }
            }
        }
        // Only the process named after the package runs the UI setup; any other process of the app
        // stops at the shared settings and goes on to the later steps.
        if (getPackageName().equals(processName)) {
            try {
                if (getResources().getBoolean(R.bool.is_tablet)) {
                    // On tablets AutoSize adaptation is cancelled for every activity.
                    AutoSizeConfig.getInstance().setAutoAdaptStrategy((target, activity) -> AutoSize.cancelAdapt(activity));
                }
            } catch (Exception ignored) {
            }
            LauncherAppState.setApplicationContext(this);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            final int dpi = metrics.densityDpi;
            final int width = metrics.widthPixels;
            final int height = metrics.heightPixels;
            // screen diagonal in inches
            float min = (float) Math.sqrt(height * height + width * width) / dpi;
            Launcher.isSmallPhone = min <= 4.0f;
            HashMap events = EventTracker.events;
            int[] array2 = {R.drawable.emoji_10};
            MagicFingerItem magicFingerItem = new MagicFingerItem(R.drawable.emoji_10, array2);
            magicFingerItem.setName("emoji_default");
            MagicFingerItemStore.items.add(magicFingerItem);
            final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            // A missing key means first launch; the block below sets it to false so the first-run
            // defaults are written only once.
            boolean isNew = defaultSharedPreferences.getBoolean("key_new_install", true);
            String THEME_PACKAGE_NAME = SettingData.THEME_FILE_PATH;
            if (isNew) {
                // commit writes synchronously, so the version and install time are stored before
                // startup continues.
                defaultSharedPreferences.edit().putInt("key_primary_version", 84).putInt("key_default_primary_version", 84).putLong("key_current_version_install_time", System.currentTimeMillis()).putBoolean("key_new_install", false).commit();
                // Small phones get a fixed 4-row default grid; other devices take the row count
                // from resources.
                int row = Launcher.isSmallPhone ? 4 : getResources().getInteger(R.integer.config_desktop_grid_new_row);
                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("pref_desktop_grid_row_size_default", row).commit();
                int column = getResources().getInteger(R.integer.config_desktop_grid__new_column);
                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("pref_desktop_grid_cloumn_size_default", column).commit();
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("pref_more_missed_call_count", false).commit();
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("pref_more_missed_call_count_default", false).commit();
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("pref_more_unread_sms_count", false).commit();
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("pref_more_unread_sms_count_default", false).commit();
                boolean isAtLeastS = Utilities.ATLEAST_S;
            }
            if (isNew) {
                THEME_PACKAGE_NAME = SettingData.THEME_FILE_PATH;
                getSharedPreferences("AppStartFirstActions", 0).edit().putBoolean("IsFirstRunWelcome", true).commit();
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                // nextInt(100) returns 0 to 99, so values 0 to 15, about 16% of new installs,
                // store prime_random_free as true.
                if (new Random().nextInt(100) < 16) {
                    prefs.edit().putBoolean("prime_random_free", true).commit();
                } else {
                    prefs.edit().putBoolean("prime_random_free", false).commit();
                }
                boolean isAtLeastS = Utilities.ATLEAST_S;
            }
            final SharedPreferences sPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            boolean helpToDebug = sPrefs.getBoolean("pref_help_to_debug", false);
            // Log capture restarts only when the user enabled the debug preference and it is not
            // already running.
            if (helpToDebug) if (!LogDebuger.isDebugerStarted()) {
                try {
                    LogDebuger.reOpen(this);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // hook the main thread handler's callback
            try {
                // Uses reflection to reach ActivityThread.currentActivityThread, its main handler
                // mH and that handler's mCallback field.
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Method method = activityThread.getMethod("currentActivityThread");
                method.setAccessible(true);
                final Object object = method.invoke(activityThread);
                if (object != null) {
                    Field field = object.getClass().getDeclaredField("mH");
                    field.setAccessible(true);
                    Handler mH = (Handler) field.get(object);
                    if (mH != null) {
                        Field callbackField = Class.forName("android.os.Handler").getDeclaredField("mCallback");
                        callbackField.setAccessible(true);
                        callbackField.setAccessible(true);
                        Handler.Callback callback = (Handler.Callback) callbackField.get(mH);
                        // The callback read on the previous line is not passed on, so
                        // MainHandlerCallback fully replaces it; any reflection failure is
                        // swallowed and startup goes on.
                        callbackField.set(mH, new MainHandlerCallback());
                    }
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
            AudienceNetworkAds.initialize(this);
        }
        // Low-memory devices render wallpaper previews at full scale 1.0.
        if (WindowUtils.isLowMemory) WallpaperSectionView.previewScale = 1.0f;
        WidgetWeatherActivity.isPrimeUser = AppUtil.isPrimeUser(this);
        // check whether the bundled asset lists this package
        InputStream open = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            // The whole asset is read into one string with line breaks dropped; isListed becomes
            // true if it contains the package name with dots removed, so "a.b.c" would be searched
            // as "abc".
            open = this.getAssets().open("z");
            inputStreamReader = new InputStreamReader(open, "UTF-8");
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuffer stringBuffer = new StringBuffer();
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) break;
                stringBuffer.append(line);
            }
            String description = new String(stringBuffer);
            AdProviderManager.isListed = description.contains(getPackageName().replace(".", ""));
        } catch (Exception ignored) {
        } finally {
            // Each close is wrapped separately so one failure does not stop the others from being
            // attempted.
            if (open != null) {
                try {
                    open.close();
                } catch (Exception ignored) {
                }
            }
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Exception ignored) {
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
            }
        }
        AppInitializer.init(getApplicationContext());
        final ViewModelStore viewModelStore = new ViewModelStore();
        boolean hasDefaultFactory = this instanceof HasDefaultViewModelFactory;
        // Takes the factory and creation extras from this object only if it implements
        // HasDefaultViewModelFactory, otherwise the default singletons.
        ViewModelFactory factory = hasDefaultFactory
                ? ((HasDefaultViewModelFactory) this).getDefaultViewModelProviderFactory()
                : DefaultViewModelFactory.INSTANCE;
        CreationExtras extras = hasDefaultFactory
                ? ((HasDefaultViewModelFactory) this).getDefaultViewModelCreationExtras()
                : DefaultCreationExtras.INSTANCE;
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, factory, extras);
        KClass kotlinClass = JvmClassMappingKt.getKotlinClass(LauncherViewModel.class);
        String qualifiedName = kotlinClass.getQualifiedName();
        // Only classes with a qualified name can be keyed; local and anonymous classes have none
        // and reach the error below, in which case the battery receiver is not registered and the
        // startup end is not recorded.
        if (qualifiedName != null) {
            // The key is the default-key prefix joined with the class's qualified name, so
            // repeated lookups in this store return the same instance.
            AppEntry.viewModel = (LauncherViewModel) viewModelProvider.getViewModel(kotlinClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            ReceiverUtils.registerReceiver(this, new BroadcastReceiver() {
                @Override
                public final void onReceive(Context context, Intent intent) {
                    // Work for each battery-change broadcast is moved to a background executor so
                    // onReceive returns quickly on the main thread.
                    BackgroundExecutor.execute(new DispatchRunnable4(17, context, intent));
                }
            }, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_NOT_EXPORTED);
            // Marks the end of app creation for the startup timing begun by StartupStats.init at
            // the top of onCreate.
            StartupStats.get().onAppCreateEnd();
            return;
        }
        Errors.illegalArgument("Local and anonymous classes can not be ViewModels");
    }

    /**
     * Android does not call onTerminate on production devices, so cleanup here cannot be relied
     * on.
     */
    @Override
    public final void onTerminate() {
        super.onTerminate();
        LauncherAppState.getInstance(mApplication).onTerminate();
    }

    /**
     * Copies into the existing list instead of replacing it, so references obtained earlier from
     * getAllApps see the new contents.
     */
    public final void setAllApps(ArrayList<AppInfo> apps) {
        if (mApps != null) {
            mApps.clear();
            mApps.addAll(apps);
        }
    }

    /**
     * Clears the old map before swapping in the caller's map, so anyone still holding the previous
     * map from getDockFolders now sees it empty; the new map is stored without copying.
     */
    public final void setDockFolders(HashMap hashMap) {
        if (this.mDockFolders.size() != 0) {
            this.mDockFolders.clear();
        }
        this.mDockFolders = hashMap;
    }

    /**
     * Works like setDockFolders: the old icon map is emptied, then the caller's map becomes the
     * stored one.
     */
    public final void setDockIcons(HashMap hashMap) {
        if (this.mDockIcons.size() != 0) {
            this.mDockIcons.clear();
        }
        this.mDockIcons = hashMap;
    }

    /**
     * Locks on the list itself so the clear and addAll run as one step against other code
     * synchronizing on the same list; the list object stays the same.
     */
    public final void setRecentApps(ArrayList<AppInfo> recentApps) {
        synchronized (mRecentApps) {
            mRecentApps.clear();
            mRecentApps.addAll(recentApps);
        }
    }
}
