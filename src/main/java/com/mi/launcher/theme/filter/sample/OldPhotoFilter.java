/*
 * Gives an icon sepia tones: filter draws it through a fixed colour matrix onto a new ARGB_8888
 * bitmap of the same size, and a null icon gives null.
 */
package com.mi.launcher.theme.filter.sample;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.mi.launcher.compat.UserManagerCompat;

/** Icon filter of the colour themes: the icon in the brown tones of an old photo (sepia). */
public final class OldPhotoFilter extends UserManagerCompat {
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
        // Each output channel is a weighted sum of the input's red, green and blue, clamped to
        // 255, while the last row keeps alpha. White (255,255,255) gives red 1.351*255≈344,
        // clamped to 255; green 1.203*255≈307, clamped to 255; blue 0.937*255≈239. So white
        // becomes a warm off-white.
        return new ColorMatrix(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0});
    }
}
