/*
 * Lays out and draws a folder icon's preview as a grid of up to six item icons, and animates items
 * into its slots. computePreviewDrawingParams fixes the icon size, the preview area and its
 * offsets. computePreviewItemDrawingParams turns these into a per-slot offset and scale, which
 * drawPreviewItem applies to the canvas. drawPreviewItems and animateFirstItem lay the area out
 * before asking for slots, while animateDragView relies on the sizes left by the last layout.
 * While mAnimating is true, drawing switches from the folder's items to the single mAnimParams
 * entry that the first-item animation moves.
 */
package com.mi.launcher;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.mi.launcher.cool.R;

import java.util.ArrayList;

/**
 * 2x3 grid preview (style 3): the first six items in reading order, two across and three down,
 * each scaled so the three rows fit the available space, with gaps of 5% of the icon size. The two
 * columns are centred across the preview.
 */
final class FolderPreviewStyleProvider$FolderPreviewStyleGrid2x3Provider extends FolderPreviewStyleProvider {
    private static final int COLUMNS = 2;
    private static final int ROWS = 3;
    /**
     * Clears no paint flags and adds anti-aliasing and bitmap filtering to draws through the
     * canvas, so the scaled-down icons are smoothed.
     */
    private static final PaintFlagsDrawFilter sPreviewFilter =
            new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /** While true, drawPreviewItems draws only mAnimParams and not the folder's items. */
    boolean mAnimating = false;
    /**
     * Reused for each slot in turn by drawPreviewItems and animateDragView; each use overwrites
     * its position and scale fields before reading them.
     */
    private FolderPreviewStyleProvider$PreviewItemDrawingParams mParams =
            new FolderPreviewStyleProvider$PreviewItemDrawingParams(0.0f, 0, 0.0f, 0.0f);
    /**
     * Exposed through getAnimParams; animateFirstItem gives it the drawable, and it is drawn alone
     * while mAnimating is true.
     */
    private final FolderPreviewStyleProvider$PreviewItemDrawingParams mAnimParams =
            new FolderPreviewStyleProvider$PreviewItemDrawingParams(0.0f, 0, 0.0f, 0.0f);
    /**
     * Icon edge in pixels at preview scale; every drawable is drawn with these bounds, so the
     * scale in the item params is relative to it.
     */
    private int mIntrinsicIconSize;
    /**
     * -1 cannot equal a measured width, so the first layout call never takes the early return.
     */
    private int mTotalWidth = -1;
    private int mAvailableSpaceInPreview;
    private int mPreviewOffsetX;
    private int mPreviewOffsetY;

    FolderPreviewStyleProvider$FolderPreviewStyleGrid2x3Provider(FolderIcon folderIcon) {
        super(folderIcon);
    }

    static FolderPreviewStyleProvider$PreviewItemDrawingParams getAnimParams(
            FolderPreviewStyleProvider$FolderPreviewStyleGrid2x3Provider provider) {
        return provider.mAnimParams;
    }

    private void drawPreviewItem(Canvas canvas, FolderPreviewStyleProvider$PreviewItemDrawingParams params) {
        canvas.save();
        // Item params are relative to the preview area; the offsets move them to the area's place
        // in the icon.
        canvas.translate(params.transX + mPreviewOffsetX, params.transY + mPreviewOffsetY);
        canvas.scale(params.scale, params.scale);
        Drawable drawable = params.drawable;
        canvas.setDrawFilter(sPreviewFilter);
        if (drawable != null) {
            // The drawable is the item's own: its bounds are put back after drawing.
            getSavedBounds().set(drawable.getBounds());
            // Drawn at the laid-out icon size and then scaled, so the on-screen size is
            // mIntrinsicIconSize times params.scale, one grid cell.
            drawable.setBounds(0, 0, mIntrinsicIconSize, mIntrinsicIconSize);
            drawable.setFilterBitmap(true);
            drawable.draw(canvas);
            drawable.setBounds(getSavedBounds());
        }
        canvas.restore();
    }

    @Override
    public void animateDragView(DragLayer dragLayer, DragView dragView, Rect rect, Rect rect2, float scaleFactor,
            int index, Runnable runnable) {
        // Overwriting mParams here does not disturb drawing, because drawPreviewItems recomputes
        // every slot before drawing it.
        mParams = computePreviewItemDrawingParams(index, mParams);
        float scale = mParams.scale;
        float halfIconSize = mIntrinsicIconSize * scale / 2.0f;
        // Slot centre in icon coordinates, rounded, then scaled to the icon's on-screen scale and
        // rounded again; transX 62.5, offset 10 and half-icon 18.33 give 91, and scaleFactor 1.2
        // gives 109.
        int centerX = Math.round(scaleFactor * Math.round(mParams.transX + mPreviewOffsetX + halfIconSize));
        int centerY = Math.round(scaleFactor * Math.round(mParams.transY + mPreviewOffsetY + halfIconSize));
        // Shifts the target so the drag view's centre, not its corner, lands on the slot centre.
        rect2.offset(centerX - dragView.getMeasuredWidth() / 2, centerY - dragView.getMeasuredHeight() / 2);
        float finalScale = scaleFactor * scale;
        // Items past the sixth have no slot and fade out.
        dragLayer.animateView(dragView, rect, rect2, index < COLUMNS * ROWS ? 0.5f : 0.0f, finalScale, finalScale,
                400, new DecelerateInterpolator(2.0f), new AccelerateInterpolator(2.0f), runnable,
                DragLayer.ANIMATION_END_DISAPPEAR, null);
    }

    @Override
    public void animateFirstItem(Drawable drawable, int duration, AnimatorListenerAdapter listener) {
        // Lays the preview out for this drawable before the slot is computed, so the end position
        // uses its size.
        computePreviewDrawingParams(drawable);
        // Passing null returns a fresh object, so the end position stays fixed while drawing keeps
        // reusing mParams.
        FolderPreviewStyleProvider$PreviewItemDrawingParams finalParams = computePreviewItemDrawingParams(0, null);
        // Integer division happens before the float conversion: a space of 121 and a 100 px
        // drawable give 10, not 10.5.
        float startTransX = (mAvailableSpaceInPreview - drawable.getIntrinsicWidth()) / 2;
        // Adds half the name's top padding, as the overflow branch below does for its centred
        // position.
        float startTransY = mFolderIcon.mFolderName.getPaddingTop() / 2
                + (mAvailableSpaceInPreview - drawable.getIntrinsicHeight()) / 2;
        mAnimParams.drawable = drawable;
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new FolderPreviewStyleProvider$FolderPreviewStyleGrid2x3Provider$1(
                this, startTransX, finalParams, startTransY));
        animator.addListener(new Launcher$86(3, this, listener));
        animator.setDuration(duration);
        animator.start();
    }

    @Override
    public void computePreviewDrawingParams(int iconSize, int totalWidth) {
        // The preview is drawn at 69% of the folder icon's own scale; the icon size and the
        // preview area both use this factor.
        float previewScale = FolderIcon.getFolderIconScale(mFolderIcon.getContext(), mFolderIcon.getFolderInfo()) * 0.69f;
        int intrinsicIconSize = (int) (iconSize * previewScale);
        // Nothing to redo when neither size changed; drawPreviewItems calls this on every draw.
        if (mIntrinsicIconSize == intrinsicIconSize && mTotalWidth == totalWidth) {
            return;
        }
        mIntrinsicIconSize = intrinsicIconSize;
        mTotalWidth = totalWidth;
        mAvailableSpaceInPreview = (int) ((FolderIcon$FolderRingAnimator.sPreviewSize
                - FolderIcon$FolderRingAnimator.sPreviewPadding * 2) * previewScale);
        // Centres the area horizontally; vertically only the ring padding is kept, scaled.
        mPreviewOffsetX = (totalWidth - mAvailableSpaceInPreview) / 2;
        mPreviewOffsetY = (int) (FolderIcon$FolderRingAnimator.sPreviewPadding * previewScale);
    }

    @Override
    public FolderPreviewStyleProvider$PreviewItemDrawingParams computePreviewItemDrawingParams(int index,
            FolderPreviewStyleProvider$PreviewItemDrawingParams params) {
        // Before any layout the icon texture width is used; it stays in the field, so the next
        // layout call compares against it.
        if (mIntrinsicIconSize == 0) {
            mIntrinsicIconSize = Utilities.sIconTextureWidth;
        }
        float gap = mIntrinsicIconSize * 0.05f;
        // Three rows and two gaps span the available height.
        float scale = (mAvailableSpaceInPreview - gap * (ROWS - 1)) / (mIntrinsicIconSize * ROWS);
        float cell = mIntrinsicIconSize * scale;
        float transX;
        float transY;
        if (index < COLUMNS * ROWS) {
            int column = index % COLUMNS;
            int row = index / COLUMNS;
            float gridWidth = COLUMNS * cell + (COLUMNS - 1) * gap;
            // Continuing the example, the grid is 78.3 wide, so column 0 starts at 20.8 and column
            // 1 at 62.5.
            transX = (mAvailableSpaceInPreview - gridWidth) / 2.0f + column * (cell + gap);
            // Rows start below the name's top padding; index 5 (column 1, row 2) sits at 2 × 41.7
            // = 83.3 plus that padding.
            transY = row * (cell + gap) + mFolderIcon.mFolderName.getPaddingTop();
        } else {
            // Items without a slot go to the middle of the preview.
            transX = (mAvailableSpaceInPreview - cell) / 2.0f;
            transY = (mAvailableSpaceInPreview - cell) / 2.0f + mFolderIcon.mFolderName.getPaddingTop() / 2;
        }
        if (params == null) {
            // A new object is made only when none is passed; both branches set overlayAlpha to
            // 255.
            return new FolderPreviewStyleProvider$PreviewItemDrawingParams(transX, 255, transY, scale);
        }
        params.transX = transX;
        params.transY = transY;
        params.scale = scale;
        params.overlayAlpha = 255;
        return params;
    }

    @Override
    public void drawPreviewItems(Canvas canvas) {
        // A folder with its own icon shows no items.
        if (mFolderIcon.getFolderInfo().customIcon) {
            return;
        }
        Folder folder = mFolderIcon.getFolder();
        // An empty folder is skipped unless an animation is running; in that case the item is
        // drawn from mAnimParams alone.
        if (folder == null || (folder.getItemCount() == 0 && !mAnimating)) {
            return;
        }
        if (mAnimating) {
            computePreviewDrawingParams(mAnimParams.drawable);
            drawPreviewItem(canvas, mAnimParams);
            return;
        }
        ArrayList<View> items = folder.getItemsInReadingOrder();
        // The layout follows the first item's top compound drawable (index 1), the icon of the
        // item's view.
        computePreviewDrawingParams(((TextView) items.get(0)).getCompoundDrawables()[1]);
        // At most six items are drawn, since the rest have no slot.
        int count = Math.min(items.size(), COLUMNS * ROWS);
        for (int i = 0; i < count; i++) {
            mParams = computePreviewItemDrawingParams(i, mParams);
            mParams.drawable = ((TextView) items.get(i)).getCompoundDrawables()[1];
            drawPreviewItem(canvas, mParams);
        }
    }

    @Override
    public int getPreviewBackground() {
        return R.drawable.portal_ring_inner_holo;
    }

    @Override
    public int getStyle() {
        return 3;
    }
}
