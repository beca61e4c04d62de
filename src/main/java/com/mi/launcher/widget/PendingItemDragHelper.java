/*
 * Builds and starts the drag shadow when an item from the add list is dragged, choosing bitmap,
 * scale and bounds by item kind. Both widget kinds get a freshly generated preview and narrowed
 * bounds, and a WidgetHostViewLoader is registered on the drag controller. Every other item is
 * treated as a shortcut: its full-resolution icon is scaled to the device icon size, with a drag
 * offset and padding. The start position is then computed from the touch point and bounds and
 * handed to the launcher's drag controller.
 */
package com.mi.launcher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.mi.launcher.DeviceProfile;
import com.mi.launcher.Launcher;
import com.mi.launcher.LauncherAppState;
import com.mi.launcher.PendingAddItemInfo;
import com.mi.launcher.PendingAddKKWidgetInfo;
import com.mi.launcher.PendingAddShortcutInfo;
import com.mi.launcher.PendingAddWidgetInfo;
import com.mi.launcher.Utilities;
import com.mi.launcher.cool.R;
import com.mi.launcher.graphics.DragPreviewProvider;

/**
 * Used as a drag shadow for items in the add list.
 */
public final class PendingItemDragHelper extends DragPreviewProvider {

    /**
     * Read from the cell's tag at construction, so the tag must be a PendingAddItemInfo.
     */
    private final PendingAddItemInfo mAddInfo;

    public PendingItemDragHelper(WidgetCell view) {
        super(view);
        mAddInfo = (PendingAddItemInfo) view.getTag();
    }

    public final void startDrag(Rect previewBounds, int previewBitmapWidth,
            int previewViewWidth, Point touchPoint, WidgetsContainerView callbacks) {
        final WidgetCell view = mView;
        Context context = view.getContext();
        float scale = 1f;
        Bitmap preview;
        Point dragOffset = null;
        Rect dragPadding = null;

        final Launcher launcher = Launcher.getLauncher(context);
        final LauncherAppState app = LauncherAppState.getInstance(context);

        if (mAddInfo instanceof PendingAddWidgetInfo) {
            PendingAddWidgetInfo createWidgetInfo = (PendingAddWidgetInfo) mAddInfo;

            int[] size = launcher.getWorkspace().estimateItemSize(createWidgetInfo);
            // Requests at most 1.25 times the current bitmap width and no more than the estimated
            // workspace width, e.g. bitmap 200 and estimate 400 give 250.
            int previewWidth = Math.min((int) (previewBitmapWidth * 1.25f), size[0]);
            final int[] bmpWidthHeight = new int[1];
            preview = app.getWidgetCache().generateWidgetPreview(launcher, createWidgetInfo.info,
                    previewWidth, null, bmpWidthHeight);
            // The generator writes the width it actually produced into this array, and that width
            // replaces the request.
            previewWidth = bmpWidthHeight[0];

            // Narrow the bounds when the generated preview is smaller than the bitmap width
            if (previewWidth < previewBitmapWidth) {
                // Bitmap 200 and preview 160 give 20 px per side; if the bitmap (200) is wider
                // than the view (100), the pad is converted to view pixels: 20 * 100 / 200 = 10.
                int pad = (previewBitmapWidth - previewWidth) / 2;
                if (previewBitmapWidth > previewViewWidth) {
                    pad = pad * previewViewWidth / previewBitmapWidth;
                }
                previewBounds.left += pad;
                previewBounds.right -= pad;
            }
            
            // This scale maps the preview onto the narrowed bounds.
            scale = (float) previewBounds.width() / preview.getWidth();

            launcher.mDragController.addDragListener(new WidgetHostViewLoader(launcher, view));

        } else if (mAddInfo instanceof PendingAddKKWidgetInfo) {
            // Same steps as the branch above, but the preview comes from providerInfo.
            PendingAddKKWidgetInfo createWidgetInfo = (PendingAddKKWidgetInfo) mAddInfo;

            int[] size = launcher.getWorkspace().estimateItemSize(createWidgetInfo);
            int previewWidth = Math.min((int) (previewBitmapWidth * 1.25f), size[0]);
            final int[] bmpWidthHeight = new int[1];
            preview = app.getWidgetCache().generateWidgetPreview(launcher, createWidgetInfo.providerInfo,
                    previewWidth, null, bmpWidthHeight);
            previewWidth = bmpWidthHeight[0];

            // Narrow the bounds when the generated preview is smaller than the bitmap width
            if (previewWidth < previewBitmapWidth) {
                int pad = (previewBitmapWidth - previewWidth) / 2;
                if (previewBitmapWidth > previewViewWidth) {
                    pad = pad * previewViewWidth / previewBitmapWidth;
                }
                previewBounds.left += pad;
                previewBounds.right -= pad;
            }

            scale = (float) previewBounds.width() / preview.getWidth();

            launcher.mDragController.addDragListener(new WidgetHostViewLoader(launcher, view));

        } else {
            // Any other item type is cast here, so it must be a PendingAddShortcutInfo.
            PendingAddShortcutInfo createShortcutInfo = (PendingAddShortcutInfo) mAddInfo;
            preview = Utilities.createIconBitmap(
                    app.getIconCache().getFullResIcon(createShortcutInfo.shortcutActivityInfo), view.getContext());
            // Shortcuts always occupy one cell.
            createShortcutInfo.spanX = createShortcutInfo.spanY = 1;
            // Scales the icon to the device icon size, e.g. a 96 px bitmap and a 48 px icon give
            // 0.5.
            scale = (float) launcher.getDeviceProfile().iconSizePx / preview.getWidth();

            // Offsets the drag image by half the inherited preview padding on each axis.
            dragOffset = new Point(previewPadding / 2, previewPadding / 2);

            int[] size = launcher.getWorkspace().estimateItemSize(createShortcutInfo.spanX,
                    createShortcutInfo.spanY, true);

            DeviceProfile grid = launcher.getDeviceProfile();
            int iconSize = grid.iconSizePx;
            final int minOffset = launcher.getResources()
                    .getDimensionPixelSize(R.dimen.widget_preview_shortcut_padding);

            // Icons are centered, so just ensure margins on both sides of the icon
            previewBounds.left += minOffset;
            previewBounds.top += minOffset;
            dragPadding = new Rect();
            // Places the icon inside the estimated cell: centered horizontally, and centered
            // vertically above the label. A 100x120 cell with a 48 px icon and 12 px text gives
            // left 26, right 74, top 30, bottom 78.
            dragPadding.left = (size[0] - iconSize) / 2;
            dragPadding.right = dragPadding.left + iconSize;
            dragPadding.top = (size[1] - iconSize - grid.iconTextSizePx) / 2;
            dragPadding.bottom = dragPadding.top + iconSize;
        }

        // Adds half the size change from scaling so the scaled image stays centered, e.g. width
        // 200 at scale 0.5 adds (100 - 200) / 2 = -50.
        int dragLayerX = touchPoint.x + previewBounds.left
                + (int) (((preview.getWidth() * scale) - preview.getWidth()) / 2);
        int dragLayerY = touchPoint.y + previewBounds.top
                + (int) (((preview.getHeight() * scale) - preview.getHeight()) / 2);

        launcher.mDragController.startDrag(preview, dragLayerX, dragLayerY, callbacks, mAddInfo,
                1, dragOffset, dragPadding, scale);
    }
}
