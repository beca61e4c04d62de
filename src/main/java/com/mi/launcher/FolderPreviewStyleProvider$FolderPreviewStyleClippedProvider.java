/*
 * Gives each folder item one slot in the line and draws that slot from the item's top compound
 * drawable, scaled into the preview square. computePreviewDrawingParams sets the square's size and
 * offsets. computePreviewItemDrawingParams turns these into each slot's position and scale, so the
 * sizes must be set before any slot is asked for. During the first-item animation, a separate set
 * of params carries the moving item in place of the folder's items.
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
 * Line preview (style 5, the default): the first three items in reading order side by side across
 * the middle of the preview, with gaps of 5% of the icon size. Drawing is clipped to the preview's
 * square, so an item moving in during the first-item animation never spills over the icon's name.
 */
final class FolderPreviewStyleProvider$FolderPreviewStyleClippedProvider extends FolderPreviewStyleProvider {
    private static final int ITEMS = 3;
    private static final PaintFlagsDrawFilter sPreviewFilter =
            new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /** While true, drawPreviewItems draws only mAnimParams and not the folder's items. */
    boolean mAnimating = false;
    /**
     * Scratch params that drawPreviewItems and animateDragView rewrite for each slot, so no slot
     * keeps its values after the next call.
     */
    private FolderPreviewStyleProvider$PreviewItemDrawingParams mParams =
            new FolderPreviewStyleProvider$PreviewItemDrawingParams(0.0f, 0, 0.0f, 0.0f);
    private final FolderPreviewStyleProvider$PreviewItemDrawingParams mAnimParams =
            new FolderPreviewStyleProvider$PreviewItemDrawingParams(0.0f, 0, 0.0f, 0.0f);
    private int mIntrinsicIconSize;
    private int mTotalWidth = -1;
    private int mAvailableSpaceInPreview;
    private int mPreviewOffsetX;
    private int mPreviewOffsetY;

    FolderPreviewStyleProvider$FolderPreviewStyleClippedProvider(FolderIcon folderIcon) {
        super(folderIcon);
    }

    /**
     * Moves the canvas to the slot (the preview offset plus the slot offset), scales it by the
     * slot's scale, and draws the drawable at the intrinsic icon size.
     */
    private void drawPreviewItem(Canvas canvas, FolderPreviewStyleProvider$PreviewItemDrawingParams params) {
        canvas.save();
        canvas.translate(params.transX + mPreviewOffsetX, params.transY + mPreviewOffsetY);
        canvas.scale(params.scale, params.scale);
        Drawable drawable = params.drawable;
        canvas.setDrawFilter(sPreviewFilter);
        if (drawable != null) {
            // The drawable is also the item view's own icon, so its bounds are saved here and put
            // back after it is drawn at preview size.
            getSavedBounds().set(drawable.getBounds());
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
        float scale = mParams.scale;
        float halfIconSize = mIntrinsicIconSize * scale / 2.0f;
        // This is the slot centre in icon pixels, rounded and then scaled into drag-layer pixels.
        // rect2 starts as the icon's rect, so offsetting it by the centre minus half the view's
        // size centres the drag view on the slot.
        int centerX = Math.round(scaleFactor * Math.round(mParams.transX + mPreviewOffsetX + halfIconSize));
        int centerY = Math.round(scaleFactor * Math.round(mParams.transY + mPreviewOffsetY + halfIconSize));
        rect2.offset(centerX - dragView.getMeasuredWidth() / 2, centerY - dragView.getMeasuredHeight() / 2);
        float finalScale = scaleFactor * scale;
        // Items past the third have no slot and fade out.
        dragLayer.animateView(dragView, rect, rect2, index < ITEMS ? 0.5f : 0.0f, finalScale, finalScale, 400,
                new DecelerateInterpolator(2.0f), new AccelerateInterpolator(2.0f), runnable,
                DragLayer.ANIMATION_END_DISAPPEAR, null);
    }

    @Override
    public void animateFirstItem(Drawable drawable, int duration, AnimatorListenerAdapter listener) {
        computePreviewDrawingParams(drawable);
        FolderPreviewStyleProvider$PreviewItemDrawingParams finalParams = computePreviewItemDrawingParams(0, null);
        // The item starts at full size, centred in the preview. The subtraction and the halving
        // use integers, so the result is truncated: for example, (49 - 66) / 2 gives -8.
        float startTransX = (mAvailableSpaceInPreview - drawable.getIntrinsicWidth()) / 2;
        // The start is lowered by only half the name's top padding, while slot 0 includes the
        // whole padding, so the item drifts down as it moves in.
        float startTransY = mFolderIcon.mFolderName.getPaddingTop() / 2
                + (mAvailableSpaceInPreview - drawable.getIntrinsicHeight()) / 2;
        mAnimParams.drawable = drawable;
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(a -> {
            float fraction = (float) a.getAnimatedValue();
            mAnimParams.transX = startTransX + fraction * (finalParams.transX - startTransX);
            mAnimParams.transY = startTransY + fraction * (finalParams.transY - startTransY);
            mAnimParams.scale = 1.0f + fraction * (finalParams.scale - 1.0f);
            mFolderIcon.invalidate();
        });
        animator.addListener(new Folder$9(this, listener));
        animator.setDuration(duration);
        animator.start();
    }

    @Override
    public void computePreviewDrawingParams(int iconSize, int totalWidth) {
        // Preview items use 0.69 of the scale from the folder icon size setting. For example, a
        // setting of 1.0 with iconSize 96 gives an intrinsic size of 66.
        float previewScale = FolderIcon.getFolderIconScale(mFolderIcon.getContext(), mFolderIcon.getFolderInfo()) * 0.69f;
        int intrinsicIconSize = (int) (iconSize * previewScale);
        if (mIntrinsicIconSize == intrinsicIconSize && mTotalWidth == totalWidth) {
            return;
        }
        mIntrinsicIconSize = intrinsicIconSize;
        mTotalWidth = totalWidth;
        // This is the preview size less the padding on both sides, scaled the same way: a size of
        // 96 with padding 12 gives (96 - 24) * 0.69, truncated to 49.
        mAvailableSpaceInPreview = (int) ((FolderIcon$FolderRingAnimator.sPreviewSize
                - FolderIcon$FolderRingAnimator.sPreviewPadding * 2) * previewScale);
        mPreviewOffsetX = (totalWidth - mAvailableSpaceInPreview) / 2;
        mPreviewOffsetY = (int) (FolderIcon$FolderRingAnimator.sPreviewPadding * previewScale);
    }

    @Override
    public FolderPreviewStyleProvider$PreviewItemDrawingParams computePreviewItemDrawingParams(int index,
            FolderPreviewStyleProvider$PreviewItemDrawingParams params) {
        // If no size has been computed yet, the icon texture width is used for the gap and the
        // scale.
        if (mIntrinsicIconSize == 0) {
            mIntrinsicIconSize = Utilities.sIconTextureWidth;
        }
        float gap = mIntrinsicIconSize * 0.05f;
        // Three icons and two gaps span the available width.
        float scale = (mAvailableSpaceInPreview - gap * (ITEMS - 1)) / (mIntrinsicIconSize * ITEMS);
        float cell = mIntrinsicIconSize * scale;
        // An index past the third, such as a drop on a full line, is centred in the square.
        float transX = index < ITEMS ? index * (cell + gap) : (mAvailableSpaceInPreview - cell) / 2.0f;
        float transY = (mAvailableSpaceInPreview - cell) / 2.0f + mFolderIcon.mFolderName.getPaddingTop();
        if (params == null) {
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
        if (mFolderIcon.getFolderInfo().customIcon) {
            return;
        }
        Folder folder = mFolderIcon.getFolder();
        // An empty folder draws nothing unless the first item is animating in, which needs no
        // folder items.
        if (folder == null || (folder.getItemCount() == 0 && !mAnimating)) {
            return;
        }
        ArrayList<View> items = folder.getItemsInReadingOrder();
        // While animating, the sizes come from the moving drawable; otherwise they come from the
        // first item's top compound drawable.
        computePreviewDrawingParams(mAnimating ? mAnimParams.drawable
                : ((TextView) items.get(0)).getCompoundDrawables()[1]);
        canvas.save();
        int top = mPreviewOffsetY + mFolderIcon.mFolderName.getPaddingTop();
        canvas.clipRect(mPreviewOffsetX, top, mPreviewOffsetX + mAvailableSpaceInPreview, top + mAvailableSpaceInPreview);
        if (mAnimating) {
            drawPreviewItem(canvas, mAnimParams);
        } else {
            // Only the first three items in reading order get a slot, and the scratch params take
            // each item's drawable in turn.
            int count = Math.min(items.size(), ITEMS);
            for (int i = 0; i < count; i++) {
                mParams = computePreviewItemDrawingParams(i, mParams);
                mParams.drawable = ((TextView) items.get(i)).getCompoundDrawables()[1];
                drawPreviewItem(canvas, mParams);
            }
        }
        canvas.restore();
    }

    @Override
    public int getPreviewBackground() {
        return R.drawable.portal_ring_inner_holo;
    }

    @Override
    public int getStyle() {
        // This must equal FolderIcon.STYLE_LINE, because updatePreviewProvider keeps a provider
        // only while getStyle matches the chosen style.
        return 5;
    }
}
