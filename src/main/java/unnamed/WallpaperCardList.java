package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/** The wallpaper cards of a section: the items, the selected one and the view they fill. */
public final class WallpaperCardList {
    public final Context context;
    public final Context layoutContext;
    public final View container;
    public final ArrayList items = new ArrayList();
    public int selectedIndex = -1;

    /** The screen's height over its width: a card shows the wallpaper in the screen's shape. */
    public static float getAspectRatio(Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels == 0 ? 1f : (float) metrics.heightPixels / metrics.widthPixels;
    }

    public WallpaperCardList(Context context, View container) {
        this.context = context;
        this.layoutContext = context;
        this.container = container;
    }
}
