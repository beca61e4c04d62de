package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.welrovan.lib.theme.view.WallpaperOnlineView;

/**
 * The wallpaper tab's online page: the store's wallpapers (from its cached list) in a grid;
 * tapping one sets it.
 */
public final class WallpaperHandler extends FrameLayout {
    /** False once the tab is gone. */
    public boolean active = true;
    private final WallpaperOnlineView onlineView;

    public WallpaperHandler(Activity activity) {
        super(activity);
        onlineView = new WallpaperOnlineView(activity, null);
        onlineView.setupGrid(null);
        onlineView.initAdapter();
        addView(onlineView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the list again (as cached). */
    public void refresh() {
        if (active) {
            onlineView.refreshWallpapers(false);
        }
    }

    /** The list was fetched anew. */
    public void update() {
        refresh();
    }
}
