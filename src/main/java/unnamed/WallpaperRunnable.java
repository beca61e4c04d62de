package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.welrovan.lib.theme.ThemeInstalledView;

/**
 * Sets a wallpaper off the main thread: for the theme list (kind 0), the picture file of a theme
 * (arg is its path); for a screen (the guide), the drawable {@code value} of the resources in arg.
 */
public final class WallpaperRunnable implements Runnable {
    public final int value;
    public final Object target;
    public final Object arg;

    public WallpaperRunnable(int value, Object target, Object arg) {
        this.value = value;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (target instanceof ThemeInstalledView) {
            ThemeInstalledView.setWallpaperFromFile((ThemeInstalledView) target, (String) arg);
            return;
        }
        if (target instanceof Context && arg instanceof Resources) {
            try {
                Bitmap bitmap = BitmapFactory.decodeResource((Resources) arg, value);
                if (bitmap != null) {
                    WallpaperManager.getInstance((Context) target).setBitmap(bitmap);
                }
            } catch (Exception | OutOfMemoryError e) {
                Log.w("WallpaperRunnable", "cannot set the wallpaper", e);
            }
        }
    }
}
