package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;

import com.mi.launcher.LauncherApplication;
import com.welrovan.lib.theme.config.ThemeConfigService;

import java.net.URL;

/** Drawables as bitmaps, and the images of the theme store. */
public final class BitmapUtils {
    /** A canvas for drawing into bitmaps on the main thread (set a bitmap before use). */
    public static final Canvas scratchCanvas = new Canvas();
    /** The same shared canvas. */
    public static final Canvas canvas = scratchCanvas;

    private BitmapUtils() {
    }

    /** Asks the system to uninstall the app. */
    public static void uninstallApp(Context context, String packageName) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_DELETE,
                android.net.Uri.parse("package:" + packageName));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /** A copy of the bitmap with rounded corners (8 dp). */
    public static Bitmap roundCorners(Context context, Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = 8 * context.getResources().getDisplayMetrics().density;
        new Canvas(result).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return result;
    }

    /**
     * An address of the store's catalogue made absolute: relative ones are taken from where the
     * catalogue is served (the setting pref_theme_store_config_url). Empty stays empty.
     */
    public static String toAbsoluteUrl(String url) {
        if (url == null || url.isEmpty() || url.contains("://")) {
            return url;
        }
        try {
            Context context = LauncherApplication.getContext();
            String base = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(ThemeConfigService.PREF_CONFIG_URL, context.getString(com.mi.launcher.cool.R.string.theme_store_config_url));
            if (base == null || base.isEmpty()) {
                return url;
            }
            return new URL(new URL(base), url).toString();
        } catch (Exception e) {
            return url;
        }
    }

    /**
     * The drawable drawn at its own size (1 px where it has none) into a new bitmap, or its own
     * bitmap for a BitmapDrawable; reuse, when given and of that size, is drawn into instead.
     * Null for a null drawable.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, Bitmap reuse) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = reuse != null && reuse.isMutable() && reuse.getWidth() == width && reuse.getHeight() == height
                ? reuse : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
