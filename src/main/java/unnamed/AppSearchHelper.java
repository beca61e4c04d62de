package unnamed;

import android.content.Context;

import com.mi.launcher.AppInfo;
import com.mi.launcher.LauncherAppState;
import com.mi.launcher.LauncherModel;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Finds installed apps by the digits of a phone keypad (T9): a query of digits matches an app when
 * its title, typed on the keypad, holds those digits, or when the first letters of its words,
 * typed on the keypad, begin with them. Apps whose title begins with the digits come first.
 */
public final class AppSearchHelper {
    private static AppSearchHelper sInstance;
    private final Context mContext;

    private AppSearchHelper(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized AppSearchHelper getInstance(Context context) {
        // A new application (the process started again) gets a helper of its own.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new AppSearchHelper(context);
        }
        return sInstance;
    }

    /** Adds to result the installed apps that the keypad digits of query match. */
    public void search(String query, ArrayList<AppInfo> result) {
        String digits = toKeypadDigits(query);
        if (digits.isEmpty()) {
            return;
        }
        LauncherModel model = LauncherAppState.getInstance(mContext).getModel();
        ArrayList<AppInfo> apps;
        synchronized (model.mBgAllAppsList) {
            apps = new ArrayList<AppInfo>(model.mBgAllAppsList.data);
        }
        ArrayList<AppInfo> starts = new ArrayList<AppInfo>();
        ArrayList<AppInfo> others = new ArrayList<AppInfo>();
        for (AppInfo app : apps) {
            if (app.title == null) {
                continue;
            }
            String title = app.title.toString();
            String full = toKeypadDigits(title);
            if (full.startsWith(digits)) {
                starts.add(app);
            } else if (full.contains(digits) || initials(title).startsWith(digits)) {
                others.add(app);
            }
        }
        result.addAll(starts);
        result.addAll(others);
    }

    /** The keypad digits of the letters and digits of text; other characters are left out. */
    static String toKeypadDigits(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toLowerCase(Locale.ROOT).toCharArray()) {
            char d = keypadDigit(c);
            if (d != 0) {
                sb.append(d);
            }
        }
        return sb.toString();
    }

    private static String initials(String title) {
        StringBuilder sb = new StringBuilder();
        for (String word : title.trim().split("\\s+")) {
            if (!word.isEmpty()) {
                char d = keypadDigit(Character.toLowerCase(word.charAt(0)));
                if (d != 0) {
                    sb.append(d);
                }
            }
        }
        return sb.toString();
    }

    private static char keypadDigit(char c) {
        if (c >= '0' && c <= '9') {
            return c;
        }
        if (c < 'a' || c > 'z') {
            return 0;
        }
        if (c <= 'c') return '2';
        if (c <= 'f') return '3';
        if (c <= 'i') return '4';
        if (c <= 'l') return '5';
        if (c <= 'o') return '6';
        if (c <= 's') return '7';
        if (c <= 'v') return '8';
        return '9';
    }
}
