package com.mi.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * One page of the home screen, or of the dock: a grid of countX by countY cells. Icons and widgets
 * sit in its {@link ShortcutAndWidgetContainer} at whole cells; the layout keeps track of which
 * cells are taken. A touch down records the cell under the finger in the layout's tag
 * ({@link CellInfo}), which the launcher reads on a long press.
 */
public class CellLayout extends ViewGroup {
    protected int mCountX;
    protected int mCountY;
    public int mCellWidth;
    public int mCellHeight;
    /** Cell size set from outside (folders); 0 means the cells share the measured size. */
    private int mFixedCellWidth;
    private int mFixedCellHeight;
    private int mWidthGap;
    private int mHeightGap;
    private int mFixedWidth = -1;
    private int mFixedHeight = -1;
    private boolean mInvertIfRtl;
    private boolean mItemPlacementDirty;
    /** The folder-making rings shown on cells (see FolderIcon$FolderRingAnimator). */
    private final ArrayList<FolderIcon$FolderRingAnimator> mFolderOuterRings = new ArrayList<>();
    private final android.graphics.Paint mRingPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
    private boolean[][] mOccupied;
    private final ShortcutAndWidgetContainer mShortcutsAndWidgets;
    private final Rect mRect = new Rect();
    private final CellInfo mCellInfo = new CellInfo();
    private boolean mIsHotseat = false;
    /** Screen id of a dock page (dock pages count from 1000 in steps of 100). */
    public long mHotseatScreenId = -1;
    private OnTouchListener mInterceptTouchListener;

    public CellLayout(Context context) {
        this(context, null);
    }

    public CellLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CellLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        setClipToPadding(false);
        mCountX = 4;
        mCountY = 4;
        mOccupied = new boolean[mCountX][mCountY];
        mShortcutsAndWidgets = new ShortcutAndWidgetContainer(context);
        mShortcutsAndWidgets.setCellDimensions(mCellWidth, mCellHeight, mCountX);
        addView(mShortcutsAndWidgets);
    }

    /** How much of the page's card shows (1 in the edit mode, 0 otherwise). */
    private float mBackgroundAlpha;

    public float getBackgroundAlpha() {
        return mBackgroundAlpha;
    }

    public void setBackgroundAlpha(float alpha) {
        mBackgroundAlpha = alpha;
        if (getBackground() == null) {
            setBackground(new android.graphics.drawable.ColorDrawable(0x33FFFFFF));
        }
        getBackground().setAlpha((int) (alpha * 255));
        invalidate();
    }

    public int getCountX() {
        return mCountX;
    }

    public int getCountY() {
        return mCountY;
    }

    public int getCellWidth() {
        return mCellWidth;
    }

    public int getCellHeight() {
        return mCellHeight;
    }

    /** Sets the grid size; the items are kept, cells outside the new grid are forgotten. */
    public void setGridSize(int x, int y) {
        mCountX = x;
        mCountY = y;
        mOccupied = new boolean[mCountX][mCountY];
        for (int i = 0; i < mShortcutsAndWidgets.getChildCount(); i++) {
            markCellsForView(mShortcutsAndWidgets.getChildAt(i), true);
        }
        requestLayout();
    }

    /** Gives every cell this size (the folder's cells); the layout then wants the grid's size. */
    public void setCellDimensions(int width, int height) {
        mFixedCellWidth = width;
        mFixedCellHeight = height;
        mCellWidth = width;
        mCellHeight = height;
        requestLayout();
    }

    /** Space between columns and between rows. */
    public void setCellGap(int widthGap, int heightGap) {
        mWidthGap = widthGap;
        mHeightGap = heightGap;
        requestLayout();
    }

    public int getWidthGap() {
        return mWidthGap;
    }

    public int getHeightGap() {
        return mHeightGap;
    }

    /** Mirrors the columns in right-to-left languages. */
    public void setInvertIfRtl(boolean invert) {
        mInvertIfRtl = invert;
    }

    /** Measures the layout at exactly this size. */
    public void setFixedSize(int width, int height) {
        mFixedWidth = width;
        mFixedHeight = height;
    }

    /** Width of the whole grid at its cell size, with gaps and padding. */
    public int getDesiredWidth() {
        return getPaddingLeft() + getPaddingRight() + mCountX * cellWidthWithoutGap()
                + Math.max(mCountX - 1, 0) * mWidthGap;
    }

    private int cellWidthWithoutGap() {
        return mFixedCellWidth > 0 ? mFixedCellWidth : mCellWidth;
    }

    /** Height of the whole grid at its cell size, with gaps and padding. */
    public int getDesiredHeight() {
        return desiredHeightForRows(mCountY);
    }

    /** Height of at most four rows: more rows scroll. */
    public int getDesiredHeightOther() {
        return desiredHeightForRows(Math.min(mCountY, 4));
    }

    /** Height of at most three rows (the Mi folder style): more rows scroll. */
    public int getDesiredMiHeightOther() {
        return desiredHeightForRows(Math.min(mCountY, 3));
    }

    private int desiredHeightForRows(int rows) {
        int cellHeight = mFixedCellHeight > 0 ? mFixedCellHeight : mCellHeight;
        return getPaddingTop() + getPaddingBottom() + rows * cellHeight + Math.max(rows - 1, 0) * mHeightGap;
    }

    /** Finds the first free cell region of the span (as {@link #findCellForSpan(int[], int, int)}). */
    public boolean getVacantCell(int spanX, int spanY, int[] cellXY) {
        return findCellForSpan(cellXY, spanX, spanY);
    }

    public boolean findCellForSpan(int spanX, int spanY, int[] cellXY) {
        return findCellForSpan(cellXY, spanX, spanY);
    }

    /**
     * The region of the span whose centre is nearest to the pixel (x, y): with ignoreOccupied,
     * taken cells are ignored (only free regions count), else any region; (-1, -1) when none fits.
     * result is reused when given.
     */
    public int[] findNearestArea(int pixelX, int pixelY, int spanX, int spanY, View ignoreView,
            boolean ignoreOccupied, int[] result) {
        if (ignoreView != null) {
            markCellsAsUnoccupiedForView(ignoreView);
        }
        int[] best = result != null ? result : new int[2];
        double bestDistance = Double.MAX_VALUE;
        int[] center = new int[2];
        for (int y = 0; y + spanY <= mCountY; y++) {
            for (int x = 0; x + spanX <= mCountX; x++) {
                if (ignoreOccupied && !isRegionVacant(x, y, spanX, spanY)) {
                    continue;
                }
                cellToPoint(x, y, center);
                double cx = center[0] + spanX * mCellWidth / 2.0;
                double cy = center[1] + spanY * mCellHeight / 2.0;
                double d = Math.hypot(cx - pixelX, cy - pixelY);
                if (d < bestDistance) {
                    bestDistance = d;
                    best[0] = x;
                    best[1] = y;
                }
            }
        }
        if (ignoreView != null) {
            markCellsAsOccupiedForView(ignoreView);
        }
        if (bestDistance == Double.MAX_VALUE) {
            best[0] = -1;
            best[1] = -1;
        }
        return best;
    }

    /**
     * Moves an item view to another cell, sliding it there over duration ms after delay ms;
     * permanent also stores the new cell in its item. false if the cell is taken or outside.
     */
    public boolean animateChildToPosition(View child, int cellX, int cellY, int duration, int delay,
            boolean permanent, boolean adjustOccupied) {
        if (child == null || child.getParent() != mShortcutsAndWidgets || cellX < 0 || cellY < 0
                || cellX >= mCountX || cellY >= mCountY || mOccupied[cellX][cellY]) {
            return false;
        }
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int[] from = new int[2];
        int[] to = new int[2];
        cellToPoint(lp.cellX, lp.cellY, from);
        cellToPoint(cellX, cellY, to);
        if (adjustOccupied) {
            markCellsForRegion(lp.cellX, lp.cellY, lp.cellHSpan, lp.cellVSpan, false);
            markCellsForRegion(cellX, cellY, lp.cellHSpan, lp.cellVSpan, true);
        }
        lp.cellX = cellX;
        lp.cellY = cellY;
        if (permanent && child.getTag() instanceof ItemInfo) {
            ItemInfo info = (ItemInfo) child.getTag();
            info.cellX = cellX;
            info.cellY = cellY;
        }
        child.requestLayout();
        child.setTranslationX(from[0] - to[0]);
        child.setTranslationY(from[1] - to[1]);
        child.animate().translationX(0f).translationY(0f).setStartDelay(delay).setDuration(duration).start();
        return true;
    }

    /** A widget item gets at least its minimum span, and no more than the grid holds. */
    public void calculateSpans(ItemInfo info) {
        info.spanX = Math.min(Math.max(info.spanX, info.minSpanX), Math.max(mCountX, 1));
        info.spanY = Math.min(Math.max(info.spanY, info.minSpanY), Math.max(mCountY, 1));
    }

    public void enableHardwareLayer(boolean hasLayer) {
        mShortcutsAndWidgets.setLayerType(hasLayer ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
    }

    /** Set while items sit in temporary cells (a drag reorders them); revertState undoes that. */
    public void setItemPlacementDirty(boolean dirty) {
        mItemPlacementDirty = dirty;
    }

    /** Puts every item back in the cell its item info holds. */
    /** Lays the cells out again and redraws them (posted after the grid changed). */
    public static void refreshCells(CellLayout layout) {
        layout.requestLayout();
        layout.invalidate();
    }

    public void revertState() {
        if (!mItemPlacementDirty) {
            return;
        }
        clearOccupiedCells();
        for (int i = 0; i < mShortcutsAndWidgets.getChildCount(); i++) {
            View child = mShortcutsAndWidgets.getChildAt(i);
            if (child.getTag() instanceof ItemInfo) {
                ItemInfo info = (ItemInfo) child.getTag();
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                lp.cellX = info.cellX;
                lp.cellY = info.cellY;
            }
            markCellsForView(child, true);
        }
        mItemPlacementDirty = false;
        requestLayout();
    }

    /** Removes every item view and returns the drawer icons among them, to be used again. */
    public ArrayList<PagedViewIcon> removeAllViewAndCachePageIconViews() {
        ArrayList<PagedViewIcon> icons = new ArrayList<>();
        for (int i = 0; i < mShortcutsAndWidgets.getChildCount(); i++) {
            View child = mShortcutsAndWidgets.getChildAt(i);
            if (child instanceof PagedViewIcon) {
                icons.add((PagedViewIcon) child);
            }
        }
        removeAllViews();
        return icons;
    }

    /** Lets a paged view turn the item views' drawing caches on while its pages scroll. */
    @Override
    public void setChildrenDrawingCacheEnabled(boolean enabled) {
        for (int i = 0; i < mShortcutsAndWidgets.getChildCount(); i++) {
            mShortcutsAndWidgets.getChildAt(i).setDrawingCacheEnabled(enabled);
        }
    }

    @Override
    public void setChildrenDrawnWithCacheEnabled(boolean enabled) {
        super.setChildrenDrawnWithCacheEnabled(enabled);
    }

    /** Starts drawing the rings of a folder about to be made on a cell. */
    public void showFolderAccept(FolderIcon$FolderRingAnimator fra) {
        if (!mFolderOuterRings.contains(fra)) {
            mFolderOuterRings.add(fra);
        }
        invalidate();
    }

    public void hideFolderAccept(FolderIcon$FolderRingAnimator fra) {
        mFolderOuterRings.remove(fra);
        invalidate();
    }

    /** The cell of the folder opened from this layout (-1: none); a plain circle is drawn there. */
    private final int[] mFolderLeaveBehindCell = {-1, -1};

    public void setFolderLeaveBehindCell(int x, int y) {
        mFolderLeaveBehindCell[0] = x;
        mFolderLeaveBehindCell[1] = y;
        invalidate();
    }

    public void clearFolderLeaveBehind() {
        setFolderLeaveBehindCell(-1, -1);
    }

    /** The cell whose folder leave-behind is drawn, or {-1, -1}. */
    int[] getFolderLeaveBehindCell() {
        return mFolderLeaveBehindCell;
    }

    /** Takes away the outline of where a dragged item would land (visualizeDropLocation). */
    public void clearDragOutlines() {
        mDragOutline = null;
        invalidate();
    }

    /** The outline of where a dragged item would land, and where it is drawn; null for none. */
    private Bitmap mDragOutline;
    private final Rect mDragOutlineRect = new Rect();
    private final android.graphics.Paint mDragOutlinePaint = new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG);
    /** How long the items take to slide aside for a held item, or back. */
    private static final int REORDER_ANIMATION_DURATION = 150;

    /**
     * Draws the dragged item's outline where it would land: spanX by spanY cells from (cellX,
     * cellY), stretched over them when resize (the item would land smaller than it is), else
     * centred on them; dragOffset and dragRegion, when given, place the part of the image that
     * shows the item. A cell below 0 takes the outline away.
     */
    public void visualizeDropLocation(View v, Bitmap dragOutline, int cellX, int cellY, int spanX, int spanY,
            boolean resize, Point dragOffset, Rect dragRegion) {
        if (dragOutline == null || cellX < 0 || cellY < 0) {
            clearDragOutlines();
            return;
        }
        int[] topLeft = new int[2];
        cellToPoint(cellX, cellY, topLeft);
        int regionWidth = spanX * mCellWidth;
        int regionHeight = spanY * mCellHeight;
        if (resize) {
            mDragOutlineRect.set(topLeft[0], topLeft[1], topLeft[0] + regionWidth, topLeft[1] + regionHeight);
        } else {
            int left = topLeft[0] + (regionWidth - dragOutline.getWidth()) / 2;
            int top = topLeft[1] + (regionHeight - dragOutline.getHeight()) / 2;
            if (dragOffset != null && dragRegion != null) {
                left = topLeft[0] + dragOffset.x + (regionWidth - dragRegion.width()) / 2;
                top = topLeft[1] + dragOffset.y;
            }
            mDragOutlineRect.set(left, top, left + dragOutline.getWidth(), top + dragOutline.getHeight());
        }
        mDragOutline = dragOutline;
        invalidate();
    }

    /**
     * Makes room for an item of spanX by spanY cells (or, when that cannot be had, minSpanX by
     * minSpanY) held at the pixel (x, y): the items in the region nearest to it slide to the free
     * cells nearest to them. The moves are temporary (mode 0, while a drag is held over the
     * layout): the items keep their saved cells until commitTempPlacement, and revertTempState
     * takes them back. dragView, the item being dragged, is neither moved nor counted. Returns
     * the region's top left cell, (-1, -1) when no room can be made; resultSpan gets its span.
     */
    public int[] createArea(int pixelX, int pixelY, int minSpanX, int minSpanY, int spanX, int spanY,
            View dragView, int[] result, int[] resultSpan, int mode) {
        if (result == null) {
            result = new int[2];
        }
        if (resultSpan == null) {
            resultSpan = new int[2];
        }
        int[][] spans = {{spanX, spanY}, {minSpanX, minSpanY}};
        for (int[] span : spans) {
            findNearestArea(pixelX, pixelY, span[0], span[1], null, false, result);
            if (result[0] >= 0 && makeRoom(result[0], result[1], span[0], span[1], dragView)) {
                resultSpan[0] = span[0];
                resultSpan[1] = span[1];
                return result;
            }
        }
        result[0] = -1;
        result[1] = -1;
        resultSpan[0] = spanX;
        resultSpan[1] = spanY;
        return result;
    }

    /** Moves the items in the region to the free cells nearest to them; false (nothing moved) if one finds none. */
    private boolean makeRoom(int cellX, int cellY, int spanX, int spanY, View dragView) {
        Rect region = new Rect(cellX, cellY, cellX + spanX, cellY + spanY);
        ArrayList<View> inTheWay = new ArrayList<>();
        for (int i = 0; i < mShortcutsAndWidgets.getChildCount(); i++) {
            View child = mShortcutsAndWidgets.getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child != dragView && Rect.intersects(region,
                    new Rect(lp.cellX, lp.cellY, lp.cellX + lp.cellHSpan, lp.cellY + lp.cellVSpan))) {
                inTheWay.add(child);
                markCellsForView(child, false);
            }
        }
        markCellsForRegion(cellX, cellY, spanX, spanY, true);
        int[][] cells = new int[inTheWay.size()][2];
        int found = 0;
        int[] corner = new int[2];
        for (View child : inTheWay) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            cellToPoint(lp.cellX, lp.cellY, corner);
            findNearestArea(corner[0] + lp.cellHSpan * mCellWidth / 2, corner[1] + lp.cellVSpan * mCellHeight / 2,
                    lp.cellHSpan, lp.cellVSpan, null, true, cells[found]);
            if (cells[found][0] < 0) {
                break;
            }
            markCellsForRegion(cells[found][0], cells[found][1], lp.cellHSpan, lp.cellVSpan, true);
            found++;
        }
        // The region stays free for the dragged item; the cells found are taken below as the items move.
        markCellsForRegion(cellX, cellY, spanX, spanY, false);
        for (int i = 0; i < found; i++) {
            LayoutParams lp = (LayoutParams) inTheWay.get(i).getLayoutParams();
            markCellsForRegion(cells[i][0], cells[i][1], lp.cellHSpan, lp.cellVSpan, false);
        }
        if (found < inTheWay.size()) {
            for (View child : inTheWay) {
                markCellsForView(child, true);
            }
            return false;
        }
        for (int i = 0; i < found; i++) {
            View child = inTheWay.get(i);
            animateChildToPosition(child, cells[i][0], cells[i][1], REORDER_ANIMATION_DURATION, 0, false, false);
        }
        for (View child : inTheWay) {
            markCellsForView(child, true);
        }
        if (!inTheWay.isEmpty()) {
            setItemPlacementDirty(true);
        }
        return true;
    }

    /** The items that createArea moved slide back to the cells their items hold. */
    public void revertTempState() {
        if (!mItemPlacementDirty) {
            return;
        }
        ArrayList<View> moved = movedItems();
        for (View child : moved) {
            markCellsForView(child, false);
        }
        for (View child : moved) {
            ItemInfo info = (ItemInfo) child.getTag();
            animateChildToPosition(child, info.cellX, info.cellY, REORDER_ANIMATION_DURATION, 0, false, false);
            markCellsForView(child, true);
        }
        mItemPlacementDirty = false;
    }

    /** The items that createArea moved keep their new cells: their items take them and are saved. */
    public void commitTempPlacement() {
        if (!mItemPlacementDirty) {
            return;
        }
        for (View child : movedItems()) {
            ItemInfo info = (ItemInfo) child.getTag();
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            LauncherModel.moveItemInDatabase(getContext(), info, info.container, info.screenId, lp.cellX, lp.cellY);
        }
        mItemPlacementDirty = false;
    }

    /** The item views that sit in other cells than their items hold. */
    private ArrayList<View> movedItems() {
        ArrayList<View> moved = new ArrayList<>();
        for (int i = 0; i < mShortcutsAndWidgets.getChildCount(); i++) {
            View child = mShortcutsAndWidgets.getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getTag() instanceof ItemInfo && (lp.cellX != ((ItemInfo) child.getTag()).cellX
                    || lp.cellY != ((ItemInfo) child.getTag()).cellY)) {
                moved.add(child);
            }
        }
        return moved;
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        int[] center = new int[2];
        for (FolderIcon$FolderRingAnimator fra : mFolderOuterRings) {
            cellToCenterPoint(fra.mCellX, fra.mCellY, center);
            mRingPaint.setStyle(android.graphics.Paint.Style.FILL);
            mRingPaint.setColor(0x33FFFFFF);
            canvas.drawCircle(center[0], center[1], fra.mOuterRingSize / 2f, mRingPaint);
            mRingPaint.setStyle(android.graphics.Paint.Style.STROKE);
            mRingPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            mRingPaint.setColor(0xCCFFFFFF);
            canvas.drawCircle(center[0], center[1], fra.mInnerRingSize / 2f, mRingPaint);
        }
        if (mDragOutline != null) {
            mDragOutlinePaint.setColor(0x99FFFFFF);
            canvas.drawBitmap(mDragOutline, null, mDragOutlineRect, mDragOutlinePaint);
        }
        if (mFolderLeaveBehindCell[0] >= 0) {
            cellToCenterPoint(mFolderLeaveBehindCell[0], mFolderLeaveBehindCell[1], center);
            mRingPaint.setStyle(android.graphics.Paint.Style.FILL);
            mRingPaint.setColor(0x33FFFFFF);
            canvas.drawCircle(center[0], center[1],
                    getResources().getDimensionPixelSize(com.mi.launcher.cool.R.dimen.app_icon_size) / 2f, mRingPaint);
        }
    }

    /** Marks this layout as the drop target of a drag (the drag is over it). */
    public void onDragEnter() {
        setPressed(true);
    }

    public void onDragExit() {
        setPressed(false);
        revertState();
    }

    public void setIsHotseat(boolean isHotseat) {
        mIsHotseat = isHotseat;
    }

    public boolean isHotseat() {
        return mIsHotseat;
    }

    public ShortcutAndWidgetContainer getShortcutsAndWidgets() {
        return mShortcutsAndWidgets;
    }

    /** The view at cell (x, y), or null. */
    public View getChildAt(int x, int y) {
        return mShortcutsAndWidgets.getChildAt(x, y);
    }

    public void setOnInterceptTouchListener(OnTouchListener listener) {
        mInterceptTouchListener = listener;
    }

    @Override
    public CellInfo getTag() {
        return (CellInfo) super.getTag();
    }

    /**
     * Adds an item view at the cells its layout parameters name.
     *
     * @return false if the cells lie outside the grid
     */
    public boolean addViewToCellLayout(View child, int index, int childId, LayoutParams params, boolean markCells) {
        if (params.cellX < 0 || params.cellY < 0 || params.cellX + params.cellHSpan > mCountX
                || params.cellY + params.cellVSpan > mCountY) {
            return false;
        }
        if (childId != -1) {
            child.setId(childId);
        }
        child.setScaleX(1f);
        child.setScaleY(1f);
        mShortcutsAndWidgets.addView(child, index, params);
        if (markCells) {
            markCellsAsOccupiedForView(child);
        }
        return true;
    }

    @Override
    public void removeAllViews() {
        clearOccupiedCells();
        mShortcutsAndWidgets.removeAllViews();
    }

    @Override
    public void removeAllViewsInLayout() {
        if (mShortcutsAndWidgets.getChildCount() > 0) {
            clearOccupiedCells();
            mShortcutsAndWidgets.removeAllViewsInLayout();
        }
    }

    @Override
    public void removeView(View view) {
        markCellsAsUnoccupiedForView(view);
        mShortcutsAndWidgets.removeView(view);
    }

    @Override
    public void removeViewInLayout(View view) {
        markCellsAsUnoccupiedForView(view);
        mShortcutsAndWidgets.removeViewInLayout(view);
    }

    private void clearOccupiedCells() {
        for (int x = 0; x < mCountX; x++) {
            for (int y = 0; y < mCountY; y++) {
                mOccupied[x][y] = false;
            }
        }
    }

    public void markCellsAsOccupiedForView(View view) {
        markCellsForView(view, true);
    }

    public void markCellsAsUnoccupiedForView(View view) {
        markCellsForView(view, false);
    }

    private void markCellsForView(View view, boolean value) {
        if (view == null || view.getParent() != mShortcutsAndWidgets) {
            return;
        }
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        markCellsForRegion(lp.cellX, lp.cellY, lp.cellHSpan, lp.cellVSpan, value);
    }

    private void markCellsForRegion(int cellX, int cellY, int spanX, int spanY, boolean value) {
        for (int x = cellX; x < cellX + spanX && x < mCountX; x++) {
            for (int y = cellY; y < cellY + spanY && y < mCountY; y++) {
                if (x >= 0 && y >= 0) {
                    mOccupied[x][y] = value;
                }
            }
        }
    }

    public boolean isOccupied(int x, int y) {
        if (x < 0 || y < 0 || x >= mCountX || y >= mCountY) {
            throw new RuntimeException("Position exceeds the bound of this CellLayout");
        }
        return mOccupied[x][y];
    }

    /** Whether every cell of the region is inside the grid and free. */
    public boolean isRegionVacant(int cellX, int cellY, int spanX, int spanY) {
        if (cellX < 0 || cellY < 0 || cellX + spanX > mCountX || cellY + spanY > mCountY) {
            return false;
        }
        for (int x = cellX; x < cellX + spanX; x++) {
            for (int y = cellY; y < cellY + spanY; y++) {
                if (mOccupied[x][y]) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Finds the first free region of the given span, row by row from the top left (into cellXY
     * when it is not null: callers that only ask whether there is room pass null).
     *
     * @return false if there is none
     */
    public boolean findCellForSpan(int[] cellXY, int spanX, int spanY) {
        for (int y = 0; y + spanY <= mCountY; y++) {
            for (int x = 0; x + spanX <= mCountX; x++) {
                if (isRegionVacant(x, y, spanX, spanY)) {
                    if (cellXY == null) {
                        return true;
                    }
                    cellXY[0] = x;
                    cellXY[1] = y;
                    return true;
                }
            }
        }
        return false;
    }

    /** The cell under a point in this layout's coordinates, clamped to the grid. */
    public void pointToCellExact(int x, int y, int[] result) {
        int hStartPadding = getPaddingLeft();
        int vStartPadding = getPaddingTop();
        result[0] = mCellWidth > 0 ? (x - hStartPadding) / mCellWidth : 0;
        result[1] = mCellHeight > 0 ? (y - vStartPadding) / mCellHeight : 0;
        if (x < hStartPadding) {
            result[0] = 0;
        }
        if (y < vStartPadding) {
            result[1] = 0;
        }
        result[0] = Math.max(0, Math.min(result[0], mCountX - 1));
        result[1] = Math.max(0, Math.min(result[1], mCountY - 1));
        if (mInvertIfRtl && getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            result[0] = mCountX - 1 - result[0];
        }
    }

    /** The top left corner of a cell in this layout's coordinates. */
    public void cellToPoint(int cellX, int cellY, int[] result) {
        if (mInvertIfRtl && getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            cellX = mCountX - 1 - cellX;
        }
        result[0] = getPaddingLeft() + cellX * mCellWidth;
        result[1] = getPaddingTop() + cellY * mCellHeight;
    }

    /** The center of a cell in this layout's coordinates. */
    public void cellToCenterPoint(int cellX, int cellY, int[] result) {
        cellToPoint(cellX, cellY, result);
        result[0] += mCellWidth / 2;
        result[1] += mCellHeight / 2;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            setTagToCellInfoForPoint((int) ev.getX(), (int) ev.getY());
        }
        return mInterceptTouchListener != null && mInterceptTouchListener.onTouch(this, ev);
    }

    /** Records in the tag the item, or the empty cell, under a point. */
    public void setTagToCellInfoForPoint(int touchX, int touchY) {
        CellInfo cellInfo = mCellInfo;
        Rect frame = mRect;
        int x = touchX + getScrollX();
        int y = touchY + getScrollY();
        boolean found = false;
        for (int i = mShortcutsAndWidgets.getChildCount() - 1; i >= 0; i--) {
            View child = mShortcutsAndWidgets.getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() == VISIBLE || child.getAnimation() != null) {
                child.getHitRect(frame);
                frame.offset(mShortcutsAndWidgets.getLeft(), mShortcutsAndWidgets.getTop());
                if (frame.contains(x, y)) {
                    cellInfo.cell = child;
                    cellInfo.cellX = lp.cellX;
                    cellInfo.cellY = lp.cellY;
                    cellInfo.spanX = lp.cellHSpan;
                    cellInfo.spanY = lp.cellVSpan;
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            int[] cellXY = new int[2];
            pointToCellExact(x, y, cellXY);
            cellInfo.cell = null;
            cellInfo.cellX = cellXY[0];
            cellInfo.cellY = cellXY[1];
            cellInfo.spanX = 1;
            cellInfo.spanY = 1;
        }
        setTag(cellInfo);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = mFixedWidth > 0 ? mFixedWidth : MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = mFixedHeight > 0 ? mFixedHeight : MeasureSpec.getSize(heightMeasureSpec);
        int contentWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int contentHeight = heightSize - getPaddingTop() - getPaddingBottom();
        if (mFixedCellWidth > 0 && mFixedCellHeight > 0) {
            // Fixed cells (folders): each cell takes its size plus one gap.
            mCellWidth = mFixedCellWidth + mWidthGap;
            mCellHeight = mFixedCellHeight + mHeightGap;
            int gridHeight = getDesiredHeight();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED && mFixedHeight <= 0) {
                heightSize = gridHeight;
            }
            contentHeight = Math.max(contentHeight, gridHeight - getPaddingTop() - getPaddingBottom());
        } else {
            mCellWidth = mCountX > 0 ? Math.max(contentWidth, 0) / mCountX : 0;
            mCellHeight = mCountY > 0 ? Math.max(contentHeight, 0) / mCountY : 0;
        }
        mShortcutsAndWidgets.setCellDimensions(mCellWidth, mCellHeight, mCountX);
        // Each child (the icons' container, or the list a drawer page puts in its place) fills
        // the content area.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(
                    MeasureSpec.makeMeasureSpec(Math.max(contentWidth, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(contentHeight, 0), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(getPaddingLeft(), getPaddingTop(),
                    r - l - getPaddingRight(), b - t - getPaddingBottom());
        }
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    /**
     * Where an item sits in the grid: the cell of its top left corner and how many cells it spans.
     * x, y, width and height are the pixel bounds worked out from them.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int cellX;
        public int cellY;
        public int cellHSpan;
        public int cellVSpan;
        public int x;
        public int y;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            cellHSpan = 1;
            cellVSpan = 1;
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            cellHSpan = 1;
            cellVSpan = 1;
        }

        public LayoutParams(int cellX, int cellY, int cellHSpan, int cellVSpan) {
            super(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.cellHSpan = cellHSpan;
            this.cellVSpan = cellVSpan;
        }

        /** Works out the pixel bounds from the cells for the given cell size. */
        public void setup(int cellWidth, int cellHeight) {
            width = cellHSpan * cellWidth - leftMargin - rightMargin;
            height = cellVSpan * cellHeight - topMargin - bottomMargin;
            x = cellX * cellWidth + leftMargin;
            y = cellY * cellHeight + topMargin;
        }

        @Override
        public String toString() {
            return "(" + cellX + ", " + cellY + ")";
        }
    }

    /**
     * The cell a touch went down on: the item view there (or null for an empty cell), its cells,
     * and the screen and container it belongs to.
     */
    public static final class CellInfo {
        public View cell;
        public int cellX = -1;
        public int cellY = -1;
        public int spanX;
        public int spanY;
        public long screenId;
        public long container;

        @Override
        public String toString() {
            return "Cell[view=" + (cell == null ? "null" : cell.getClass()) + ", x=" + cellX + ", y=" + cellY + "]";
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p != null;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.LayoutParams(getContext(), attrs);
    }
}
