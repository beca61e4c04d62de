/*
 * Base for filters that set each output color channel as a weighted mix of the input red, green
 * and blue channels, then draw a bitmap through the resulting ColorMatrix. Subclasses call the mix
 * methods and then filterLink, which uses the matrix up. It is cleared after each draw, and the
 * next mix call rebuilds it as identity before setting its row.
 */
package com.mi.launcher.theme.filter.color;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.mi.launcher.compat.UserManagerCompat;

public abstract class ChannelMixerFilter extends UserManagerCompat {
    public ChannelMixerFilter(){
        mMatrix = initilizeColorMatrix();
    }
    private float[] mMatrix = null;
    private static float[] initilizeColorMatrix(){
        float[] matrix=new float[20];
        for(int position = matrix.length - 1; position > 0; position--) {
            matrix[position] = 0;
        }
        matrix[18] = 1;
        matrix[12] = matrix[6] = matrix[0] = 1;//r, g, b.
        return matrix;
    }

    /**
     * @param rgb 0 for red, 1 for green, 2 for blue.
     */
    private void mixChanel(int rgb, int r, int g, int b){
        if (mMatrix == null) {
            mMatrix = initilizeColorMatrix();
        }
        // Each matrix row is five floats, so channel 2 (blue) writes indices 10 to 14. Weights are
        // percentages, so 150 becomes 1.5, and the row's alpha weight and offset are zeroed.
        rgb = rgb * 5;
        mMatrix[rgb] = r/100F;
        mMatrix[rgb+1] = g/100F;
        mMatrix[rgb+2] = b/100F;
        mMatrix[rgb+3] = 0;
        mMatrix[rgb+4] = 0;
    }

    public final void mixRedChanel(int r, int g, int b){
        mixChanel(0, r, g, b);
    }

    public final void mixGreenChanel(int r, int g, int b){
        mixChanel(1, r, g, b);
    }

    public final void mixBlueChanel(int r, int g, int b){
        mixChanel(2, r, g, b);
    }

    @Override
    public Bitmap filter(Bitmap bitmap) {
        return filterLink(null, bitmap);
    }

    public Bitmap filterLink(Canvas canvas, Bitmap bitmap) {
        Bitmap target = null;
        if (bitmap == null) {
            return null;
        }
        if (canvas == null) {
            target = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            canvas = new Canvas(target);
        } else {
            target = bitmap;
        }
        Paint paint = new Paint();

        if (mMatrix != null) {
            ColorMatrix colorMatrix = new ColorMatrix(mMatrix);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            paint.setColorFilter(filter);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // After this, a draw made without a new mix call applies no color filter at all.
        mMatrix = null;
        return target;
    }
}
