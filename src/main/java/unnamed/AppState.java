package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.InputStream;

/** Loads pictures the user picked. */
public final class AppState {
    /** The built-in widgets of the application, set when it starts. */
    public static com.mi.launcher.widget.CoolBuiltinWidgetProvider widgetProvider;

    private static final android.os.Handler MAIN = new android.os.Handler(android.os.Looper.getMainLooper());

    /** Logs a failure the caller recovers from. */
    public static void logError(String tag, String message, Exception e) {
        android.util.Log.e(tag, message, e);
    }

    /** Runs task on the background pool, then done on the main thread. */
    public static void runAsync(Runnable task, Runnable done) {
        BackgroundExecutor.execute(() -> {
            task.run();
            MAIN.post(done);
        });
    }

    private AppState() {
    }

    /**
     * Opens the picked content at uri: first is its stream (null when it cannot be opened), second
     * its MIME type as the resolver reports it (null when unknown).
     */
    public static android.util.Pair<InputStream, String> openInput(Context context, Uri uri) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
        } catch (Exception e) {
            // unreadable: first stays null
        }
        return new android.util.Pair<>(in, context.getContentResolver().getType(uri));
    }

    /**
     * The picture at path, a file path or a content/file Uri; null when the path is empty or
     * cannot be read.
     */
    public static Bitmap loadBitmap(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (path.startsWith("content:") || path.startsWith("file:")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
                return in == null ? null : BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return null;
            }
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Runs work on the background pool, then done on the main thread once work has finished
     * (also when work threw; runAsync skips done then).
     */
    public static void execute(Runnable work, Runnable done) {
        BackgroundExecutor.execute(() -> {
            try {
                work.run();
            } finally {
                if (done != null) {
                    MAIN.post(done);
                }
            }
        });
    }

    /**
     * The advertised apps the drawer's suggestion row may show. They came from an ad network that
     * is not part of this build, so there are none.
     */
    public static java.util.ArrayList getRecommendApps(Context context) {
        return new java.util.ArrayList();
    }
}
