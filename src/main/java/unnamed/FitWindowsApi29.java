package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.lang.reflect.Method;

/**
 * Splits insets into the part a view consumes and the rest (inout keeps what is left, local
 * gets the view's part), through the view's own computeFitSystemWindows on API 29 and up.
 */
public final class FitWindowsApi29 {
    private static Method method;
    private static boolean looked;

    private FitWindowsApi29() {
    }

    public static void compute(View view, Rect inoutInsets, Rect outLocalInsets) {
        if (!looked) {
            looked = true;
            try {
                method = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                method.setAccessible(true);
            } catch (Exception ignored) {
                method = null;
            }
        }
        if (method == null) {
            outLocalInsets.set(0, 0, 0, 0);
            return;
        }
        try {
            method.invoke(view, inoutInsets, outLocalInsets);
        } catch (Exception ignored) {
            outLocalInsets.set(0, 0, 0, 0);
        }
    }
}
