package com.mi.launcher.theme.filter.sample;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.mi.launcher.compat.UserManagerCompat;

/** Icon filter of the colour themes: the icon's brightness in shades of blue. */
public final class BluePhantomFilter extends UserManagerCompat {
    @Override
    public Bitmap filter(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix()));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    private static ColorMatrix matrix() {
        // Each channel takes the icon's brightness; blue keeps it all, red and green a part.
        return new ColorMatrix(new float[]{
                0.11f, 0.22f, 0.04f, 0, 0,
                0.19f, 0.37f, 0.07f, 0, 20,
                0.3f, 0.59f, 0.11f, 0, 60,
                0, 0, 0, 1, 0});
    }
}
