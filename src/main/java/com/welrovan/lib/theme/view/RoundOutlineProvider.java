/*
 * Gives the view an outline with rounded corners so that it can be clipped to them.
 */
package com.welrovan.lib.theme.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Clips a RoundImageView to a rectangle with its corner radius. */
final class RoundOutlineProvider extends ViewOutlineProvider {
    private final RoundImageView imageView;

    RoundOutlineProvider(RoundImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The radius is read on each outline request, so it follows the image view's current
        // value.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), imageView.getCornerRadius());
    }
}
