package com.mi.launcher;

import android.animation.ValueAnimator;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The frame drawn around a home screen widget while it is resized, with a handle on each edge the
 * widget can be resized along. The drag layer hands it the drags of a handle: the edge follows the
 * finger, and once let go the widget takes the cells the edge reached, within its minimum and
 * maximum span and the free cells of its page; the new span is saved, a system widget is told its
 * new size, and the frame snaps onto the widget.
 */
public class AppWidgetResizeFrame extends FrameLayout {
    private final Launcher mLauncher;
    private final View mWidgetView;
    private final CellLayout mCellLayout;
    private final DragLayer mDragLayer;
    private final int mResizeMode;
    private final int mMinSpanX;
    private final int mMinSpanY;
    private final int mMaxSpanX;
    private final int mMaxSpanY;
    /** How far from an edge, in pixels, a touch still takes that edge's handle. */
    private final int mTouchTargetWidth;

    private boolean mLeftBorderActive;
    private boolean mRightBorderActive;
    private boolean mTopBorderActive;
    private boolean mBottomBorderActive;
    /** The frame's bounds when the drag of a handle began. */
    private final Rect mBase = new Rect();
    private int mDeltaX;
    private int mDeltaY;

    public AppWidgetResizeFrame(Context context, View widgetView, CellLayout cellLayout, DragLayer dragLayer) {
        super(context);
        mLauncher = (Launcher) context;
        mWidgetView = widgetView;
        mCellLayout = cellLayout;
        mDragLayer = dragLayer;
        setBackgroundResource(com.mi.launcher.cool.R.drawable.widget_resize_frame);

        // A system widget resizes along the directions its provider allows, from its minimum
        // resize size to its maximum one; a built-in widget both ways, from its kind's minimum span
        // up to the whole page.
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) widgetView.getLayoutParams();
        AppWidgetProviderInfo provider = widgetView instanceof AppWidgetHostView
                ? ((AppWidgetHostView) widgetView).getAppWidgetInfo() : null;
        int minSpanX;
        int minSpanY;
        int maxSpanX = cellLayout.getCountX();
        int maxSpanY = cellLayout.getCountY();
        if (provider != null) {
            mResizeMode = provider.resizeMode;
            int[] minSpan = Launcher.getSpanForWidget(mLauncher, provider.provider,
                    provider.minResizeWidth > 0 ? provider.minResizeWidth : provider.minWidth,
                    provider.minResizeHeight > 0 ? provider.minResizeHeight : provider.minHeight);
            minSpanX = minSpan[0];
            minSpanY = minSpan[1];
            Rect padding = AppWidgetHostView.getDefaultPaddingForWidget(context, provider.provider, null);
            if (provider.maxResizeWidth > 0) {
                maxSpanX = (provider.maxResizeWidth + padding.left + padding.right) / cellLayout.getCellWidth();
            }
            if (provider.maxResizeHeight > 0) {
                maxSpanY = (provider.maxResizeHeight + padding.top + padding.bottom) / cellLayout.getCellHeight();
            }
        } else {
            mResizeMode = AppWidgetProviderInfo.RESIZE_BOTH;
            Point minSpan = LauncherKKWidgetHost.getKKWidgetMinSpan(((LauncherAppWidgetInfo) widgetView.getTag()).appWidgetId);
            minSpanX = minSpan.x;
            minSpanY = minSpan.y;
        }
        // The span the widget has now always stays allowed.
        mMinSpanX = Math.min(minSpanX, lp.cellHSpan);
        mMinSpanY = Math.min(minSpanY, lp.cellVSpan);
        mMaxSpanX = Math.max(maxSpanX, lp.cellHSpan);
        mMaxSpanY = Math.max(maxSpanY, lp.cellVSpan);

        float density = getResources().getDisplayMetrics().density;
        mTouchTargetWidth = (int) (24 * density);
        boolean horizontal = (mResizeMode & AppWidgetProviderInfo.RESIZE_HORIZONTAL) != 0;
        boolean vertical = (mResizeMode & AppWidgetProviderInfo.RESIZE_VERTICAL) != 0;
        addHandle(Gravity.LEFT | Gravity.CENTER_VERTICAL, horizontal);
        addHandle(Gravity.RIGHT | Gravity.CENTER_VERTICAL, horizontal);
        addHandle(Gravity.TOP | Gravity.CENTER_HORIZONTAL, vertical);
        addHandle(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, vertical);
    }

    private void addHandle(int gravity, boolean shown) {
        ImageView handle = new ImageView(getContext());
        handle.setImageResource(com.mi.launcher.cool.R.drawable.widget_resize_handle);
        handle.setVisibility(shown ? VISIBLE : GONE);
        int size = mTouchTargetWidth * 2 / 3;
        addView(handle, new LayoutParams(size, size, gravity));
    }

    /**
     * Starts the drag of the handles near the point (in this frame's coordinates).
     *
     * @return false when the point is near no handle the widget can be resized by
     */
    public boolean beginResizeIfPointInRegion(int x, int y) {
        if (x < 0 || y < 0 || x >= getWidth() || y >= getHeight()) {
            return false;
        }
        boolean horizontal = (mResizeMode & AppWidgetProviderInfo.RESIZE_HORIZONTAL) != 0;
        boolean vertical = (mResizeMode & AppWidgetProviderInfo.RESIZE_VERTICAL) != 0;
        mLeftBorderActive = x < mTouchTargetWidth && horizontal;
        mRightBorderActive = !mLeftBorderActive && x >= getWidth() - mTouchTargetWidth && horizontal;
        mTopBorderActive = y < mTouchTargetWidth && vertical;
        mBottomBorderActive = !mTopBorderActive && y >= getHeight() - mTouchTargetWidth && vertical;
        DragLayer.LayoutParams lp = (DragLayer.LayoutParams) getLayoutParams();
        mBase.set(lp.x, lp.y, lp.x + lp.width, lp.y + lp.height);
        mDeltaX = 0;
        mDeltaY = 0;
        return mLeftBorderActive || mRightBorderActive || mTopBorderActive || mBottomBorderActive;
    }

    /** Moves the dragged edges by the finger's move since the drag began (never past each other). */
    public void visualizeResizeForDelta(int deltaX, int deltaY) {
        DragLayer.LayoutParams lp = (DragLayer.LayoutParams) getLayoutParams();
        int least = 2 * mTouchTargetWidth;
        mDeltaX = deltaX;
        mDeltaY = deltaY;
        if (mLeftBorderActive) {
            lp.x = Math.min(mBase.left + deltaX, mBase.right - least);
            lp.width = mBase.right - lp.x;
        } else if (mRightBorderActive) {
            lp.width = Math.max(mBase.width() + deltaX, least);
        }
        if (mTopBorderActive) {
            lp.y = Math.min(mBase.top + deltaY, mBase.bottom - least);
            lp.height = mBase.bottom - lp.y;
        } else if (mBottomBorderActive) {
            lp.height = Math.max(mBase.height() + deltaY, least);
        }
        requestLayout();
    }

    /**
     * The drag of a handle ended: the widget takes the cells its dragged edges reached, stepping
     * back a cell at a time, widest first, while they would leave the page or cover another item.
     */
    public void onTouchUp() {
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) mWidgetView.getLayoutParams();
        float scale = mDragLayer.getDescendantCoordRelativeToSelf(mCellLayout, new int[2]);
        int cellsX = Math.round(mDeltaX / (mCellLayout.getCellWidth() * scale));
        int cellsY = Math.round(mDeltaY / (mCellLayout.getCellHeight() * scale));
        int spanX = lp.cellHSpan + (mLeftBorderActive ? -cellsX : mRightBorderActive ? cellsX : 0);
        int spanY = lp.cellVSpan + (mTopBorderActive ? -cellsY : mBottomBorderActive ? cellsY : 0);
        spanX = Math.max(mMinSpanX, Math.min(mMaxSpanX, spanX));
        spanY = Math.max(mMinSpanY, Math.min(mMaxSpanY, spanY));
        mCellLayout.markCellsAsUnoccupiedForView(mWidgetView);
        int cellX = mLeftBorderActive ? lp.cellX + lp.cellHSpan - spanX : lp.cellX;
        int cellY = mTopBorderActive ? lp.cellY + lp.cellVSpan - spanY : lp.cellY;
        while (!mCellLayout.isRegionVacant(cellX, cellY, spanX, spanY)
                && (spanX != lp.cellHSpan || spanY != lp.cellVSpan)) {
            if (spanX != lp.cellHSpan) {
                spanX += spanX < lp.cellHSpan ? 1 : -1;
            } else {
                spanY += spanY < lp.cellVSpan ? 1 : -1;
            }
            cellX = mLeftBorderActive ? lp.cellX + lp.cellHSpan - spanX : lp.cellX;
            cellY = mTopBorderActive ? lp.cellY + lp.cellVSpan - spanY : lp.cellY;
        }
        boolean changed = cellX != lp.cellX || cellY != lp.cellY || spanX != lp.cellHSpan || spanY != lp.cellVSpan;
        lp.cellX = cellX;
        lp.cellY = cellY;
        lp.cellHSpan = spanX;
        lp.cellVSpan = spanY;
        mCellLayout.markCellsAsOccupiedForView(mWidgetView);
        if (changed) {
            ItemInfo info = (ItemInfo) mWidgetView.getTag();
            info.cellX = cellX;
            info.cellY = cellY;
            info.spanX = spanX;
            info.spanY = spanY;
            LauncherModel.updateItemInDatabase(mLauncher, info);
            if (mWidgetView instanceof AppWidgetHostView && ((AppWidgetHostView) mWidgetView).getAppWidgetInfo() != null) {
                Rect size = getWidgetSizeRanges(mLauncher, spanX, spanY, null);
                ((AppWidgetHostView) mWidgetView).updateAppWidgetSize(null, size.left, size.top, size.right, size.bottom);
            }
            mWidgetView.requestLayout();
        }
        post(new Folder$8(1, this));
    }

    /** Moves the frame onto the cells the widget takes (animated: slides there). */
    public void snapToWidget(boolean animate) {
        DragLayer.LayoutParams lp = (DragLayer.LayoutParams) getLayoutParams();
        CellLayout.LayoutParams cell = (CellLayout.LayoutParams) mWidgetView.getLayoutParams();
        int[] pos = new int[2];
        mCellLayout.cellToPoint(cell.cellX, cell.cellY, pos);
        float scale = mDragLayer.getDescendantCoordRelativeToSelf(mCellLayout, pos);
        Rect to = new Rect(pos[0], pos[1], pos[0] + (int) (cell.cellHSpan * mCellLayout.getCellWidth() * scale),
                pos[1] + (int) (cell.cellVSpan * mCellLayout.getCellHeight() * scale));
        if (!animate) {
            lp.x = to.left;
            lp.y = to.top;
            lp.width = to.width();
            lp.height = to.height();
            requestLayout();
            return;
        }
        Rect from = new Rect(lp.x, lp.y, lp.x + lp.width, lp.y + lp.height);
        ValueAnimator snap = ValueAnimator.ofFloat(0f, 1f).setDuration(150);
        snap.addUpdateListener(a -> {
            float f = a.getAnimatedFraction();
            lp.x = from.left + Math.round((to.left - from.left) * f);
            lp.y = from.top + Math.round((to.top - from.top) * f);
            lp.width = from.width() + Math.round((to.width() - from.width()) * f);
            lp.height = from.height() + Math.round((to.height() - from.height()) * f);
        });
        snap.addUpdateListener(new Workspace$6(this, 1));
        snap.start();
    }

    /**
     * The size range, in dp, of a widget spanning spanX x spanY cells of the home screen's pages:
     * {min width, min height, max width, max height} as left, top, right, bottom. The launcher's
     * cells are the same size in both orientations, so min and max agree.
     */
    public static Rect getWidgetSizeRanges(Launcher launcher, int spanX, int spanY, Rect rect) {
        if (rect == null) {
            rect = new Rect();
        }
        DeviceProfile grid = LauncherAppState.getInstance(launcher).getDynamicGrid().getDeviceProfile();
        int cellWidth = grid.cellWidthPx;
        int cellHeight = grid.cellHeightPx;
        Workspace workspace = launcher.getWorkspace();
        if (workspace != null && workspace.getChildAt(workspace.getCurrentPage()) instanceof CellLayout) {
            // Once a page is laid out, its cells are the size a widget really gets.
            CellLayout page = (CellLayout) workspace.getChildAt(workspace.getCurrentPage());
            if (page.getCellWidth() > 0 && page.getCellHeight() > 0) {
                cellWidth = page.getCellWidth();
                cellHeight = page.getCellHeight();
            }
        }
        float density = launcher.getResources().getDisplayMetrics().density;
        int width = (int) (spanX * cellWidth / density);
        int height = (int) (spanY * cellHeight / density);
        rect.set(width, height, width, height);
        return rect;
    }
}
