package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * Keeps the quote widget's daily image: type 3 quotes keep a fixed image; other types move to the
 * next cached image once per day.
 */
public final class QuoteManager {
    public final Context context;
    public final int type;

    public QuoteManager(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /** Moves current_image_index to the next cached image when dayKey differs from the last refresh day. */
    public void refreshQuote(SharedPreferences prefs, int dayKey) {
        if (prefs.getInt("last_refresh_day", -1) == dayKey) {
            return;
        }
        File cacheDir = new File(context.getCacheDir(), "quote_images");
        File[] files = cacheDir.listFiles(new ImageFileFilter(1));
        int count = files == null ? 0 : files.length;
        SharedPreferences.Editor editor = prefs.edit().putInt("last_refresh_day", dayKey);
        if (count > 0 && type != 3) {
            int next = (prefs.getInt("current_image_index", -1) + 1) % count;
            editor.putInt("current_image_index", next);
        }
        editor.apply();
    }
}
