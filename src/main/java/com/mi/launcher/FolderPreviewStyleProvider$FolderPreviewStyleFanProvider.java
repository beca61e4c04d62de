/*
 * Draws a folder's preview as a fan of up to three item icons: the first item sits in the middle,
 * and two smaller, shaded items sit behind it on either side. computePreviewDrawingParams caches
 * the preview geometry from the icon size and total width. computePreviewItemDrawingParams turns
 * an item index into a translation, scale and shading alpha. drawPreviewItems paints the side
 * items before the middle one. While mAnimating is true, drawing shows just mAnimParams, whose
 * drawable animateFirstItem sets. animateDragView reuses the same slot geometry to fly a dropped
 * view into place.
 */
package com.mi.launcher;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;

import java.util.ArrayList;

final class FolderPreviewStyleProvider$FolderPreviewStyleFanProvider extends
		FolderPreviewStyleProvider {
	/**
	 * Shared by every instance and set on the canvas before each icon, so scaled-down icons are
	 * anti-aliased and bitmap-filtered.
	 */
	private static final PaintFlagsDrawFilter sPreviewFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	/**
	 * When true, drawPreviewItems paints only mAnimParams instead of the folder's items; this
	 * class only reads it, and it starts false.
	 */
	boolean mAnimating = false;
	/**
	 * Scratch params reused for every item drawn and by animateDragView, so each call overwrites
	 * the previous values.
	 */
	private FolderPreviewStyleProvider$PreviewItemDrawingParams mParams = new FolderPreviewStyleProvider$PreviewItemDrawingParams(0.0f, 0, 0.0f, 0.0f);
	private final FolderPreviewStyleProvider$PreviewItemDrawingParams mAnimParams = new FolderPreviewStyleProvider$PreviewItemDrawingParams(0.0f, 0, 0.0f, 0.0f);
	/**
	 * Factor that stretches an intrinsic-size icon to 80% of the available space; per-item scales
	 * multiply it.
	 */
	private float mBaselineIconScale;
	private float mMaxPerspectiveShift;
	private int mBaselineIconSize;
	private int mAvailableSpaceInPreview;
	private int mIntrinsicIconSize;
	/**
	 * Starts at -1 so that a first call with a real width fails the unchanged-size check.
	 */
	private int mTotalWidth = -1;
	private int mPreviewOffsetX;
	private int mPreviewOffsetY;
	/**
	 * Both scales are refreshed on every computePreviewDrawingParams call and feed only the
	 * vertical placement in computePreviewItemDrawingParams.
	 */
	private float iconOtherScale = 1.0f;
	private float iconThemeScale = 1.0f;
	public static FolderPreviewStyleProvider$PreviewItemDrawingParams getAnimParams(final FolderPreviewStyleProvider$FolderPreviewStyleFanProvider folderPreviewStyleFanProvider) {
		return folderPreviewStyleFanProvider.mAnimParams;
	}
	
	public FolderPreviewStyleProvider$FolderPreviewStyleFanProvider(final FolderIcon icon) {
		super(icon);
	}
	
	/**
	 * The canvas is moved to the item's translation plus the preview offsets and then scaled, and
	 * the drawable is drawn at mIntrinsicIconSize, so it appears mIntrinsicIconSize times
	 * params.scale wide; save and restore keep the translation and scale from reaching later
	 * items.
	 */
	private void drawPreviewItem(final Canvas canvas, final FolderPreviewStyleProvider$PreviewItemDrawingParams previewItemDrawingParams) {
		canvas.save();
		canvas.translate(previewItemDrawingParams.transX + this.mPreviewOffsetX, previewItemDrawingParams.transY + this.mPreviewOffsetY);
		final float scale = previewItemDrawingParams.scale;
		canvas.scale(scale, scale);
		final Drawable drawable = previewItemDrawingParams.drawable;
		canvas.setDrawFilter(sPreviewFilter);
		if (drawable != null) {
			drawable.setBounds(0, 0, this.mIntrinsicIconSize, this.mIntrinsicIconSize);
			drawable.setFilterBitmap(true);
			// Black at overlayAlpha tints only the icon's own pixels (SRC_ATOP); alpha 0 leaves
			// the middle item unchanged, while 26 darkens the side ones.
			drawable.setColorFilter(Color.argb(previewItemDrawingParams.overlayAlpha, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
			drawable.draw(canvas);
			// The tint and filtering are undone because the same drawable is also the icon shown
			// by the item's TextView.
			drawable.clearColorFilter();
			drawable.setFilterBitmap(false);
		}
		canvas.restore();
	}
	
	/**
	 * The slot's center is its translation plus the preview offsets plus half the scaled icon, all
	 * multiplied by scaleFactor; rect2 is shifted in place so that the drag view's center lands
	 * there. E.g. transX 10, offset 20, and a 50 icon at scale 1.6 give center x 10 + 20 + 40 =
	 * 70; with scaleFactor 1 and a 100-wide drag view, rect2 moves right by 20.
	 */
	public void animateDragView(final DragLayer dragLayer, final DragView dragView, final Rect rect, final Rect rect2, final float scaleFactor, final int index, final Runnable runnable) {
		final int[] fallbackToDefault = new int[2];
		this.mParams = this.computePreviewItemDrawingParams(index, this.mParams);
		final FolderPreviewStyleProvider$PreviewItemDrawingParams mParams = this.mParams;
		// The offsets are added here because computePreviewItemDrawingParams leaves them out and
		// only drawPreviewItem applies them; mParams keeps these shifted values until its next
		// computation.
		mParams.transX += this.mPreviewOffsetX;
		final FolderPreviewStyleProvider$PreviewItemDrawingParams mParams2 = this.mParams;
		mParams2.transY += this.mPreviewOffsetY;
		final float scale = this.mParams.scale;
		final float halfIconSize = this.mIntrinsicIconSize * scale / 2.0f;
		fallbackToDefault[0] = Math.round(this.mParams.transX + halfIconSize);
		fallbackToDefault[1] = Math.round(halfIconSize + this.mParams.transY);
		final float scale2 = this.mParams.scale;
		fallbackToDefault[0] = Math.round(scaleFactor * fallbackToDefault[0]);
		fallbackToDefault[1] = Math.round(scaleFactor * fallbackToDefault[1]);
		rect2.offset(fallbackToDefault[0] - dragView.getMeasuredWidth() / 2, fallbackToDefault[1] - dragView.getMeasuredHeight() / 2);
		final float finalScale = scaleFactor * scale2;
		// Indices below 3 have a fan slot and pass 0.5 here; items from index 3 up, which share
		// the middle slot, pass 0.
		dragLayer.animateView(dragView, rect, rect2, (index < 3) ? 0.5f : 0.0f, finalScale, finalScale, 400, new DecelerateInterpolator(2.0f), new AccelerateInterpolator(2.0f), runnable, 0, null);
	}
	
	/**
	 * The target is slot 0. The start centers the drawable at its intrinsic size inside the
	 * available space, lowered by half the folder name's top padding. These int divisions truncate
	 * odd differences.
	 */
	public void animateFirstItem(final Drawable drawable, final int duration, final AnimatorListenerAdapter animatorListenerAdapter) {
		this.computePreviewDrawingParams(drawable);
		final FolderPreviewStyleProvider$PreviewItemDrawingParams finalParams = this.computePreviewItemDrawingParams(0, null);
		final float startTransX = (this.mAvailableSpaceInPreview - drawable.getIntrinsicWidth()) / 2;
		final float startTransY = this.mFolderIcon.mFolderName.getPaddingTop() / 2 + (this.mAvailableSpaceInPreview - drawable.getIntrinsicHeight()) / 2;
		// The drawable is stored before the animator starts, so drawPreviewItems has something to
		// paint as soon as mAnimating is true.
		this.mAnimParams.drawable = drawable;
		final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
		animator.addUpdateListener(new FolderPreviewStyleProvider$FolderPreviewStyleFanProvider$1(this, startTransX, finalParams, startTransY));
		animator.addListener(new Launcher$86(2, this, animatorListenerAdapter));
		animator.setDuration((long)duration);
		animator.start();
	}
	
	/**
	 * Preview scale is the folder icon scale times 0.69, and the method returns early when neither
	 * the scaled icon size nor the width changed. E.g. space 100 and intrinsic size 50 give
	 * baseline scale 80 / 50 = 1.6, baseline size 80 and max shift 19.2; a total width of 140 then
	 * gives offset x 20.
	 */
	public void computePreviewDrawingParams(final int iconSize, final int mTotalWidth) {
		this.iconOtherScale = FolderIcon.getFolderIconScale(this.mFolderIcon.getContext(), this.mFolderIcon.getFolderInfo());
		this.iconThemeScale = SettingData.getThemeIconScale(this.mFolderIcon.getContext());
		final float previewScale = this.iconOtherScale * 0.69f;
		final int mIntrinsicIconSize = (int)(iconSize * previewScale);
		if (this.mIntrinsicIconSize == mIntrinsicIconSize && this.mTotalWidth == mTotalWidth) {
			return;
		}
		this.mIntrinsicIconSize = mIntrinsicIconSize;
		this.mTotalWidth = mTotalWidth;
		this.mAvailableSpaceInPreview = (int)((FolderIcon$FolderRingAnimator.sPreviewSize - FolderIcon$FolderRingAnimator.sPreviewPadding * 2) * previewScale);
		this.mBaselineIconScale = (int)(this.mAvailableSpaceInPreview * 0.8f) * 1.0f / this.mIntrinsicIconSize;
		this.mBaselineIconSize = (int)(this.mIntrinsicIconSize * this.mBaselineIconScale);
		this.mMaxPerspectiveShift = this.mBaselineIconSize * 0.24f;
		this.mPreviewOffsetX = (mTotalWidth - this.mAvailableSpaceInPreview) / 2;
		this.mPreviewOffsetY = (int)(FolderIcon$FolderRingAnimator.sPreviewPadding * previewScale);
	}
	
	/**
	 * Writes into the given params, or into a new object when it is null. After remapping, slot 0
	 * is the left item, slot 1 the middle and slot 2 the right, and position comes out as -1/3, 0
	 * or +1/3.
	 */
	public FolderPreviewStyleProvider$PreviewItemDrawingParams computePreviewItemDrawingParams(int index, final FolderPreviewStyleProvider$PreviewItemDrawingParams previewItemDrawingParams) {
		// The first item is drawn in the middle of the fan, the others beside it
		if (index != 0) {
			if (index <= 1) {
				index--;
			}
			else if (index >= 3) {
				index = 1;
			}
		}
		else {
			index = 1;
		}
		final float position = (index - 1) * 1.0f / 3.0f;
		// Side items shrink to 1 - 0.35 / 3 ≈ 0.883 of the baseline, while the middle one keeps
		// scale 1.
		final float scale = 1.0f - Math.abs(position) * 0.35f;
		final float halfSpace = this.mAvailableSpaceInPreview / 2;
		final float perspectiveShift = Math.abs(position) * this.mMaxPerspectiveShift;
		final float scaledIconSize = this.mBaselineIconSize * scale;
		final float sizeLoss = (1.0f - scale) * this.mBaselineIconSize;
		// Centers the scaled icon in the space, moves it down by the folder name's top padding,
		// and then lifts it by a term tied to the folder and theme icon scales; with both scales
		// at 1, that lift is 0.65 times the preview padding.
		final float transY = (this.mAvailableSpaceInPreview - scaledIconSize) / 2.0f + this.mFolderIcon.mFolderName.getPaddingTop()
				- (1.5f - this.iconOtherScale * 0.85f * this.iconThemeScale) * FolderIcon$FolderRingAnimator.sPreviewPadding;
		float transX;
		// The side items mirror each other about the middle. With space 100 and baseline 80, left
		// is 50 - (40 + 6.4 + 9.33) ≈ -5.7 and right is 40 + 6.4 + 9.33 + 50 - 70.67 ≈ 35.1, so
		// both outer edges lie 55.7 from center; the middle item gets 50 - 40 = 10. halfSpace and
		// mBaselineIconSize / 2 use int division.
		if (position < 0.0f) {
			transX = halfSpace - (this.mBaselineIconSize / 2 + perspectiveShift + sizeLoss);
		}
		else if (position > 0.0f) {
			transX = this.mBaselineIconSize / 2 + perspectiveShift + sizeLoss + halfSpace - scaledIconSize;
		}
		else {
			transX = halfSpace - this.mBaselineIconSize / 2;
		}
		// Applied to the intrinsic-size drawable, this gives the drawn size scaledIconSize, e.g.
		// 50 × 1.6 × 0.883 ≈ 70.7.
		final float iconScale = this.mBaselineIconScale * scale;
		// Side items get (int)(80 / 3) = 26 and the middle item gets 0.
		final int alpha = (int)(Math.abs(position) * 80.0f);
		if (previewItemDrawingParams == null) {
			return new FolderPreviewStyleProvider$PreviewItemDrawingParams(transX, alpha, transY, iconScale);
		}
		previewItemDrawingParams.transX = transX;
		previewItemDrawingParams.transY = transY;
		previewItemDrawingParams.scale = iconScale;
		previewItemDrawingParams.overlayAlpha = alpha;
		return previewItemDrawingParams;
	}

    public void drawPreviewItems(Canvas canvas) {
		// Nothing is drawn for custom-icon folders, nor for empty folders unless animating.
		if (!mFolderIcon.getFolderInfo().customIcon) {
			Folder folder = mFolderIcon.getFolder();
			if (folder != null && (folder.getItemCount() != 0 || this.mAnimating)) {
				ArrayList<View> items = folder.getItemsInReadingOrder();
				Drawable itemDrawable = null;
				if (this.mAnimating) {
					// Geometry is refreshed from the animating or first drawable before any item
					// params, because those read the cached fields.
					computePreviewDrawingParams(mAnimParams.drawable);
				} else {
					// Index 1 of getCompoundDrawables is the top drawable, the icon above the
					// label.
					itemDrawable = ((TextView) items.get(0)).getCompoundDrawables()[1];
					computePreviewDrawingParams(itemDrawable);
				}

				// Side items are drawn first and item 0 last, so the middle icon covers them:
				// three items draw 1, 2, 0; two draw 1, 0; one draws just 0.
				int count = Math.min(items.size(), 3);

				if (!this.mAnimating) {
					int i;
					for (int index = 1; index <= count/2; ++index) {
						itemDrawable = ((TextView) items.get(index))
								.getCompoundDrawables()[1];
						this.mParams = this.computePreviewItemDrawingParams(
								index, mParams);
						this.mParams.drawable = itemDrawable;
						this.drawPreviewItem(canvas, this.mParams);
					}

					for (i = (count - 1); i > (count/2); --i) {
						itemDrawable = ((TextView) items.get(i))
								.getCompoundDrawables()[1];
						this.mParams = this.computePreviewItemDrawingParams(i,
								mParams);
						this.mParams.drawable = itemDrawable;
						this.drawPreviewItem(canvas, this.mParams);

					}

					if (count > 0) {
						itemDrawable = ((TextView) items.get(0))
								.getCompoundDrawables()[1];
						this.mParams = this.computePreviewItemDrawingParams(0,
								mParams);
						this.mParams.drawable = itemDrawable;
						this.drawPreviewItem(canvas, this.mParams);
					}
				} else {
					drawPreviewItem(canvas, this.mAnimParams);
				}
			}
		}
	}
	
	public int getPreviewBackground() {
		return R.drawable.portal_ring_inner_holo;
	}
	
	/**
	 * Style number 1, against 2 for the grid provider.
	 */
	public int getStyle() {
		return 1;
	}
}
