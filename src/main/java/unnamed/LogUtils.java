package unnamed;

import android.util.Log;

/**
 * Log lines of the widget code, under the tag set just before through LogTags (or Logger.tag):
 * plain messages, warnings and errors, and the fixed messages of the widget applier's failures.
 */
public final class LogUtils {
    private LogUtils() {
    }

    private static String join(Object[] args) {
        StringBuilder sb = new StringBuilder();
        if (args != null) {
            for (Object arg : args) {
                if (sb.length() > 0) sb.append(' ');
                sb.append(arg);
            }
        }
        return sb.toString();
    }

    public static void log(Object... args) {
        Log.d(LogTags.INSTANCE.take(), join(args));
    }

    public static void warn(Object... args) {
        Log.w(LogTags.INSTANCE.take(), join(args));
    }

    public static void logWarning(Object... args) {
        Log.w(LogTags.INSTANCE.take(), join(args));
    }

    public static void logError(Object... args) {
        Log.e(LogTags.INSTANCE.take(), join(args));
    }

    public static void reportError(String message) {
        Log.e(LogTags.INSTANCE.take(), message);
    }

    /** The workspace's widgets could not be read before placing a widget. */
    public static void logSnapshotError() {
        Log.e(LogTags.INSTANCE.take(), "Could not read the widgets on the workspace");
    }

    /** The category of a placed widget could not be saved. */
    public static void logErrorFor(int itemId) {
        Log.e(LogTags.INSTANCE.take(), "Could not save the category of widget item " + itemId);
    }
}
