package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.core.graphics.drawable.DrawableKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Resource helpers. */
public final class ReceiverUtils {
    /** The application's receiver callback, set once at start. */
    public static ReceiverCallback callback;

    private ReceiverUtils() {
    }

    /** The theme picker's themed-icon switch. */
    public static ThemeManager getThemeManager() {
        return ThemeManager.INSTANCE;
    }

    /**
     * Launches a coroutine in scope (Kotlin's {@code launch} with defaults): bit 1 of mask leaves
     * the context empty, bit 2 starts it the default way.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block,
            int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /**
     * The drawable drawn into a new bitmap (core-ktx's Drawable.toBitmap with defaults): bit 1 of
     * mask takes the drawable's own width, bit 2 its own height, bit 4 the default ARGB_8888.
     */
    public static Bitmap toBitmap(Drawable drawable, int width, int height, int mask) {
        if ((mask & 1) != 0) {
            width = drawable.getIntrinsicWidth();
        }
        if ((mask & 2) != 0) {
            height = drawable.getIntrinsicHeight();
        }
        return DrawableKt.toBitmap(drawable, width, height, null);
    }

    /** The colour of a resource, resolved against the context's theme where the platform allows it. */
    public static int getColor(Context context, int resId) {
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColor(resId);
        }
        return context.getResources().getColor(resId);
    }

    /**
     * Registers a receiver; flags is 2 (exported) or 4 (not exported), passed on where the
     * platform (API 33+) asks for it.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return registerReceiverCompat(context, receiver, filter, null, null, flags);
    }

    /** The same as registerReceiver, under the name the switch widgets use. */
    public static Intent register(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return registerReceiverCompat(context, receiver, filter, null, null, flags);
    }

    /** The same as registerReceiver, under the name the free-style widget uses. */
    public static Intent registerReceiverWithFlags(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return registerReceiverCompat(context, receiver, filter, null, null, flags);
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return registerReceiverCompat(context, receiver, filter, null, null, flags);
    }

    /** The same as registerReceiverCompat, under the name the battery widgets use (a null receiver reads the sticky battery intent). */
    public static Intent registerBatteryReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter,
            String permission, Handler handler, int flags) {
        return registerReceiverCompat(context, receiver, filter, permission, handler, flags);
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter,
            String permission, Handler handler, int flags) {
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, permission, handler, flags);
        }
        return context.registerReceiver(receiver, filter, permission, handler);
    }

    /** True when a file or folder exists at the path. */
    public static boolean existsAt(String path) {
        return path != null && new java.io.File(path).exists();
    }

    /** True when the folder (or file) exists and can be read. */
    public static boolean isReadable(java.io.File file) {
        return file != null && file.exists() && file.canRead();
    }

    /** Deletes the file, or the folder with everything in it; a missing path is fine. */
    public static void deleteFile(String path) {
        if (path != null) {
            deleteTree(new java.io.File(path));
        }
    }

    private static void deleteTree(java.io.File file) {
        java.io.File[] children = file.listFiles();
        if (children != null) {
            for (java.io.File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** Breath light colours used until the user saves others. */
    public static final int[] DEFAULT_BREATH_LIGHT_COLORS = {
            0xFFFF0000, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50, 0xFF00BCD4, 0xFF2196F3, 0xFF9C27B0
    };

    /**
     * The breath light colours stored as a ';'-terminated list of signed ARGB ints
     * ("-65536;-16711936;"); the defaults when nothing (or nothing readable) is stored.
     */
    public static int[] getBreathLightColors(Context context) {
        String stored = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_breath_light_colors", null);
        if (!TextUtils.isEmpty(stored)) {
            String[] parts = stored.split(";");
            int[] colors = new int[parts.length];
            try {
                for (int i = 0; i < parts.length; i++) {
                    colors[i] = Integer.parseInt(parts[i].trim());
                }
                return colors;
            } catch (NumberFormatException ignored) {
            }
        }
        return DEFAULT_BREATH_LIGHT_COLORS.clone();
    }

    /** The name of the live effect shown over the home screen ("none" when there is none). */
    public static String getLiveEffectName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_live_effect_name", "none");
    }

    /** The name of the photo effect chosen ("none" when there is none). */
    public static String getPhotoEffectName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_photo_effect_name", "none");
    }

    /** Makes a live effect category ("weathers", "flower", ...) the live effect shown. */
    public static void setLiveEffectCategory(Context context, String category) {
        PreferenceStore.getInstance(context).putString(PreferenceStore.getPreferenceName(context), "pref_live_effect_name", category);
    }

    /** Stores the live effect chosen in the wallpaper tab of the live effect list. */
    public static void setLiveEffectName(Context context, String name) {
        setLiveEffectCategory(context, name);
    }

    /** Makes the named effect the live effect shown after its settings changed. */
    public static void notifyEffectChanged(Context context, String name) {
        setLiveEffectCategory(context, name);
    }

    /** Deletes the file, or the folder with all it holds; a missing path is left alone. */
    public static void deletePath(String path) {
        deleteRecursive(new java.io.File(path));
    }

    private static void deleteRecursive(java.io.File file) {
        java.io.File[] children = file.listFiles();
        if (children != null) {
            for (java.io.File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }
}
