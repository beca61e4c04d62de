/*
 * Draws a folder's preview as a 2x2 grid of its first four items in reading order, all at one
 * scale with small gaps. computePreviewDrawingParams caches sizes and offsets from the item icon
 * size and total width. computePreviewItemDrawingParams turns an index into a cell translation and
 * scale, and drawPreviewItem paints one drawable while keeping its bounds. animateFirstItem moves
 * a single drawable from a centered start toward cell 0 through mAnimParams, which
 * drawPreviewItems shows alone while mAnimating is true. animateDragView flies a dropped view into
 * its cell.
 */
package com.mi.launcher;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.mi.launcher.cool.R;

import java.util.ArrayList;

import unnamed.LayoutInflaterUtils;

final class FolderPreviewStyleProvider$FolderPreviewStyleGrid2Provider extends FolderPreviewStyleProvider {
    /**
     * Shared by every instance and set on the canvas before each icon is drawn.
     */
    private static final PaintFlagsDrawFilter sPreviewFilter = new PaintFlagsDrawFilter(0, 3);
    /**
     * When true, drawPreviewItems paints only mAnimParams; this class only reads it, and it starts
     * false.
     */
    boolean mAnimating = false;
    /**
     * Scratch params reused for each cell drawn and by animateDragView, so each call overwrites
     * the last values.
     */
    private FolderPreviewStyleProvider$PreviewItemDrawingParams mParams = new FolderPreviewStyleProvider$PreviewItemDrawingParams(0.0F, 0, 0.0F, 0.0F);
    private final FolderPreviewStyleProvider$PreviewItemDrawingParams mAnimParams = new FolderPreviewStyleProvider$PreviewItemDrawingParams(0.0F, 0, 0.0F, 0.0F);
    private int mIntrinsicIconSize;
    /**
     * Starts at -1 so that a first call with a real width fails the unchanged-size check.
     */
    private int mTotalWidth = -1;
    private int mAvailableSpaceInPreview;
    private int mPreviewOffsetX;
    private int mPreviewOffsetY;

    public FolderPreviewStyleProvider$FolderPreviewStyleGrid2Provider(FolderIcon folderIcon) {
        super(folderIcon);
    }

    public static FolderPreviewStyleProvider$PreviewItemDrawingParams getAnimParams(final FolderPreviewStyleProvider$FolderPreviewStyleGrid2Provider folderPreviewStyleGrid2Provider) {
        return folderPreviewStyleGrid2Provider.mAnimParams;
    }

    /**
     * The canvas is moved to the cell plus the preview offsets and scaled, and the drawable is
     * drawn at mIntrinsicIconSize. Its previous bounds are saved and put back afterwards, because
     * the same drawable is the icon the item's TextView draws at its own size.
     */
    private void drawPreviewItem(final Canvas canvas, final FolderPreviewStyleProvider$PreviewItemDrawingParams params) {
        final float translateX = params.transX + this.mPreviewOffsetX;
        final float translateY = params.transY + this.mPreviewOffsetY;
        canvas.save();
        canvas.translate(translateX, translateY);
        final float scale = params.scale;
        canvas.scale(scale, scale);
        final Drawable drawable = params.drawable;
        canvas.setDrawFilter(sPreviewFilter);
        if (drawable != null) {
            FolderPreviewStyleProvider.getSavedBounds().set(drawable.getBounds());
            drawable.setBounds(0, 0, this.mIntrinsicIconSize, this.mIntrinsicIconSize);
            drawable.setFilterBitmap(true);
            drawable.draw(canvas);
            drawable.clearColorFilter();
            drawable.setBounds(FolderPreviewStyleProvider.getSavedBounds());
        }
        canvas.restore();
    }

    /**
     * The cell center is its translation plus the offsets plus half the scaled icon, times
     * scaleFactor; rect2 is shifted in place to center the drag view there. E.g. index 3 with
     * space 100 and size 50 gives transX 52.5; offset 20 and half-icon 25 bring it to 97.5, which
     * rounds to 98.
     */
    public void animateDragView(final DragLayer dragLayer, final DragView dragView, final Rect rect, final Rect rect2, final float scaleFactor, final int index, final Runnable runnable) {
        final int[] fallbackToDefault = new int[2];
        this.mParams = this.computePreviewItemDrawingParams(index, this.mParams);
        final FolderPreviewStyleProvider$PreviewItemDrawingParams mParams = this.mParams;
        // Offsets are added here because computePreviewItemDrawingParams leaves them out and only
        // drawPreviewItem applies them.
        mParams.transX += this.mPreviewOffsetX;
        final FolderPreviewStyleProvider$PreviewItemDrawingParams mParams2 = this.mParams;
        mParams2.transY += this.mPreviewOffsetY;
        final float scale  = this.mParams.scale;
        final float halfIconSize = this.mIntrinsicIconSize * scale / 2.0f;
        fallbackToDefault[0] = Math.round(this.mParams.transX + halfIconSize);
        fallbackToDefault[1] = Math.round(halfIconSize + this.mParams.transY);
        final float scale2 = this.mParams.scale;
        fallbackToDefault[0] = Math.round(scaleFactor * fallbackToDefault[0]);
        fallbackToDefault[1] = Math.round(scaleFactor * fallbackToDefault[1]);
        rect2.offset(fallbackToDefault[0] - dragView.getMeasuredWidth() / 2, fallbackToDefault[1] - dragView.getMeasuredHeight() / 2);
        final float finalScale = scaleFactor * scale2;
        // Every index passes 0.5 here, unlike the fan provider, which passes 0 from index 3 up.
        dragLayer.animateView(dragView, rect, rect2, 0.5f, finalScale, finalScale, 400, new DecelerateInterpolator(2.0f), new AccelerateInterpolator(2.0f), runnable, 0, null);
    }

    /**
     * The target is cell 0. The start centers the drawable at its intrinsic size in the available
     * space, lowered by half the name's top padding, and the int divisions truncate.
     */
    public void animateFirstItem(final Drawable drawable, final int duration, final AnimatorListenerAdapter animatorListenerAdapter) {
        this.computePreviewDrawingParams(drawable);
        final FolderPreviewStyleProvider$PreviewItemDrawingParams finalParams = this.computePreviewItemDrawingParams(0, null);
        final float startTransX  = (this.mAvailableSpaceInPreview - drawable.getIntrinsicWidth()) / 2;
        final float startTransY = this.mFolderIcon.mFolderName.getPaddingTop() / 2 + (this.mAvailableSpaceInPreview - drawable.getIntrinsicHeight()) / 2;
        this.mAnimParams.drawable = drawable;
        final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        // Each frame feeds the animated fraction, the centered start and finalParams to
        // interpolate for the translation, and 1 and finalParams.scale for the scale. It writes
        // the results into mAnimParams, then invalidates the folder icon so drawPreviewItems
        // repaints it.
        animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener) new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                final float floatValue = (float) valueAnimator.getAnimatedValue();
                final FolderPreviewStyleProvider$PreviewItemDrawingParams animParams = getAnimParams(FolderPreviewStyleProvider$FolderPreviewStyleGrid2Provider.this);
                final float transX = finalParams.transX;
                animParams.transX = LayoutInflaterUtils.interpolate(transX, startTransX, floatValue, startTransX);
                final FolderPreviewStyleProvider$PreviewItemDrawingParams animParams2 = getAnimParams(FolderPreviewStyleProvider$FolderPreviewStyleGrid2Provider.this);
                final float transY = finalParams.transY;
                animParams2.transY = LayoutInflaterUtils.interpolate(transY, startTransY, floatValue, startTransY);
                (getAnimParams(FolderPreviewStyleProvider$FolderPreviewStyleGrid2Provider.this)).scale = LayoutInflaterUtils.interpolate(finalParams.scale, 1.0f, floatValue, 1.0f);
                FolderPreviewStyleProvider$FolderPreviewStyleGrid2Provider.this.mFolderIcon.invalidate();
            }
        });
        animator.addListener(new Folder$9(2, this, animatorListenerAdapter));
        animator.setDuration((long) duration);
        animator.start();
    }

    /**
     * The stored size is iconSize × folder scale × 0.69, while the size without the 0.69 factor
     * serves only the vertical offset. The method returns early when the stored size and the width
     * are unchanged. E.g. iconSize 100, folder scale 1, space 100 and width 140: stored size 69,
     * offset x (int)(20 - 1.725) = 18, offset y (int)(0 - 1.725) = -1.
     */
    public void computePreviewDrawingParams(final int iconSize, final int mTotalWidth) {
        final FolderIcon mFolderIcon = this.mFolderIcon;
        final float folderIconScale = FolderIcon.getFolderIconScale(mFolderIcon.getContext(), mFolderIcon.getFolderInfo());
        final int mIntrinsicIconSize = (int) (iconSize * folderIconScale);
        final int mIntrinsicIconSize2 = (int) (iconSize * (folderIconScale * 0.69f));
        if (this.mIntrinsicIconSize == mIntrinsicIconSize2 && this.mTotalWidth == mTotalWidth) {
            return;
        }
        this.mIntrinsicIconSize = mIntrinsicIconSize2;
        this.mTotalWidth = mTotalWidth;
        this.mAvailableSpaceInPreview = (int) ((FolderIcon$FolderRingAnimator.sPreviewSize - FolderIcon$FolderRingAnimator.sPreviewPadding * 2) * (folderIconScale * 0.69f));
        // Half of one 5% gap is subtracted from both offsets, and (mTotalWidth - space) / 2 is int
        // division.
        this.mPreviewOffsetX = (int) ((mTotalWidth - this.mAvailableSpaceInPreview) / 2 - mIntrinsicIconSize2 * 0.05f / 2.0f);
        this.mPreviewOffsetY = (int) ((mIntrinsicIconSize - this.mAvailableSpaceInPreview) / 2 - mIntrinsicIconSize2 * 0.05f / 2.0f);
    }

    /**
     * Each cell is scaled to half the available space, so two icons fill a row, and cells are one
     * scaled icon plus 5% of the size apart. E.g. space 100 and size 50 give scale 1; index 3
     * (column 1, row 1) gets transX 50 + 2.5 = 52.5 and transY 52.5 plus the name's top padding.
     */
    public final FolderPreviewStyleProvider$PreviewItemDrawingParams computePreviewItemDrawingParams(final int index, final FolderPreviewStyleProvider$PreviewItemDrawingParams params) {
        // A zero size would divide by zero in the scale, so it falls back to the icon texture
        // width; the fallback stays in the field and takes part in the next cache check.
        if (this.mIntrinsicIconSize == 0) {
            this.mIntrinsicIconSize = Utilities.sIconTextureWidth;
        }
        final float scale = this.mAvailableSpaceInPreview * 1.0f / (this.mIntrinsicIconSize * 2);
        float transX;
        float transY;
        if (index < (((2 * 2)))) {
            final int column = index % 2;
            final int row = index / 2;
            transX = column * this.mIntrinsicIconSize * scale + column * (this.mIntrinsicIconSize * 0.05f);
            transY = scale * this.mIntrinsicIconSize * row + this.mFolderIcon.mFolderName.getPaddingTop() + row * 0.05f * this.mIntrinsicIconSize;
        }
        else {
            // Indices from 4 up, which drawPreviewItems never requests, are placed by centerOffset
            // on both axes, with half the name's top padding added to y.
            transX = LayoutInflaterUtils.centerOffset(scale, this.mIntrinsicIconSize,this.mAvailableSpaceInPreview,(float) 2);
            transY = LayoutInflaterUtils.centerOffset(scale, this.mIntrinsicIconSize,this.mAvailableSpaceInPreview,(float) 2) + this.mFolderIcon.mFolderName.getPaddingTop() / 2;
        }
        if (params == null) {
            // Cells are never shaded: overlayAlpha is set to 255 on both paths, and
            // drawPreviewItem here applies no tint.
            return new FolderPreviewStyleProvider$PreviewItemDrawingParams(transX, 0xFF, transY, scale);
        }
        params.transX = transX;
        params.transY = transY;
        params.scale = scale;
        params.overlayAlpha = 255;
        return params;
    }

    /**
     * Skips custom-icon folders, and empty folders unless animating. Sizes are refreshed from the
     * first drawable before any cell is computed, because the cells read the cached fields.
     */
    public void drawPreviewItems(final Canvas canvas) {
        if (!this.mFolderIcon.getFolderInfo().customIcon) {
            final Folder folder = this.mFolderIcon.getFolder();
            if (folder != null && (folder.getItemCount() != 0 || this.mAnimating)) {
                final ArrayList<View> itemsInReadingOrder = folder.getItemsInReadingOrder();
                Drawable compoundDrawable = null;
                if (this.mAnimating) {
                    this.computePreviewDrawingParams(this.mAnimParams.drawable);
                }
                else {
                    compoundDrawable = ((TextView) itemsInReadingOrder.get(0)).getCompoundDrawables()[1];
                    this.computePreviewDrawingParams(compoundDrawable);
                }
                if (!this.mAnimating) {
                    // Draws in reading order and stops at four, matching the 2x2 cells that
                    // computePreviewItemDrawingParams lays out for indices 0 to 3.
                    for (int min = Math.min(itemsInReadingOrder.size(), 4), i = 0; i < min; ++i) {
                        compoundDrawable = ((TextView) itemsInReadingOrder.get(i)).getCompoundDrawables()[1];
                        this.mParams = this.computePreviewItemDrawingParams(i, this.mParams);
                        this.mParams.drawable = compoundDrawable;
                        this.drawPreviewItem(canvas, this.mParams);
                    }
                }
                else {
                    this.drawPreviewItem(canvas, this.mAnimParams);
                }
            }
        }
    }

    public int getPreviewBackground() {
        return R.drawable.portal_ring_inner_holo;
    }

    public final int getStyle() {
        // Style number 2, against 1 for the fan provider.
        return 2;
    }

}
