package com.mi.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.concurrent.TimeUnit;

/** Installs apps with a launcher activity each, as com.example.LABEL/.MainActivity. */
public final class TestApps {
    private TestApps() {
    }

    /** Drops the saved items (the default layout among them); the model reads the saved items again. */
    public static void clearHomeScreen(Launcher launcher) {
        launcher.getContentResolver().delete(LauncherSettings.Favorites.CONTENT_URI, null, null);
        launcher.getModel().resetLoadedState(false, true);
    }

    /** Lets the loader's thread and the main looper run until the model's work is bound. */
    static void idleLoader() {
        for (int i = 0; i < 3; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** idleLoader, then lays the launcher's window out on a 480 x 800 screen. */
    public static void settle(Launcher launcher) {
        idleLoader();
        View root = launcher.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** Starts the launcher as the home app on an empty first page, its loader done and laid out. */
    static Launcher startOnEmptyPage() {
        Launcher launcher = org.robolectric.Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        launcher.getModel().mBgDataModel.workspaceScreens.add(0L);
        launcher.getModel().startLoader(false, -1);
        settle(launcher);
        return launcher;
    }

    /**
     * Drops the file provider's roots, which it keeps for the process: each Robolectric test has
     * its own data folder, where a running app has one.
     */
    static void forgetFileProviderRoots() throws ReflectiveOperationException {
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    static void install(String... labels) {
        for (String app : labels) {
            String pkg = "com.example." + app.toLowerCase();
            install(new ComponentName(pkg, pkg + ".MainActivity"), app);
        }
    }

    /** Installs one app whose launcher activity is cn. */
    static void install(ComponentName cn, String app) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        String pkg = cn.getPackageName();
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = pkg;
        appInfo.nonLocalizedLabel = app;
        appInfo.flags = ApplicationInfo.FLAG_INSTALLED;
        appInfo.enabled = true;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = cn.getClassName();
        activity.nonLocalizedLabel = app;
        activity.applicationInfo = appInfo;
        activity.exported = true;
        activity.enabled = true;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = appInfo;
        try {
            RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(pkg, 0);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            pm.installPackage(info); // once: a second activity of the package keeps the first
        }
        pm.addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(cn, filter);
    }

    /** A two-finger pinch in on the middle of the home screen (it opens the edit mode). */
    static void pinchIn(Launcher launcher) {
        Workspace workspace = launcher.getWorkspace();
        float x = workspace.getLeft() + workspace.getWidth() / 2f;
        float mid = workspace.getTop() + workspace.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(launcher, down, MotionEvent.ACTION_DOWN, 1, x, mid - 200, mid + 200);
        touch(launcher, down, MotionEvent.ACTION_POINTER_DOWN | second, 2, x, mid - 200, mid + 200);
        for (int step = 1; step <= 6; step++) {
            touch(launcher, down, MotionEvent.ACTION_MOVE, 2, x, mid - 200 + step * 30, mid + 200 - step * 30);
        }
        touch(launcher, down, MotionEvent.ACTION_POINTER_UP | second, 2, x, mid - 20, mid + 20);
        touch(launcher, down, MotionEvent.ACTION_UP, 1, x, mid - 20, mid + 20);
    }

    /** Sends the drag layer a touch of one or two fingers, at (x, y0) and (x, y1), then lets 16 ms pass. */
    private static void touch(Launcher launcher, long downTime, int action, int pointers, float x, float y0, float y1) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = x;
            coords[i].y = i == 0 ? y0 : y1;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        MotionEvent ev = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, pointers, props, coords,
                0, 0, 1, 1, 0, 0, 0, 0);
        launcher.getDragLayer().dispatchTouchEvent(ev);
        ev.recycle();
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    /** A picture (30x20) the picker's provider serves under uri. */
    static android.net.Uri servedPicture(Launcher launcher, String uri) {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(30, 20, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        android.net.Uri picture = android.net.Uri.parse(uri);
        shadowOf(launcher.getContentResolver()).registerInputStream(picture, new java.io.ByteArrayInputStream(png.toByteArray()));
        return picture;
    }
}
