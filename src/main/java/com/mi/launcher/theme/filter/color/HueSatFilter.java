/*
 * Draws a bitmap through a color matrix that first rotates the hue by a number of degrees and then
 * scales saturation. The hue part is built by hand from the angle's sine and cosine. The
 * saturation part comes from ColorMatrix.setSaturation and is appended with postConcat, so it is
 * applied after the rotation.
 */
package com.mi.launcher.theme.filter.color;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.mi.launcher.compat.UserManagerCompat;

import unnamed.CoroutineErrors;

public final class HueSatFilter extends UserManagerCompat {
    private int mHue = 0;
    private int mSaturation = 1;

    @Override
    public Bitmap filter(Bitmap bitmap) {
        return filterLink(null, bitmap);
    }

    public HueSatFilter(int hue, int saturation) {
        super();
        if (hue < -180 || hue > 180) {
            CoroutineErrors.throwException("Argument 'hue' must between -180 and 180!");
            throw null;
        }
        mHue = hue;
        if (saturation < -100 || saturation > 100) {
            CoroutineErrors.throwException("Argument 'sat' must be or larger than 0!");
            throw null;
        }
        mSaturation = saturation;
    }

    /**
     * As in the other filters, a null canvas means a new ARGB_8888 bitmap is returned; otherwise
     * the input bitmap is returned.
     */
    public Bitmap filterLink(Canvas canvas, Bitmap bitmap) {
        Bitmap result = bitmap;
        if (bitmap == null) {
            return null;
        }
        if (canvas == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            canvas = new Canvas(result);
        }
        float[] matrix = new float[20];
        for(int position = matrix.length - 1; position > 0; position--) {
            matrix[position] = 0;
        }
        matrix[18] = 1;
        matrix[12] = matrix[6] = matrix[0] = 1;
        // Hue rotation matrix
        float ahue = (float) mHue * (float) Math.PI / 180;
        // A hue of 0 keeps the identity matrix set just above.
        if (ahue != 0.0F) {
            float cosHue = (float) Math.cos(ahue);
            float sinHue = (float) Math.sin(ahue);

            // Luminance-preserving hue rotation: each coefficient combines the weights 0.213,
            // 0.715 and 0.072 with cosine and sine terms. At 0 degrees the rows reduce exactly to
            // the identity, for example 0.213 + 0.787 = 1 for matrix[0].
            matrix[0] = 0.213F + cosHue * 0.787F + sinHue * -0.213F;
            matrix[1] = 0.715F + cosHue * -0.715F + sinHue * -0.715F;
            matrix[2] = 0.072F + cosHue * -0.072F + sinHue * 0.928F;
            matrix[3] = 0.0F;
            matrix[4] = 0.0F;

            matrix[5] = 0.213F + cosHue * -0.213F + sinHue * 0.143F;
            matrix[6] = 0.715F + cosHue * 0.28500003F + sinHue * 0.14F;
            matrix[7] = 0.072F + cosHue * -0.072F + sinHue * -0.283F;
            matrix[8] = 0.0F;
            matrix[9] = 0.0F;

            matrix[10] = 0.213F + cosHue * -0.213F + sinHue * -0.787F;
            matrix[11] = 0.715F + cosHue * -0.715F + sinHue * 0.715F;
            matrix[12] = 0.072F + cosHue * 0.928F + sinHue * 0.072F;
            matrix[13] = 0.0F;
            matrix[14] = 0.0F;

            matrix[15] = 0.0F;
            matrix[16] = 0.0F;
            matrix[17] = 0.0F;
            matrix[18] = 1.0F;
            matrix[19] = 0.0F;
        }

        ColorMatrix cm = new ColorMatrix(matrix);
        if (mSaturation != 0) {
            // Positive settings are tripled before being mapped to a factor: 50 gives 1 + 150/100
            // = 2.5, while -50 gives 0.5 and -100 gives 0, a fully gray image. A setting of 0
            // skips this step and keeps the original saturation.
            float satval = (float)mSaturation ;
            ColorMatrix saturationMatrix = new ColorMatrix();
            float fmax = 3F;
            if(satval > 0.0F)
                satval *= fmax;
            satval = 1.0F + (satval / 100F);
            saturationMatrix.setSaturation(satval);
            cm.postConcat(saturationMatrix);
        }

        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cm);
        Paint paint = new Paint();
        paint.setColorFilter(colorMatrixColorFilter);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return result;
    }
}
