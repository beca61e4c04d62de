/*
 * Tests LauncherModel without the activity. A Recorder that implements the model's callbacks is
 * registered through LauncherAppState.setLauncher, launchable activities are added to the package
 * manager shadow, and package broadcasts are sent to the application. settle() idles the model's
 * worker looper and then the main looper, so loader work and the binds it posts both finish. Each
 * test checks what was bound to the recorder and what the model's mBgAllAppsList holds.
 */
package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.mi.launcher.compat.UserHandleCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherModelTest {
    private Application context;
    private ShadowPackageManager spm;
    /**
     * JUnit makes a new test instance per test, so each test starts with an empty recorder.
     */
    private final Recorder callbacks = new Recorder();

    /** Stands in for the Launcher: keeps what the model binds. */
    static final class Recorder implements LauncherModel.Callbacks {
        final List<AppInfo> allApps = new ArrayList<>();
        final List<AppInfo> added = new ArrayList<>();
        final List<String> removedPackages = new ArrayList<>();
        final List<AppInfo> removedApps = new ArrayList<>();
        final List<AppInfo> updated = new ArrayList<>();
        int finished;

        @Override public void startBinding() { }
        @Override public void bindScreens(ArrayList<Long> ids) { }
        @Override public void bindAddScreens(ArrayList<Long> ids) { }
        @Override public void bindItems(ArrayList<ItemInfo> s, int start, int end, boolean a) { }
        @Override public void bindAppWidget(LauncherAppWidgetInfo item) { }
        @Override public void finishBindingItems(boolean upgradePath) { finished++; }
        @Override public void bindAppsAdded(ArrayList<Long> n, ArrayList<ItemInfo> a,
                ArrayList<ItemInfo> b, ArrayList<AppInfo> apps) { added.addAll(apps); }
        @Override public void bindAppsUpdated(ArrayList<AppInfo> apps) { updated.addAll(apps); }
        @Override public void bindComponentsRemoved(ArrayList<String> packageNames,
                ArrayList<AppInfo> appInfos, boolean matchPackageNamesOnly) {
            removedPackages.addAll(packageNames);
            removedApps.addAll(appInfos);
        }
        @Override public void bindAllApplications(ArrayList<AppInfo> apps) {
            allApps.clear();
            allApps.addAll(apps);
        }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        spm = shadowOf(context.getPackageManager());
    }

    private ComponentName install(String pkg, String label) {
        // The activity is always named pkg + ".Main", so "com.example.mail" gives
        // "com.example.mail.Main".
        ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = pkg;
        ai.flags = 0;
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = ai;
        pi.firstInstallTime = 1000;
        spm.installPackage(pi);
        ActivityInfo act = spm.addActivityIfNotPresent(cn);
        act.nonLocalizedLabel = label;
        act.applicationInfo = ai;
        // A MAIN/LAUNCHER filter makes the activity show up in queries for launchable activities.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        spm.addIntentFilterForActivity(cn, filter);
        return cn;
    }

    private static void settle() {
        // Three rounds, because worker tasks post binds to the main looper and main-thread work
        // may queue more on the worker; a single round of each could leave work pending.
        for (int i = 0; i < 3; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static AppInfo find(List<AppInfo> apps, ComponentName cn) {
        for (AppInfo app : apps) {
            if (cn.equals(app.componentName)) {
                return app;
            }
        }
        return null;
    }

    @Test
    public void loadsInstalledAppsWithTitlesAndIconsFromIconCache() {
        ComponentName mail = install("com.example.mail", "Mail");
        ComponentName maps = install("com.example.maps", "Maps");

        LauncherAppState app = LauncherAppState.getInstance(context);
        LauncherModel model = app.setLauncher(callbacks);
        model.startLoader(true, -1);
        settle();

        // A full load ends its bind exactly once.
        assertEquals(1, callbacks.finished);
        AppInfo mailInfo = find(callbacks.allApps, mail);
        assertNotNull(mailInfo);
        assertNotNull(find(callbacks.allApps, maps));
        assertEquals("Mail", mailInfo.title.toString());
        // The model's drawer list holds the same apps it bound.
        assertNotNull(find(model.mBgAllAppsList.data, maps));
        // The icon is the one the cache keeps for this activity.
        assertNotNull(mailInfo.iconBitmap);
        // The icon is the same bitmap object the cache returns for the app's launch intent and the
        // current user, so the model did not make a copy of its own.
        assertSame(mailInfo.iconBitmap,
                app.getIconCache().getIcon(AppInfo.makeLaunchIntent(mail),
                        UserHandleCompat.myUserHandle()));
        assertEquals(Intent.ACTION_MAIN, mailInfo.intent.getAction());
        assertEquals(mail, mailInfo.intent.getComponent());
    }

    @Test
    public void addsAndRemovesAppsWhenPackagesComeAndGo() {
        install("com.example.mail", "Mail");
        LauncherModel model = LauncherAppState.getInstance(context).setLauncher(callbacks);
        model.startLoader(true, -1);
        settle();

        ComponentName notes = install("com.example.notes", "Notes");
        // Uri.fromParts("package", pkg, null) gives "package:com.example.notes", the form the
        // model reads the package name from.
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED,
                Uri.fromParts("package", "com.example.notes", null)));
        settle();
        assertNotNull(find(callbacks.added, notes));
        assertNotNull(find(model.mBgAllAppsList.data, notes));

        // A package being replaced is not removed: its ADDED broadcast follows.
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED,
                Uri.fromParts("package", "com.example.notes", null))
                .putExtra(Intent.EXTRA_REPLACING, true));
        settle();
        // The replacing removal reaches no remove callback, and the app stays in the list.
        assertTrue(callbacks.removedPackages.isEmpty());
        assertNotNull(find(model.mBgAllAppsList.data, notes));

        // The package is removed from the package manager before the broadcast, so the model's
        // query finds no activities left for it.
        spm.removePackage("com.example.notes");
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED,
                Uri.fromParts("package", "com.example.notes", null)));
        settle();
        // The list holds exactly this package and nothing more.
        assertEquals(List.of("com.example.notes"), callbacks.removedPackages);
        assertEquals(null, find(model.mBgAllAppsList.data, notes));
    }

    @Test
    public void changedPackageDropsGoneActivitiesAndKeepsTheRest() {
        ComponentName main = install("com.example.suite", "Suite");
        ComponentName extra = new ComponentName("com.example.suite", "com.example.suite.Extra");
        // A second launchable activity in the same package, so a change can take away one of the
        // two.
        ActivityInfo act = spm.addActivityIfNotPresent(extra);
        act.nonLocalizedLabel = "Extra";
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        spm.addIntentFilterForActivity(extra, filter);
        LauncherModel model = LauncherAppState.getInstance(context).setLauncher(callbacks);
        model.startLoader(true, -1);
        settle();
        assertNotNull(find(model.mBgAllAppsList.data, extra));

        // The update drops one launcher activity: only that app goes, the other is refreshed.
        spm.removeActivity(extra);
        // ACTION_PACKAGE_CHANGED makes the model compare the package's current activities with its
        // list.
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_CHANGED,
                Uri.fromParts("package", "com.example.suite", null)));
        settle();
        assertNotNull(find(callbacks.removedApps, extra));
        assertEquals(null, find(callbacks.removedApps, main));
        // The activity that is still present comes back through the update callback, not through
        // add.
        assertNotNull(find(callbacks.updated, main));
        assertEquals(null, find(model.mBgAllAppsList.data, extra));
        assertNotNull(find(model.mBgAllAppsList.data, main));

        // With no launcher activity left, the whole package leaves the drawer.
        spm.removeActivity(main);
        // The same broadcast, now with no launchable activity left in the package.
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_CHANGED,
                Uri.fromParts("package", "com.example.suite", null)));
        settle();
        assertEquals(null, find(model.mBgAllAppsList.data, main));
        assertNotNull(find(callbacks.removedApps, main));
    }

    @Test
    public void shortcutToMissingAppGetsTheCacheDefaultIcon() {
        IconCache cache = LauncherAppState.getInstance(context).getIconCache();
        // A component of a package that is not installed, so the shortcut falls back to the
        // cache's default icon.
        ShortcutInfo info = new ShortcutInfo(new ComponentName("com.example.gone", "X"), cache);
        assertTrue(info.usingFallbackIcon);
        assertTrue(cache.isDefaultIcon(info.getIcon(cache), info.user));

        ComponentName mail = install("com.example.mail", "Mail");
        // An installed component gets its own icon, and the fallback flag stays false.
        ShortcutInfo present = new ShortcutInfo(mail, cache);
        assertFalse(present.usingFallbackIcon);
        assertFalse(cache.isDefaultIcon(present.getIcon(cache), present.user));
    }
}
