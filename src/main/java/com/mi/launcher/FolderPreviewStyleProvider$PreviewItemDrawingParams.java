package com.mi.launcher;

import android.graphics.drawable.Drawable;

/**
 * Where and how one item is drawn in a folder preview: its offset in the preview, its scale, the
 * alpha of the dark overlay on it (0 leaves it as it is) and the drawable itself.
 */
final class FolderPreviewStyleProvider$PreviewItemDrawingParams {
    float transX;
    float transY;
    float scale;
    int overlayAlpha;
    Drawable drawable;

    FolderPreviewStyleProvider$PreviewItemDrawingParams(float transX, int overlayAlpha, float transY, float scale) {
        this.transX = transX;
        this.overlayAlpha = overlayAlpha;
        this.transY = transY;
        this.scale = scale;
    }
}
