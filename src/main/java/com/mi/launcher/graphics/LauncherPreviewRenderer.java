/*
 * Builds a detached view tree for a home screen preview. A vertical LinearLayout holds a workspace
 * CellLayout on the launcher grid above a one-row dock CellLayout. Each shortcut in the data model
 * is added as a BubbleTextView, either to the dock or, if it is on the first workspace screen, to
 * the page. The tree is wrapped in a FrameLayout that is measured and laid out at the display
 * size, so it has a size without being attached to a window.
 */
package com.mi.launcher.graphics;

import android.app.WallpaperColors;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mi.launcher.BubbleTextView;
import com.mi.launcher.CellLayout;
import com.mi.launcher.DeviceProfile;
import com.mi.launcher.ItemInfo;
import com.mi.launcher.LauncherAppState;
import com.mi.launcher.LauncherSettings;
import com.mi.launcher.ShortcutInfo;
import com.mi.launcher.mode.BgDataModel;

/**
 * Draws a still picture of the home screen for a preview: the first page's apps and shortcuts
 * and the dock, on the launcher's grid, at the display's size.
 */
public class LauncherPreviewRenderer {

    /** The context a preview is made in; its resources are released when the preview goes. */
    public static class PreviewContext extends ContextWrapper {
        public PreviewContext(Context base) {
            super(base);
        }

        /** The preview is gone. */
        public void onDestroy() {
        }
    }

    private final Context mContext;
    private final WallpaperColors mWallpaperColors;

    public LauncherPreviewRenderer(Context context, WallpaperColors wallpaperColors) {
        mContext = context;
        mWallpaperColors = wallpaperColors;
    }

    /** The preview view, measured and laid out at the display's size. */
    public View getRenderedView(BgDataModel dataModel, ArrayMap widgetProviders) {
        LauncherAppState app = LauncherAppState.getInstance(mContext);
        DeviceProfile grid = app.getDynamicGrid().getDeviceProfile();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        CellLayout page = new CellLayout(mContext);
        page.setGridSize((int) grid.numColumns, (int) grid.numRows);
        CellLayout dock = new CellLayout(mContext);
        dock.setIsHotseat(true);
        // At least one dock column, so a profile with no hotseat icons still gets a valid one-cell
        // grid.
        int dockCount = Math.max(1, (int) grid.numHotseatIcons);
        dock.setGridSize(dockCount, 1);
        // With height 0 and weight 1, the page takes whatever height is left after the dock's
        // fixed height of two icon sizes.
        root.addView(page, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(dock, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                grid.iconSizePx * 2));

        // Only the first listed screen is previewed; with no screens, 0 is used as the screen id.
        long firstScreen = dataModel.workspaceScreens.isEmpty() ? 0 : dataModel.workspaceScreens.get(0);
        for (ItemInfo item : dataModel.workspaceItems) {
            // Only ShortcutInfo items are drawn; widgets, folders and other item types are
            // skipped.
            if (!(item instanceof ShortcutInfo)) {
                continue;
            }
            CellLayout target;
            // Dock items are placed by cell alone, whatever their screen id.
            if (item.container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
                target = dock;
            } else if (item.container == LauncherSettings.Favorites.CONTAINER_DESKTOP && item.screenId == firstScreen) {
                target = page;
            } else {
                continue;
            }
            BubbleTextView icon = new BubbleTextView(mContext);
            icon.applyFromShortcutInfo((ShortcutInfo) item, app.getIconCache());
            // Spans below 1 are raised to 1, so every shortcut still takes at least one cell.
            target.addView(icon, new CellLayout.LayoutParams(item.cellX, item.cellY,
                    Math.max(1, item.spanX), Math.max(1, item.spanY)));
        }

        FrameLayout frame = new FrameLayout(mContext);
        frame.addView(root, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // EXACTLY specs at the display size, for example 1080 by 2340, followed by layout at the
        // same size, so the caller gets a tree that is already sized and positioned.
        frame.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, dm.widthPixels, dm.heightPixels);
        return frame;
    }
}
