/*
 * Holds the provider, the start position and the slot-0 target, all fixed when the animation is
 * set up. Each frame is written into the provider's single shared set of animation params, which
 * it fetches through the static getAnimParams.
 */
package com.mi.launcher;

import android.animation.ValueAnimator;

import unnamed.LayoutInflaterUtils;

/**
 * Frame listener of the fan provider's first-item animation: each frame moves the item from its
 * centred start towards slot 0 and from full size to the slot's scale, then redraws the icon.
 */
final class FolderPreviewStyleProvider$FolderPreviewStyleFanProvider$1 implements ValueAnimator.AnimatorUpdateListener {
    final FolderPreviewStyleProvider$FolderPreviewStyleFanProvider provider;
    final float startTransX;
    final FolderPreviewStyleProvider$PreviewItemDrawingParams finalParams;
    final float startTransY;

    FolderPreviewStyleProvider$FolderPreviewStyleFanProvider$1(FolderPreviewStyleProvider$FolderPreviewStyleFanProvider provider,
            float startTransX, FolderPreviewStyleProvider$PreviewItemDrawingParams finalParams, float startTransY) {
        this.provider = provider;
        this.startTransX = startTransX;
        this.finalParams = finalParams;
        this.startTransY = startTransY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float fraction = (float) valueAnimator.getAnimatedValue();
        FolderPreviewStyleProvider$PreviewItemDrawingParams animParams =
                FolderPreviewStyleProvider$FolderPreviewStyleFanProvider.getAnimParams(provider);
        // Position and scale are each computed by LayoutInflaterUtils.interpolate from the slot-0
        // value, the start value (passed twice) and the fraction.
        animParams.transX = LayoutInflaterUtils.interpolate(finalParams.transX, startTransX, fraction, startTransX);
        animParams.transY = LayoutInflaterUtils.interpolate(finalParams.transY, startTransY, fraction, startTransY);
        animParams.scale = LayoutInflaterUtils.interpolate(finalParams.scale, 1.0f, fraction, 1.0f);
        // Invalidating leads to FolderIcon.dispatchDraw, which draws through the provider's
        // drawPreviewItems using the params just written.
        provider.mFolderIcon.invalidate();
    }
}
