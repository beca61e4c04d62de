package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.welrovan.lib.theme.WallpaperLocalView;

import java.util.ArrayList;

/**
 * Background work of the store and the guide. Mode 5: the wallpaper tab's local page lists the
 * wallpapers on the device, then shows them. Mode 0 (after the first guide) has no work of its
 * own.
 */
public final class BackgroundTask implements Runnable {
    public final int mode;
    public final Object target;

    public BackgroundTask(int mode) {
        this(mode, null);
    }

    public BackgroundTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        if (mode == 5) {
            WallpaperLocalView view = (WallpaperLocalView) target;
            ArrayList<String> wallpapers = view.repository != null
                    ? view.repository.getLocalWallpapers() : StoragePaths.getLocalWallpapers();
            new Handler(Looper.getMainLooper()).post(() -> {
                view.wallpapers = wallpapers;
                if (view.adapter != null) {
                    view.adapter.notifyDataSetChanged();
                }
            });
        }
    }
}
