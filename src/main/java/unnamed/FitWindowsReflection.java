package unnamed;

import java.lang.reflect.Method;

/** The hidden View.computeFitSystemWindows, looked up once (checked) before API 29. */
public final class FitWindowsReflection {
    public static boolean checked;
    public static Method computeMethod;

    private FitWindowsReflection() {
    }
}
