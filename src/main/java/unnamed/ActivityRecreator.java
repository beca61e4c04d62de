/*
 * Resolves reflective handles for relaunching an activity once, when the class loads: the
 * main-thread handler, the activity's token and thread fields, the ActivityThread class, and its
 * relaunch and stop methods, all made accessible. Every lookup swallows any Throwable, so callers
 * must null-check each member before use.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The hidden framework members used to relaunch an activity before API 28 (where recreate()
 * alone loses state): the activity's token and thread, and the thread's relaunch methods. Each
 * is null where the platform lacks it.
 */
public final class ActivityRecreator {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Field tokenField = field(Activity.class, "mToken");
    public static final Field recordField = field(Activity.class, "mMainThread");
    /**
     * Must be initialised before method and altMethod, which read it, because static fields
     * initialise in textual order.
     */
    public static final Class<?> activityThread = activityThreadClass();
    public static final Method method = relaunchMethod();
    /**
     * Looked up with the parameters (IBinder, boolean, String); a different signature on the
     * running platform leaves it null.
     */
    public static final Method altMethod = method(activityThread, "performStopActivity", android.os.IBinder.class, boolean.class, String.class);
    public static final Field altField = null;

    private ActivityRecreator() {
    }

    private static Class<?> activityThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Uses getDeclaredField, so only fields declared on owner itself are found, not inherited
     * ones; setAccessible allows reading private members.
     */
    private static Field field(Class<?> owner, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * A null owner returns null, so a missing ActivityThread makes every method lookup null
     * without throwing.
     */
    private static Method method(Class<?> owner, String name, Class<?>... params) {
        if (owner == null) {
            return null;
        }
        try {
            Method m = owner.getDeclaredMethod(name, params);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }

    /** ActivityThread.requestRelaunchActivity, only on API 26 and 27 where the relaunch needs it. */
    private static Method relaunchMethod() {
        // Any other API level, or a missing ActivityThread, gives null.
        if (activityThread == null || (Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27)) {
            return null;
        }
        try {
            Class<?> configuration = android.content.res.Configuration.class;
            // The parameter list must match the declared signature exactly, or method returns
            // null.
            return method(activityThread, "requestRelaunchActivity", android.os.IBinder.class, java.util.List.class,
                    java.util.List.class, int.class, boolean.class, configuration, configuration, boolean.class, boolean.class);
        } catch (Throwable t) {
            return null;
        }
    }
}
