package unnamed;

import androidx.lifecycle.Observer;

/** The store's wallpaper list was updated (mode 2): the online page shows it. */
public final class ThemeUpdateObserver implements Observer<Object> {
    public final int mode;
    private final WallpaperFragment fragment;

    public ThemeUpdateObserver(int mode, WallpaperFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        if (fragment.onlineView != null) {
            fragment.onlineView.update();
        }
    }
}
