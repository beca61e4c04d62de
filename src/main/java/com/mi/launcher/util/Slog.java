package com.mi.launcher.util;

import android.util.Log;

import com.mi.launcher.debug.LogDebuger;

/**
 * Debug log of user steps: always to logcat, and, once the user turned on "help to debug"
 * ({@link #IS_LOGDEBUG}), also into the debug file.
 */
public final class Slog {
    /** Set when the debug file is open. */
    public static boolean IS_LOGDEBUG = false;

    private Slog() {
    }

    public static void logdebug(String tag, String message) {
        Log.d(tag, message);
        if (IS_LOGDEBUG && LogDebuger.isDebugerStarted()) {
            try {
                LogDebuger.writeLog(tag + ": " + message);
            } catch (Exception e) {
                Log.w("Slog", "cannot write the debug file", e);
            }
        }
    }
}
