/*
 * Builds a StaticLayout from a parameter object. It prefers a constructor found once by
 * reflection, which also takes a text direction and a max line count, and falls back to the public
 * constructor without them. The lookup result sits in static fields shared by all instances. A
 * failed lookup or a failed call clears the cached constructor, so later calls go straight to the
 * fallback.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class StaticLayoutFactory implements StaticLayoutCreator {
    public static boolean initialized = false;
    public static Constructor layoutConstructor = null;

    @Override
    public StaticLayout create(StaticLayoutParams params) {
        StaticLayout layout = null;
        if (!initialized) {
            // Set before the lookup, so the lookup runs at most once even when it fails.
            initialized = true;
            try {
                // Hidden constructor that also takes a text direction and a line limit.
                layoutConstructor = StaticLayout.class.getConstructor(CharSequence.class, int.class, int.class, TextPaint.class, int.class, Layout.Alignment.class, TextDirectionHeuristic.class, float.class, float.class, boolean.class, TextUtils.TruncateAt.class, int.class, int.class);
            } catch (NoSuchMethodException e) {
                layoutConstructor = null;
                Log.e("StaticLayoutFactory", "unable to collect necessary constructor.");
            }
        }
        if (layoutConstructor != null) {
            try {
                // Passes start 0 and params.end as the text range, with spacing multiplier 1.0 and
                // extra spacing 0.0, the same as the fallback.
                layout = (StaticLayout) layoutConstructor.newInstance(params.text, 0, Integer.valueOf(params.end), params.paint, params.width, params.alignment,
                        params.textDirection, 1.0f, 0.0f, params.includePad, params.ellipsize, params.ellipsizedWidth, params.maxLines);
            } catch (IllegalAccessException e) {
                layoutConstructor = null;
                Log.e("StaticLayoutFactory", "unable to call constructor");
            } catch (InstantiationException e) {
                layoutConstructor = null;
                Log.e("StaticLayoutFactory", "unable to call constructor");
            } catch (InvocationTargetException e) {
                layoutConstructor = null;
                Log.e("StaticLayoutFactory", "unable to call constructor");
            }
        }
        // Reached when the reflective path is missing or has just thrown, so text direction and
        // maxLines are dropped from the layout.
        return layout != null ? layout : new StaticLayout(params.text, 0, params.end, params.paint, params.width, params.alignment, 1.0f, 0.0f, params.includePad, params.ellipsize, params.ellipsizedWidth);
    }
    @Override
    public final boolean isBreakAvailable(StaticLayout staticLayout) {
        return false;
    }
}
