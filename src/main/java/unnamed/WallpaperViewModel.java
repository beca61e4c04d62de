package unnamed;

import android.content.Context;

import com.welrovan.lib.theme.util.ThemeRepository;

/** The wallpaper tab's data: fetches the store's wallpaper list, then tells the tab. */
public class WallpaperViewModel extends CloseableViewModel {
    public WallpaperViewModel() {
    }

    /** version: the list version the store has seen (the list is fetched either way). */
    public void load(Context context, int version) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            ThemeRepository.fetchWallpaperConfig(app);
            WallpaperEvents.themeUpdated.postValue(version);
        }, "wallpaper-catalogue").start();
    }
}
