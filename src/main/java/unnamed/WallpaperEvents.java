package unnamed;

import androidx.lifecycle.MutableLiveData;

/** Events of the wallpaper tab: the wallpaper changed, and the store's wallpaper list was updated. */
public final class WallpaperEvents {
    public static final MutableLiveData<Object> wallpaperChanged = new MutableLiveData<>();
    public static final MutableLiveData<Object> themeUpdated = new MutableLiveData<>();

    private WallpaperEvents() {
    }
}
