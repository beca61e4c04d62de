/*
 * Writes timestamped lines to debug/debug.txt under FileUtil.getBasePath() through one static
 * buffered writer that both methods share. On its first call, writeLog deletes any existing file,
 * creates it again, writes a system info header, and then appends the message. reOpen opens the
 * same file in append mode with no header and sets Slog.IS_LOGDEBUG. Because both check
 * mLogDebuger, whichever runs first decides whether earlier content is kept. The header reads
 * mContext, which only reOpen sets.
 */
package com.mi.launcher.debug;

import android.os.Build;

import com.mi.launcher.LauncherApplication;
import com.mi.launcher.util.AppUtil;
import com.mi.launcher.util.FileUtil;
import com.mi.launcher.util.Slog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LogDebuger {

    private static SimpleDateFormat mDateFormat;
    private static BufferedWriter mWriter;
    private static LauncherApplication mContext;
    private static LogDebuger mLogDebuger;
    /**
     * Set to true by both setup paths and never reset here.
     */
    private static boolean isLogging;

    public static boolean isDebugerStarted() {
        return isLogging;
    }

    public static void reOpen(LauncherApplication context) throws IOException {
        Slog.IS_LOGDEBUG = true;
        mContext = context;

        // Only the first setup opens the writer; later calls just refresh mContext and the Slog
        // flag.
        if (mLogDebuger == null) {
            // Unlike writeLog, this path creates no directories, so FileWriter throws an
            // IOException if the debug folder is missing.
            final File file = new File(FileUtil.getBasePath().concat("/debug/")
                    .concat("debug.txt"));
            mWriter = new BufferedWriter(
                    new FileWriter(file, true), 2048);
            mLogDebuger = new LogDebuger();
            /*
             * buffer size:2048
             */
            mDateFormat = new SimpleDateFormat("[yy-MM-dd hh:mm:ss]: ");
            isLogging = true;
        }
    }

    public static void writeLog(String logs) throws IOException {
        if (mLogDebuger == null) {
            final File file = new File(FileUtil.getBasePath().concat("/debug/")
                    .concat("debug.txt"));
            // An existing file is deleted so that a session started by writeLog begins empty;
            // parent folders are created only when the file is absent.
            if (file.exists()) {
                file.delete();
            } else if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
            mWriter = new BufferedWriter(
                    new FileWriter(file), 2048);
            /*
             * buffer size:2048
             */

            StringBuilder str = (new StringBuilder())
                    .append("\n\n\n\n\n--- System Info ---\n")
                    .append("App version:").append(AppUtil.getVersionName(mContext)).append('\n')
                    .append("Phone Model:").append(Build.MODEL).append('\n')
                    .append("Android version:").append(Build.VERSION.SDK_INT).append('\n')
                    .append("Country:").append(Locale.getDefault().getCountry()).append('\n')
                    .append("Language:").append(Locale.getDefault().getLanguage()).append('\n')
                    .append("---");
            mWriter.write(str.toString());
            mWriter.write("\n");
            // The flush puts the header on disk at once rather than waiting for the 2048-character
            // buffer to fill.
            mWriter.flush();

            mDateFormat = new SimpleDateFormat("[yy-MM-dd hh:mm:ss]: ");
            mLogDebuger = new LogDebuger();
            isLogging = true;
        }

        mLogDebuger.getClass();
        // Each entry has the form "[yy-MM-dd hh:mm:ss]: " followed by the message and a newline;
        // hh is a 12-hour value.
        mWriter.write(mDateFormat.format(new Date()));
        mWriter.write(logs);
        mWriter.write("\n");
        // Flushing after every entry means the buffer only groups the writes made within a single
        // call.
        mWriter.flush();
    }
}
