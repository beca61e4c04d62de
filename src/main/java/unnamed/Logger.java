package unnamed;

import android.util.Log;

/**
 * Logs its arguments, joined by spaces, under the tag set just before through
 * {@link LogTags#tag(String)}.
 */
public final class Logger {
    private Logger() {
    }

    /** Sets the tag of the next log line (as LogTags.tag). */
    public static void tag(String tag) {
        LogTags.INSTANCE.tag(tag);
    }

    public static void debug(Object... args) {
        Log.d(LogTags.INSTANCE.take(), join(args));
    }

    public static void warn(Object... args) {
        Log.w(LogTags.INSTANCE.take(), join(args));
    }

    public static void error(Object... args) {
        Log.e(LogTags.INSTANCE.take(), join(args));
    }

    /** Logs a caught throwable with its stack trace. */
    public static void log(Throwable t) {
        Log.e(LogTags.INSTANCE.take(), String.valueOf(t), t);
    }

    private static String join(Object[] args) {
        if (args == null || args.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object arg : args) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(arg);
        }
        return sb.toString();
    }
}
