/*
 * Builds one 4x5 ColorMatrix from a contrast and a brightness setting and draws a bitmap through
 * it. Contrast scales the red, green and blue channels around a midpoint and offsets them to
 * compensate. Brightness then adds a constant to each channel's offset, and alpha passes through
 * unchanged.
 */
package com.mi.launcher.theme.filter.color;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.mi.launcher.compat.UserManagerCompat;

import unnamed.CoroutineErrors;

/**
 * Adjusts brightness and contrast.
 */
public final class BriConFilter extends UserManagerCompat {
    private int mContrast = 0; // -100 to 100
    private int mBrightness = 0; // -255 to 255

    /**
     * 101 entries, indexed directly by a contrast from 0 to 100; index 50 holds 1.0, which doubles
     * the channel scale.
     */
    private static final float[] DELTA_INDEX = new float[]{
            0, 0.01F, 0.02F, 0.04F, 0.05F, 0.06F, 0.07F, 0.08F,
            0.1F, 0.11F, 0.12F, 0.14F, 0.15F, 0.16F, 0.17F, 0.18F, 0.2F
            , 0.21F, 0.22F, 0.24F, 0.25F, 0.27F, 0.28F, 0.3F, 0.32F, 0.34F, 0.36f,
            0.38F, 0.4F, 0.42F, 0.44F, 0.46F, 0.48F, 0.5F, 0.53F, 0.56F, 0.59F,
            0.62F, 0.65F, 0.68F, 0.71F, 0.74F, 0.77F, 0.8F, 0.83F, 0.86F, 0.89F, 0.92F,
            0.95F, 0.98F, 1.0F, 1.06F, 1.12F, 1.18F, 1.24F, 1.30F, 1.36F, 1.42F, 1.48F,
            1.54F, 1.60F, 1.66F, 1.72F, 1.78F, 1.84F, 1.90F, 1.96F, 2.0F, 2.12F, 2.25F, 2.37F,
            2.50F, 2.62F, 2.75F, 2.87F, 3.0F, 3.2F, 3.4F, 3.6F, 3.8F, 4.0F, 4.3F, 4.7F,
            4.9F, 5.0F, 5.5F, 6.0F, 6.5F, 6.8F, 7.0F, 7.3F, 7.5F, 7.8F, 8.0F, 8.4F,
            8.7F, 9.0F, 9.4F, 9.6F, 9.8F, 10.0F
    };

    @Override
    public Bitmap filter(Bitmap bitmap) {
        return filterLink(null, bitmap);
    }

    public BriConFilter(int brightness, int contrast) {
        setBrightness(brightness);
        setContrast(contrast);
    }

    public final void setContrast(int contrast) {
        if (contrast < -100 || contrast > 100) {
            CoroutineErrors.throwException("Argement 'con' must between -100 and 100");
            return;
        }
        this.mContrast = contrast;
    }

    public final void setBrightness(int brightness) {
        if (brightness < -255 || brightness > 255) {
            CoroutineErrors.throwException("Argement 'bri' must between -255 and 255");
            return;
        }
        this.mBrightness = brightness;
    }

    /**
     * With a null canvas the output goes to a new ARGB_8888 bitmap of the same size. With a given
     * canvas the draw goes into that canvas and the input bitmap itself is returned.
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
        Paint paint = new Paint();
        float[] matrixValues = new float[20];
        for(int position = matrixValues.length - 1; position > 0; position--) {
            matrixValues[position] = 0;
        }
        // Identity matrix: indices 0, 6, 12 and 18 are the R, G, B and A gains, and 4, 9 and 14
        // are the R, G and B offsets used below.
        matrixValues[18] = 1;
        matrixValues[12] = matrixValues[6] = matrixValues[0] = 1;//r, g, b.
        if(mContrast != 0)// contrast
        {
            float x;
            if(mContrast < 0)
            {
                // Negative contrast shrinks the scale linearly: -50 gives x = 63.5. That becomes
                // 0.5 after the division by 127, with offset (127 - 63.5) / 2 = 31.75.
                x = 127 + (mContrast / 100F) * 127;
            }
            else {
                if(mContrast % 1 == 0) {
                    x = DELTA_INDEX[mContrast];
                } else {
                    x = DELTA_INDEX[mContrast] * (1 - mContrast%1)
                            + DELTA_INDEX[mContrast+1] * (mContrast%1) ;
                }
                // Positive contrast uses the table: 50 reads 1.0, so x = 254, giving scale 2.0 and
                // offset (127 - 254) / 2 = -63.5; 100 reads 10.0, giving scale 11.
                x = (x * 127) + 127;
            }
            x /= 127F;
            float translate = (127 - x * 127)/2;
            matrixValues[18] = 1;
            matrixValues[12] = matrixValues[6] = matrixValues[0] = x;
            matrixValues[14] = matrixValues[9] = matrixValues[4] = translate;
        }
        if(mBrightness != 0)// brightness
        {
            // Added on top of any contrast offset, and ColorMatrix clamps results to 0..255. For
            // example, brightness 40 with no contrast turns a channel value of 128 into 168.
            matrixValues[4] += mBrightness;
            matrixValues[9] += mBrightness;
            matrixValues[14] += mBrightness;
        }
        ColorMatrix colorMatrix = new ColorMatrix(matrixValues);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(filter);
        canvas.drawBitmap(bitmap, 0,0,paint);
        return result;
    }
}
