package com.mi.launcher.data;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.List;

import unnamed.UserFontDbHelper;

/**
 * The font the user chose for icon labels. The preference "pref_theme_select_font" holds it as
 * "FAMILY;STYLE;source;packageName;fontPath;", for example "SANS_SERIF;Light;system;null;null;"
 * for a system font, or a font file of a font app or on storage.
 */
public final class UserFonts {
    static final String PREF_SELECT_FONT = "pref_theme_select_font";
    static final String DEFAULT_FONT = "DEFAULT;NORMAL;system;null;null;";

    private static UserFonts sInstance;

    /** Set to stop a running scan; read by the scan thread. */
    private volatile boolean mStopScan;

    private UserFonts() {
    }

    /** The one font scanner of the app. */
    public static synchronized UserFonts GetInstance() {
        if (sInstance == null) {
            sInstance = new UserFonts();
        }
        return sInstance;
    }

    /** Stops a running scan after the package being scanned. */
    public void StopScaning() {
        mStopScan = true;
    }

    /**
     * Looks through the installed apps for font files in their assets ("fonts/*.ttf" or ".otf")
     * on a background thread, and stores them in the user font database (replacing the earlier
     * scan). The handler gets a message per app (arg1 1, the package), per font app found (arg1
     * 2, the count) and at the end (arg1 3, whether fonts were saved); obj is a
     * UserFonts$WorkerArgs.
     */
    public void ScanAvailablePkg(Context context, Handler handler) {
        mStopScan = false;
        final Context app = context.getApplicationContext();
        new Thread(() -> {
            PackageManager pm = app.getPackageManager();
            List<ApplicationInfo> apps = pm.getInstalledApplications(0);
            UserFontDbHelper helper = new UserFontDbHelper(app);
            int fontApps = 0;
            boolean saved = false;
            try {
                SQLiteDatabase db = helper.getWritableDatabase();
                db.delete(UserFontDbHelper.TABLE, null, null);
                for (ApplicationInfo info : apps) {
                    if (mStopScan) {
                        break;
                    }
                    send(handler, 1, info.packageName, fontApps, false);
                    String[] fonts;
                    try {
                        fonts = app.createPackageContext(info.packageName, 0).getAssets().list("fonts");
                    } catch (Exception e) {
                        continue;
                    }
                    boolean found = false;
                    if (fonts != null) {
                        for (String font : fonts) {
                            String lower = font.toLowerCase();
                            if (!lower.endsWith(".ttf") && !lower.endsWith(".otf")) {
                                continue;
                            }
                            ContentValues values = new ContentValues();
                            values.put("appName", String.valueOf(pm.getApplicationLabel(info)));
                            values.put("pkgName", info.packageName);
                            values.put("FontName", font.substring(0, font.length() - 4));
                            values.put("path", "fonts/" + font);
                            db.insert(UserFontDbHelper.TABLE, null, values);
                            found = true;
                            saved = true;
                        }
                    }
                    if (found) {
                        fontApps++;
                        send(handler, 2, info.packageName, fontApps, false);
                    }
                }
            } catch (Exception e) {
                Log.w("Launcher.UserFonts", "Font scan failed", e);
            } finally {
                helper.close();
            }
            send(handler, 3, null, fontApps, saved);
        }, "font-scan").start();
    }

    private static void send(Handler handler, int what, String pkg, int count, boolean saved) {
        UserFonts$WorkerArgs args = new UserFonts$WorkerArgs();
        args.PkgName = pkg;
        args.PkgCount = count;
        args.isSave = saved;
        Message message = handler.obtainMessage();
        message.arg1 = what;
        message.obj = args;
        handler.sendMessage(message);
    }

    private static String[] selectedFont(Context context) {
        String value = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREF_SELECT_FONT, DEFAULT_FONT);
        if (TextUtils.isEmpty(value)) {
            value = DEFAULT_FONT;
        }
        String[] parts = value.split(";", -1);
        if (parts.length < 5) {
            parts = DEFAULT_FONT.split(";", -1);
        }
        return parts;
    }

    /** The chosen typeface; the default one when it cannot be loaded. */
    public static Typeface getTypefaceFromPref(Context context) {
        String[] font = selectedFont(context);
        return getTypefaceFromSelect(context, font[0], font[1], font[2], font[3], font[4], Typeface.DEFAULT);
    }

    /**
     * The typeface of one font: a system family when source is "system", else a font file on
     * storage or in the assets of the app packageName; fallback when it cannot be loaded.
     */
    public static Typeface getTypefaceFromSelect(Context context, String family, String style, String source,
                                                 String packageName, String fontPath, Typeface fallback) {
        Typeface typeface = null;
        if ("system".equals(source)) {
            typeface = systemTypeface(family, style);
        } else {
            try {
                if (!isNull(fontPath) && new File(fontPath).isFile()) {
                    typeface = Typeface.createFromFile(fontPath);
                } else if (!isNull(packageName) && !isNull(fontPath)) {
                    Context fontContext = context.createPackageContext(packageName, 0);
                    typeface = Typeface.createFromAsset(fontContext.getAssets(), fontPath);
                }
            } catch (Exception e) {
                Log.w("Launcher.UserFonts", "Font " + family + " cannot be loaded", e);
                typeface = null;
            }
        }
        return typeface != null ? typeface : fallback;
    }

    /** The Typeface style (NORMAL, BOLD ...) of the chosen font. */
    public static int getTypefaceStyleFromPref(Context context) {
        return getFontStyleInte(selectedFont(context)[1]);
    }

    /** The Typeface style constant of a style name; NORMAL for the weights (Light, Thin ...). */
    public static int getFontStyleInte(String style) {
        if ("BOLD".equalsIgnoreCase(style)) {
            return Typeface.BOLD;
        }
        if ("ITALIC".equalsIgnoreCase(style)) {
            return Typeface.ITALIC;
        }
        if ("BOLD_ITALIC".equalsIgnoreCase(style)) {
            return Typeface.BOLD_ITALIC;
        }
        return Typeface.NORMAL;
    }

    private static Typeface systemTypeface(String family, String style) {
        String name;
        if ("SANS_SERIF".equals(family)) {
            name = "sans-serif";
        } else if ("SERIF".equals(family)) {
            name = "serif";
        } else if ("MONOSPACE".equals(family)) {
            name = "monospace";
        } else {
            return Typeface.create(Typeface.DEFAULT, getFontStyleInte(style));
        }
        if ("Light".equals(style)) {
            name += "-light";
        } else if ("Condensed".equals(style)) {
            name += "-condensed";
        } else if ("Thin".equals(style)) {
            name += "-thin";
        }
        return Typeface.create(name, getFontStyleInte(style));
    }

    private static boolean isNull(String s) {
        return TextUtils.isEmpty(s) || "null".equals(s);
    }
}
