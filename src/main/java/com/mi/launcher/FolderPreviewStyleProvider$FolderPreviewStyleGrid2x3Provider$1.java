/*
 * Updates the 2x3 grid provider's first-item animation on each frame: it writes interpolate
 * results for translation and scale into the provider's animation params, then invalidates the
 * folder icon so it redraws. The start position and finalParams are fixed when the listener is
 * built.
 */
package com.mi.launcher;

import android.animation.ValueAnimator;

import unnamed.LayoutInflaterUtils;

final class FolderPreviewStyleProvider$FolderPreviewStyleGrid2x3Provider$1 implements
		ValueAnimator.AnimatorUpdateListener
{
	final FolderPreviewStyleProvider$FolderPreviewStyleGrid2x3Provider provider;
	final float startTransX;
	final FolderPreviewStyleProvider$PreviewItemDrawingParams finalParams;
	final float startTransY;

	public FolderPreviewStyleProvider$FolderPreviewStyleGrid2x3Provider$1(final FolderPreviewStyleProvider$FolderPreviewStyleGrid2x3Provider provider, final float startTransX, final FolderPreviewStyleProvider$PreviewItemDrawingParams finalParams, final float startTransY) {
		this.provider = provider;
		this.startTransX = startTransX;
		this.finalParams = finalParams;
		this.startTransY = startTransY;
	}
	
	/**
	 * The translation is interpolated from the start values toward finalParams by the animated
	 * fraction, and the scale from 1 toward finalParams.scale. The params are reached through the
	 * provider's static getAnimParams accessor.
	 */
	public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
		final float floatValue = (float)valueAnimator.getAnimatedValue();
		final FolderPreviewStyleProvider$PreviewItemDrawingParams animParams = FolderPreviewStyleProvider$FolderPreviewStyleGrid2x3Provider.getAnimParams(this.provider);
		final float transX = this.finalParams.transX;
		final float startTransX = this.startTransX;
		animParams.transX = LayoutInflaterUtils.interpolate(transX, startTransX, floatValue, startTransX);
		final FolderPreviewStyleProvider$PreviewItemDrawingParams animParams2 = FolderPreviewStyleProvider$FolderPreviewStyleGrid2x3Provider.getAnimParams(this.provider);
		final float transY = this.finalParams.transY;
		final float startTransY = this.startTransY;
		animParams2.transY = LayoutInflaterUtils.interpolate(transY, startTransY, floatValue, startTransY);
		FolderPreviewStyleProvider$FolderPreviewStyleGrid2x3Provider.getAnimParams(this.provider).scale = LayoutInflaterUtils.interpolate(this.finalParams.scale, 1.0f, floatValue, 1.0f);
		// Without this call, the new values would appear only on the next unrelated redraw.
		this.provider.mFolderIcon.invalidate();
	}
}
