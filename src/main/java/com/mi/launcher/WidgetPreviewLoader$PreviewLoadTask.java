package com.mi.launcher;

import android.graphics.Bitmap;

/** A preview load whose old bitmap goes back to its loader's pool once the new one shows. */
final class WidgetPreviewLoader$PreviewLoadTask {
    final WidgetPreviewLoader loader;
    Bitmap mBitmapToRecycle;

    WidgetPreviewLoader$PreviewLoadTask(WidgetPreviewLoader loader, Bitmap bitmapToRecycle) {
        this.loader = loader;
        mBitmapToRecycle = bitmapToRecycle;
    }
}
