package unnamed;

import androidx.lifecycle.Observer;

/** The wallpaper changed (mode 1): the wallpaper tab's local page lists its wallpapers again. */
public final class WallpaperChangeObserver implements Observer<Object> {
    public final int mode;
    private final WallpaperFragment fragment;

    public WallpaperChangeObserver(int mode, WallpaperFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        if (fragment.localView != null) {
            new Thread(new BackgroundTask(5, fragment.localView)).start();
        }
    }
}
