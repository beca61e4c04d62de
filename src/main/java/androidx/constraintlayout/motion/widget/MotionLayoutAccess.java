package androidx.constraintlayout.motion.widget;

import java.lang.reflect.Field;

/**
 * MotionLayout's pending state cache (constraintlayout 2.1.4), which the app's copy of the
 * layout's delayed-apply runnable applies: the app was minified together with the library, so
 * that runnable sits in the app's code. The field mStateCache is private (the library's own
 * runnable reads it through a synthetic accessor javac cannot name) and no public member applies
 * a pending cache, so it is read reflectively; StateCache.apply() is package-private and is
 * called from the library's own package (same class loader at runtime).
 */
public final class MotionLayoutAccess {

    private MotionLayoutAccess() {
    }

    /** Applies the states and progress set before the layout was attached; nothing when none. */
    public static void applyStateCache(MotionLayout layout) {
        MotionLayout.StateCache cache;
        try {
            Field field = MotionLayout.class.getDeclaredField("mStateCache");
            field.setAccessible(true);
            cache = (MotionLayout.StateCache) field.get(layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("MotionLayout.mStateCache", e);
        }
        if (cache != null) {
            cache.apply();
        }
    }
}
