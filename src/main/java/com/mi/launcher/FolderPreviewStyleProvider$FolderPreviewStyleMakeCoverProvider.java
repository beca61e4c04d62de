/*
 * Draws a folder as a single cover icon and animates items onto it. computePreviewDrawingParams
 * sets the cover area from the preview size and the folder icon scale.
 * computePreviewItemDrawingParams returns the same offset and scale for every index, and
 * drawPreviewItem applies them. drawPreviewItems lays out from the first item in reading order and
 * draws only that item, unless mAnimating is set, when it draws mAnimParams instead.
 * animateFirstItem moves mAnimParams linearly into the cover position.
 */
package com.mi.launcher;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.mi.launcher.cool.R;

/**
 * Cover preview of a folder made a cover (FolderInfo.isMakefolder false): the folder shows as its
 * first item's icon at full icon size, in place of the preview background, whatever preview style
 * the settings give. Items dropped on it slide under the cover.
 */
final class FolderPreviewStyleProvider$FolderPreviewStyleMakeCoverProvider extends FolderPreviewStyleProvider {
    /**
     * Adds anti-aliasing and bitmap filtering to the canvas so the scaled cover is smoothed.
     */
    private static final PaintFlagsDrawFilter sPreviewFilter =
            new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /** While true, drawPreviewItems draws only mAnimParams and not the folder's first item. */
    boolean mAnimating = false;
    /**
     * Reused for the cover slot by drawing and by animateDragView, which overwrite it before
     * reading.
     */
    private FolderPreviewStyleProvider$PreviewItemDrawingParams mParams =
            new FolderPreviewStyleProvider$PreviewItemDrawingParams(0.0f, 0, 0.0f, 0.0f);
    /**
     * Moved each frame by animateFirstItem's listener and drawn alone while mAnimating is true.
     */
    private final FolderPreviewStyleProvider$PreviewItemDrawingParams mAnimParams =
            new FolderPreviewStyleProvider$PreviewItemDrawingParams(0.0f, 0, 0.0f, 0.0f);
    /**
     * Unscaled item icon size: it gives the drawable's bounds while drawn and is the divisor of
     * the cover scale.
     */
    private int mIntrinsicIconSize;
    /**
     * -1 never equals a measured width, so the first layout call always runs.
     */
    private int mTotalWidth = -1;
    private int mAvailableSpaceInPreview;
    private int mPreviewOffsetX;

    FolderPreviewStyleProvider$FolderPreviewStyleMakeCoverProvider(FolderIcon folderIcon) {
        super(folderIcon);
    }

    private void drawPreviewItem(Canvas canvas, FolderPreviewStyleProvider$PreviewItemDrawingParams params) {
        canvas.save();
        // Only a horizontal offset is added; the vertical place comes wholly from transY, the
        // name's top padding.
        canvas.translate(params.transX + mPreviewOffsetX, params.transY);
        canvas.scale(params.scale, params.scale);
        Drawable drawable = params.drawable;
        canvas.setDrawFilter(sPreviewFilter);
        if (drawable != null) {
            getSavedBounds().set(drawable.getBounds());
            // Bounds are set at the icon's own size, and the canvas scale then fits it to the
            // cover area.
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
        mParams = computePreviewItemDrawingParams(index, mParams);
        float half = mIntrinsicIconSize * mParams.scale / 2.0f;
        // Slot centre, rounded, scaled by scaleFactor and rounded again; there is no vertical
        // offset, matching drawPreviewItem.
        int centerX = Math.round(scaleFactor * Math.round(mParams.transX + mPreviewOffsetX + half));
        int centerY = Math.round(scaleFactor * Math.round(mParams.transY + half));
        // Offsets the icon's rect so the drag view's centre lands on the cover centre.
        rect2.offset(centerX - dragView.getMeasuredWidth() / 2, centerY - dragView.getMeasuredHeight() / 2);
        float finalScale = scaleFactor * mParams.scale;
        // Only the first item shows; any other item fades out under the cover.
        dragLayer.animateView(dragView, rect, rect2, index == 0 ? 0.5f : 0.0f, finalScale, finalScale, 400,
                new DecelerateInterpolator(2.0f), new AccelerateInterpolator(2.0f), runnable,
                DragLayer.ANIMATION_END_DISAPPEAR, null);
    }

    @Override
    public void animateFirstItem(Drawable drawable, int duration, AnimatorListenerAdapter listener) {
        computePreviewDrawingParams(drawable);
        // A fresh object, so mParams stays free for drawing during the animation.
        FolderPreviewStyleProvider$PreviewItemDrawingParams finalParams = computePreviewItemDrawingParams(0, null);
        // Integer division: the start centres the drawable at its own size in the cover area,
        // truncated to whole pixels.
        float startTransX = (mAvailableSpaceInPreview - drawable.getIntrinsicWidth()) / 2;
        float startTransY = (mAvailableSpaceInPreview - drawable.getIntrinsicHeight()) / 2;
        mAnimParams.drawable = drawable;
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        // Each frame interpolates linearly from the centred start to the cover slot, and the scale
        // from 1 to the cover scale; at fraction 0.5, a start of 8 and an end of 0 give 4.
        animator.addUpdateListener(a -> {
            float fraction = (float) a.getAnimatedValue();
            mAnimParams.transX = startTransX + fraction * (finalParams.transX - startTransX);
            mAnimParams.transY = startTransY + fraction * (finalParams.transY - startTransY);
            mAnimParams.scale = 1.0f + fraction * (finalParams.scale - 1.0f);
            // Redraws the icon each frame so drawPreviewItems picks up the new values.
            mFolderIcon.invalidate();
        });
        animator.addListener(new Folder$9(3, this, listener));
        animator.setDuration(duration);
        animator.start();
    }

    @Override
    public void computePreviewDrawingParams(int iconSize, int totalWidth) {
        // Skips the work when icon size and width are unchanged; drawPreviewItems calls this on
        // every draw.
        if (mIntrinsicIconSize == iconSize && mTotalWidth == totalWidth) {
            return;
        }
        mIntrinsicIconSize = iconSize;
        mTotalWidth = totalWidth;
        // The cover takes the whole preview (an app icon's size) at the folder icon scale.
        mAvailableSpaceInPreview = (int) (FolderIcon$FolderRingAnimator.sPreviewSize
                * FolderIcon.getFolderIconScale(mFolderIcon.getContext(), mFolderIcon.getFolderInfo()));
        // Centres the cover across the icon's width; a width of 140 and an area of 96 give 22.
        mPreviewOffsetX = (totalWidth - mAvailableSpaceInPreview) / 2;
    }

    @Override
    public FolderPreviewStyleProvider$PreviewItemDrawingParams computePreviewItemDrawingParams(int index,
            FolderPreviewStyleProvider$PreviewItemDrawingParams params) {
        // Before any layout the icon texture width is used and kept, so the next layout call
        // compares against it.
        if (mIntrinsicIconSize == 0) {
            mIntrinsicIconSize = Utilities.sIconTextureWidth;
        }
        // Every item has the cover's place: the first one is the cover, the others lie under it.
        float scale = mAvailableSpaceInPreview * 1.0f / mIntrinsicIconSize;
        // The cover sits just below the name's top padding; transX stays 0 because drawPreviewItem
        // adds the centring offset.
        float transY = mFolderIcon.mFolderName.getPaddingTop();
        if (params == null) {
            return new FolderPreviewStyleProvider$PreviewItemDrawingParams(0.0f, 255, transY, scale);
        }
        params.transX = 0.0f;
        params.transY = transY;
        params.scale = scale;
        params.overlayAlpha = 255;
        return params;
    }

    @Override
    public void drawPreviewItems(Canvas canvas) {
        // A folder with its own icon draws no cover.
        if (mFolderIcon.getFolderInfo().customIcon) {
            return;
        }
        Folder folder = mFolderIcon.getFolder();
        // An empty folder is skipped unless an animation is running, which draws from mAnimParams.
        if (folder == null || (folder.getItemCount() == 0 && !mAnimating)) {
            return;
        }
        if (mAnimating) {
            computePreviewDrawingParams(mAnimParams.drawable);
            drawPreviewItem(canvas, mAnimParams);
            return;
        }
        // The cover is the first item's top compound drawable (index 1) in reading order; the
        // other items are not drawn.
        Drawable cover = ((TextView) folder.getItemsInReadingOrder().get(0)).getCompoundDrawables()[1];
        computePreviewDrawingParams(cover);
        mParams = computePreviewItemDrawingParams(0, mParams);
        mParams.drawable = cover;
        drawPreviewItem(canvas, mParams);
    }

    @Override
    public int getPreviewBackground() {
        return R.drawable.portal_ring_inner_holo;
    }

    /** Not a style of the settings: the cover replaces whichever style they give. */
    @Override
    public int getStyle() {
        return -1;
    }
}
